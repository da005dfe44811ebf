/*
 * Shows testimonial cards in a RecyclerView. Each card holds the quoted comment, the author's full
 * name and a profile photo loaded by Picasso. When a screen width is given, each card is sized to
 * two thirds of it, leaving the next card partly visible. The photo logic handles both missing
 * URLs and failed loads, so every card ends up with an image.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.models.reponses.TestimonialsResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DashboardCommentsAdapter extends RecyclerView.Adapter<DashboardCommentsAdapter.ViewHolder> {

    private ArrayList<TestimonialsResponse.Testimonials> data = new ArrayList<>();
    private Context context;
    Integer mScreenWidth;

    /**
     * mScreenWidth may be null or 0; either value keeps the card width from the layout file.
     */
    public DashboardCommentsAdapter(Context context, ArrayList<TestimonialsResponse.Testimonials> data, Integer mScreenWidth) {
        this.data = data;
        this.context = context;
        this.mScreenWidth = mScreenWidth;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_recycler_view_item, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mScreenWidth != null && mScreenWidth != 0) {
            ViewGroup.LayoutParams params = holder.root.getLayoutParams();
            // 1080 gives 1080 - 360 = 720 px. Integer division rounds the third down, so 1000
            // gives 1000 - 333 = 667.
            params.width = mScreenWidth - mScreenWidth / 3;
            holder.root.setLayoutParams(params);
        }

        // The content is wrapped in quote marks with a space on each inner side, e.g. hello
        // becomes " hello ".
        holder.dashboardComment.setText("\" " + data.get(position).getContent() + " \"");
        holder.dashboardUserName.setText(data.get(position).getFullName());
        // Only loads when a URL exists. Picasso shows sample_photo if the load fails; without a URL
        // a recycled holder drops its earlier photo for sample_photo.
        if (data.get(position).getImageUrl() != null) {
            Picasso.get().load(data.get(position).getImageUrl())
                    .error(R.drawable.sample_photo)
                    .into(holder.dashboardProfileImage);
        } else {
            // Canceling stops a load still running from this holder's earlier item from finishing
            // later and replacing sample_photo.
            Picasso.get().cancelRequest(holder.dashboardProfileImage);
            holder.dashboardProfileImage.setImageResource(R.drawable.sample_photo);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.dashboard_item_profile_picture)
        ImageView dashboardProfileImage;
        @BindView(R.id.dashboard_item_user_name)
        TextView dashboardUserName;
        @BindView(R.id.dashboard_item_user_comment)
        TextView dashboardComment;

        @BindView(R.id.root)
        CardView root;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}

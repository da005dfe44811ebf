/*
 * Lists Games in a RecyclerView. Each row shows the game's name and its image over a background
 * tinted with the game's color. A tap opens GameVideoActivity with the tapped Games in the
 * "gamesInfo" extra. The from string decides which activity type the held context is cast to when
 * a row is clicked. The two-argument constructor leaves from null, and TextUtils.isEmpty treats
 * null the same as an empty string.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.gameVideo.GameVideoActivity;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.showFilteredGames.ShowFilteredGamesActivity;

import java.util.ArrayList;

public class AllGamesAdapter extends RecyclerView.Adapter<AllGamesAdapter.ViewHolder> {

    /**
     * The empty list is only a starting value; both constructors replace it with the caller's
     * list, so the adapter reads whatever that list holds at bind time.
     */
    private ArrayList<Games> data = new ArrayList<>();
    private Context context;
    String from;

    /**
     * from stays null here, so clicks take the HomeActivity branch.
     */
    public AllGamesAdapter(ArrayList<Games> mData, Context context) {
        this.data = mData;
        this.context = context;
    }

    /**
     * Any non-empty from sends clicks through the ShowFilteredGamesActivity cast.
     */
    public AllGamesAdapter(ArrayList<Games> mData, Context context, String from) {
        this.data = mData;
        this.context = context;
        this.from = from;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.collectionName.setText(data.get(position).getName());
        // getRealColor must return a string Color.parseColor accepts, such as "#RRGGBB", or
        // binding throws IllegalArgumentException. SRC_OVER draws that color over the background's
        // own pixels.
        holder.collectionImage.getBackground().setColorFilter(Color.parseColor(data.get(position).getRealColor()),
                PorterDuff.Mode.SRC_OVER);
        // getRealImage is taken as a drawable resource id.
        holder.collectionImage.setImageResource(data.get(position).getRealImage());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.collection_image)
        ImageView collectionImage;
        @BindView(R.id.collection_name)
        TextView collectionName;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, so a tap anywhere on it reaches onClick.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // The cast must match the real host: an empty from with any context other than
            // HomeActivity throws ClassCastException. Each Games goes in the extra as a Serializable,
            // so it must implement it.
            if (TextUtils.isEmpty(from)) {
                ((HomeActivity) context).startActivity(new Intent(context, GameVideoActivity.class)
                        .putExtra("gamesInfo", data.get(position)));
            } else {
                ((ShowFilteredGamesActivity) context).startActivity(new Intent(context, GameVideoActivity.class)
                        .putExtra("gamesInfo", data.get(position)));
            }
        }
    }
}

/*
 * Shows premium books in a RecyclerView and opens a detail screen when a row is tapped.
 * onCreateViewHolder inflates premium_book_list_item, and each ViewHolder binds its views through
 * ButterKnife and listens for clicks on the whole row. onBindViewHolder fills the image, name and
 * description from the book at that position. The adapter keeps the caller's list by reference, so
 * its current size is the item count.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.bookDetail.BookDetailActivity;
import com.talbetor.babyacademy.android.models.reponses.HomeResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PremiumBooksAdapter extends RecyclerView.Adapter<PremiumBooksAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the given one, so a null argument leaves data
     * null.
     */
    private ArrayList<HomeResponse.Books> data = new ArrayList<>();
    private Context context;


    public PremiumBooksAdapter(Context context, ArrayList<HomeResponse.Books> data) {

        this.data = data;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_book_list_item, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null or empty URL shows placeholder_main_photo at once. Otherwise Picasso shows
        // placeholder_book while loading and placeholder_main_photo if the load fails.
        if (data.get(position).getImageUrl() != null && !data.get(position).getImageUrl().equals(""))
            Picasso.get().load(data.get(position).getImageUrl()).placeholder(R.drawable.placeholder_book).error(R.drawable.placeholder_main_photo).into(holder.bookIv);
        else
            holder.bookIv.setImageResource(R.drawable.placeholder_main_photo);
        holder.bookNameTv.setText(data.get(position).getName());
        holder.contentTv.setText(data.get(position).getDescription());

    }

    @Override


    public int getItemCount() {
        return data.size();
    }

    /**
     * This is a non-static inner class so that onClick can reach the adapter's context and data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.book_iv)
        ImageView bookIv;
        @BindView(R.id.book_name_tv)
        TextView bookNameTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.buy_button)
        Button buyButton;

        private ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects the row's current place in the
            // adapter even if items moved after binding.
            int pos = getAdapterPosition();

            // The whole book travels under the "bookInfo" key, which putExtra accepts only for a
            // Serializable or Parcelable value.
            context.startActivity(new Intent(context, BookDetailActivity.class)
                    .putExtra("bookInfo", data.get(pos)));

        }

    }

}

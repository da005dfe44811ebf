/*
 * Lists similar games in a RecyclerView from a fixed array of five image URLs, one row per entry.
 * Each image is loaded with Picasso and shown with its lock overlay visible. Tapping a row shows
 * the premium dialog of the hosting GameVideoActivity when the cached premium flag is false, and
 * does nothing otherwise. The constructor's context must therefore be a GameVideoActivity for that
 * cast to succeed.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.gameVideo.GameVideoActivity;
import com.talbetor.babyacademy.android.models.Games;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SimilarGamesAdapter extends RecyclerView.Adapter {

    private int itemLayout;
    private Context context;
    CacheHelper cacheHelper;
    /**
     * Both the item count and the image loading index into this array, so its length sets how many
     * rows appear.
     */
    String[] photos = {
            "https://assets.example/gamePhotos/10-12/10-12+B6-1+iki+oyuncak+cloud.png",
            "https://assets.example/gamePhotos/13-18/13-18+S2+ANNEM%C4%B0+BABAMI.png",
            "https://assets.example/gamePhotos/image-1540599612144.png" ,
            "https://assets.example/gamePhotos/image-1540599437816.png"
             ,"https://assets.example/gamePhotos/6-9/6-9+M1-+ANNE+T%C4%B0YATROSU.png"
    };




    public SimilarGamesAdapter(int itemLayout, Context context) {
        this.itemLayout = itemLayout;
        this.context = context;
        cacheHelper= new CacheHelper(context);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_games_recycler_view_item, parent, false);
        // Passes the adapter's context rather than the parent's, because the click handler casts
        // it to GameVideoActivity.
        return new itemHolder(view, context);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        itemHolder itemHolder = (SimilarGamesAdapter.itemHolder) holder;
        // The lock overlay is made visible on each bind, for every row.
        itemHolder.lockRl.setVisibility(View.VISIBLE);
        // If the image fails to load, Picasso shows the placeholder drawable instead.
        Picasso.get()
                .load(photos[position])
                .error(R.drawable.placeholder_main_photo)
                .into(itemHolder.gameImage);
    }

    @Override
    public int getItemCount() {
        return photos.length;
    }

    public class itemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.game_image)
        ImageView gameImage;
        @BindView(R.id.black_shadow)
        View blackShadow;
        @BindView(R.id.lock)
        ImageView lock;
        @BindView(R.id.lock_rl)
        RelativeLayout lockRl;
        Context context;
        ArrayList<Games> gameVideos = new ArrayList<>();


        public itemHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }



        /**
         * Reads the premium flag from the outer adapter's CacheHelper on each tap, so a change in
         * the cache takes effect without rebinding.
         */
        @Override
        public void onClick(View view) {
            //if not premium
            if (!cacheHelper.getBool(Constants.IS_PREMIUM)){
                ((GameVideoActivity) context).getPremiumDialog("gamePage");
            }




        }
    }
}

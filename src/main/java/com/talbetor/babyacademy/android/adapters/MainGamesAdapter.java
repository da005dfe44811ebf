/*
 * Shows a carousel of games that repeats: the adapter reports 200 rows more than it holds and
 * wraps each position by the data size. Each card shows the game's name, image, a remote
 * background photo and a strip in the game's color. For users without premium, only the first game
 * is playable; the others show a lock and a tap opens the premium dialog. Premium taps start
 * GameVideoActivity for a result. Premium and onboarding flags are read from CacheHelper on every
 * bind and click, so a change shows on the next bind.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.gameVideo.GameVideoActivity;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.models.Games;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainGamesAdapter extends RecyclerView.Adapter<MainGamesAdapter.ViewHolder> {

    private ArrayList<Games> data = new ArrayList<>();
    private Context context;
    Integer mScreenWidth;
    private CacheHelper cacheHelper;

    public MainGamesAdapter(Context context, ArrayList<Games> mData, Integer mScreenWidth) {
        this.data = mData;
        this.context = context;
        this.mScreenWidth = mScreenWidth;
        cacheHelper = new CacheHelper(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_games_recycler_view_item, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // The list repeats the games, so wrap the position around the data size
        final int position = pos % data.size();
        if (mScreenWidth != null && mScreenWidth != 0) {
            ViewGroup.LayoutParams params = holder.root.getLayoutParams();
            // 1080 gives 1080 - 154 = 926 px, about six sevenths of the screen.
            params.width = mScreenWidth - mScreenWidth / 7;
            holder.root.setLayoutParams(params);
        }

        holder.gameName.setText(data.get(position).getName());
        holder.thinkBaby.setImageResource(data.get(position).getRealImage());

        // Picasso rejects an empty path, so both null and "" go straight to the placeholder.
        if (data.get(position).getImageUrl() != null && !data.get(position).getImageUrl().equals("")) {
            Picasso.get().load(data.get(position).getImageUrl())
                    .placeholder(R.drawable.baby_placeholder)
                    .error(R.drawable.baby_placeholder).into(holder.gameBgPhoto);
        } else {
            holder.gameBgPhoto.setImageResource(R.drawable.baby_placeholder);
        }

        // Inserting F2 after '#' turns "#FF8800" into "#F2FF8800", an ARGB color with alpha 242 of
        // 255. This only parses when getRealColor gives the six-digit form.
        holder.lineRl.setBackgroundColor(Color.parseColor(data.get(position).getRealColor().replaceAll("#", "#F2")));

        // position is already wrapped, so every repeat of game 0 stays unlocked for non-premium
        // users.
        if (!cacheHelper.getBool(Constants.IS_PREMIUM) && position != 0) {
            holder.lockRl.setVisibility(View.VISIBLE);
            holder.playIv.setVisibility(View.GONE);
        } else {
            holder.lockRl.setVisibility(View.GONE);
            holder.playIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // With 5 games the list has 205 rows; row 7 binds 7 % 5 = 2, the third game.
        return data.size() + 200;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_game_bg_photo)
        ImageView gameBgPhoto;
        @BindView(R.id.think_baby)
        ImageView thinkBaby;
        @BindView(R.id.item_game_name)
        TextView gameName;
        @BindView(R.id.line_rl)
        RelativeLayout lineRl;
        @BindView(R.id.lock_rl)
        RelativeLayout lockRl;
        @BindView(R.id.root)
        CardView root;
        @BindView(R.id.play_iv)
        ImageView playIv;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Taps do nothing until the UNSHOW_ONBOARDING flag is set.
            if (cacheHelper.getBool(Constants.UNSHOW_ONBOARDING)) {
                final int position = getAdapterPosition() % data.size();

                // Premium users get a result with request code UPDATE_HOME back in HomeActivity.
                // Others may play only game 0, and any other game opens the premium dialog with
                // "homePage". context must be a HomeActivity for all three casts.
                if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
                    ((HomeActivity) context).startActivityForResult(new Intent(context, GameVideoActivity.class)
                            .putExtra("gamesInfo", data.get(position)), Constants.UPDATE_HOME);
                } else if (position == 0) {
                    ((HomeActivity) context).startActivity(new Intent(context, GameVideoActivity.class)
                            .putExtra("gamesInfo", data.get(position)));
                } else {
                    ((HomeActivity) context).getPremiumDialog("homePage");
                }
            }
        }
    }
}

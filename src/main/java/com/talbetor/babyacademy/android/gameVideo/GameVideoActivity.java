/*
 * Shows the detail screen for one game passed in the intent under "gamesInfo", and sends user
 * actions on it to GameVideoActivityPresenter. onCreate binds the views and builds the helpers,
 * then initView creates and attaches the presenter. Only after that does it fill the screen from
 * the game, set up the similar-games list and log a "game_viewed" analytics event. Premium users
 * can mark the game completed or saved through the presenter, which reports back through
 * setCompleted, onGameSaved and showToastMessage. Tapping the video area or the play icon opens
 * MediaPlayerActivity with the game's video URL. Leaving the screen calls restart() first when the
 * game was completed during the visit.
 */
package com.talbetor.babyacademy.android.gameVideo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.MediaPlayer.MediaPlayerActivity;
import com.talbetor.babyacademy.android.adapters.SimilarGamesAdapter;
import com.talbetor.babyacademy.android.base.BaseActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.Games;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.CompleteGameRequest;
import com.talbetor.babyacademy.android.models.requests.RateRequest;
import com.talbetor.babyacademy.android.models.requests.SaveGameRequest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GameVideoActivity extends BaseActivity implements GameVideoActivityContract.View {
    @BindView(R.id.add_play_later_layout)
    RelativeLayout addPlayLaterLayout;
    @BindView(R.id.video_detail_toolbar)
    Toolbar videoDetailToolbar;
    @BindView(R.id.thumbnail_image)
    ImageView thumbnailImage;
    @BindView(R.id.similar_videos_recycler_view)
    RecyclerView similarGamesRecyclerView;
    @BindView(R.id.exo_player_view)
    SimpleExoPlayerView exoPlayerView;
    @BindView(R.id.video_cloud_image)
    ImageView videoCloudImage;
    @BindView(R.id.video_time_text)
    TextView videoTimeText;
    @BindView(R.id.game_name_tv)
    TextView gameNameTv;
    @BindView(R.id.how_to_play_tv)
    TextView howToPlayTv;
    @BindView(R.id.purpose_tv)
    TextView purposeTv;
    @BindView(R.id.necessary_objects_tv)
    TextView necessaryObjectsTv;
    @BindView(R.id.rate_tv)
    TextView rateTv;
    @BindView(R.id.warning_tv)
    TextView warningTv;
    @BindView(R.id.empty_similar_games_tv)
    TextView emptySimilarGamesTv;
    @BindView(R.id.video_play_icon)
    ImageView videoPlayIcon;
    @BindView(R.id.bookmark_icon)
    ImageView bookmarkIcon;
    @BindView(R.id.rate_iv)
    ImageView rateIv;
    @BindView(R.id.rate_pre_tv)
    TextView ratePreTv;
    @BindView(R.id.target_iv)
    ImageView targetIv;
    @BindView(R.id.pencil_iv)
    ImageView pencilIv;
    @BindView(R.id.warning_iv)
    ImageView warningIv;
    @BindView(R.id.warning_ll)
    LinearLayout warningLl;
    @BindView(R.id.similar_iv)
    ImageView similarIv;
    @BindView(R.id.magazine_iv)
    ImageView magazineIv;
    @BindView(R.id.video_detail_back_icon)
    ImageView videoDetailBackIcon;
    @BindView(R.id.check_icon)
    ImageView checkIcon;
    @BindView(R.id.video_cloud_image_ll)
    LinearLayout videoCloudImageLl;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    /**
     * Created and attached in initView, which has to run before initValues because initValues asks
     * the presenter for the rating state.
     */
    GameVideoActivityPresenter presenter;
    /**
     * Starts as an empty Games so the field is never null; when the intent carries no game, it
     * stays empty and initValues is never called.
     */
    Games game = new Games();
    SimpleExoPlayer exoPlayer;
    @BindView(R.id.add_saved_layout)
    RelativeLayout addSaveVideo;
    @BindView(R.id.add_completed_layout)
    RelativeLayout addCompleteVideo;
    /**
     * Set through setCompleted by the presenter. When true, leaving by the back icon or the back
     * button calls restart() first. It starts as false so the unboxing in those checks always has
     * a value.
     */
    Boolean flagCompleted = false;
    Boolean flagSave = false;
    CacheHelper cacheHelper;
    SnapHelper snapHelper;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game_video);
        // Runs after setContentView so every @BindView field can be found in the inflated layout.
        ButterKnife.bind(this);
        cacheHelper = new CacheHelper(this);
        snapHelper = new LinearSnapHelper();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initView();

        // Without this extra the screen keeps its layout defaults: no game values, no
        // similar-games adapter and no analytics event.
        if (getIntent().getSerializableExtra("gamesInfo") != null) {
            game = (Games) getIntent().getSerializableExtra("gamesInfo");
            initValues();
            setSimilarGamesRecyclerView(game.getSimilarGames());
            sendFirebase();
        }
    }

    @OnClick({R.id.video_detail_back_icon})
    public void onViewClicked() {
        if (flagCompleted) {
            restart();
        }
        finish();
    }

    @OnClick(R.id.add_completed_layout)
    void onCompleteVideoClicked() {
        // Only premium users send the request, using the default baby's id from the cached user;
        // everyone else gets the premium dialog tagged "gamePage".
        if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
            presenter.completeGameRequest(new CompleteGameRequest(cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getDefaultBaby().getId(),
                    game.getId(), true));
        } else {
            getPremiumDialog("gamePage");
        }
    }

    @OnClick(R.id.add_saved_layout)
    void onSaveVideoClicked() {
        if (cacheHelper.getBool(Constants.IS_PREMIUM)) {
            presenter.saveGameRequest(new SaveGameRequest(cacheHelper
                    .getObject(Constants.USER, RegisterResponse.class).getUser()
                    .getDefaultBaby().getId(), game.getId()));
        } else {
            // This overload also passes a message about saving games, unlike the completed path.
            getPremiumDialog(getString(R.string.to_save_game), "gamePage");
        }
    }

    @Override
    public void setSimilarGamesRecyclerView(ArrayList<Games> similarGames) {
        // The horizontal manager from initView plus the LinearSnapHelper make a fling settle with
        // one item centred; the empty-list text is then hidden.
        similarGamesRecyclerView.setAdapter(new SimilarGamesAdapter(R.layout.activity_game_video, this));
        snapHelper.attachToRecyclerView(similarGamesRecyclerView);
        emptySimilarGamesTv.setVisibility(android.view.View.GONE);
    }

    @Override
    public void openExoPlayer(SimpleExoPlayer exoPlayer, MediaSource videoSource) {
        // The player renders into the bound view, prepare loads the source, and setPlayWhenReady
        // starts playback as soon as enough is buffered.
        exoPlayerView.setPlayer(exoPlayer);
        exoPlayer.prepare(videoSource);
        exoPlayer.setPlayWhenReady(true);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initValues() {
        // Color.parseColor throws on a string it cannot parse, so getRealColor must hold a form
        // like #RRGGBB or #AARRGGBB. With an opaque colour, SRC_OVER paints each icon background
        // over completely in the game colour.
        rateIv.getBackground().setColorFilter(Color.parseColor(game.getRealColor()),
                android.graphics.PorterDuff.Mode.SRC_OVER);
        targetIv.getBackground().setColorFilter(Color.parseColor(game.getRealColor()),
                android.graphics.PorterDuff.Mode.SRC_OVER);
        pencilIv.getBackground().setColorFilter(Color.parseColor(game.getRealColor()),
                android.graphics.PorterDuff.Mode.SRC_OVER);
        magazineIv.getBackground().setColorFilter(Color.parseColor(game.getRealColor()),
                android.graphics.PorterDuff.Mode.SRC_OVER);
        similarIv.getBackground().setColorFilter(Color.parseColor(game.getRealColor()),
                android.graphics.PorterDuff.Mode.SRC_OVER);
        // MULTIPLY tints the warning image itself and keeps its transparent areas transparent.
        warningIv.setColorFilter(Color.parseColor(game.getRealColor()), PorterDuff.Mode.MULTIPLY);
        howToPlayTv.setText(game.getHowTo());
        gameNameTv.setText(game.getName());
        purposeTv.setText(game.getPurpose());
        necessaryObjectsTv.setText(game.getObjects());
        videoCloudImageLl.setBackgroundColor(Color.parseColor(game.getRealColor()));
        videoDetailToolbar.setBackgroundColor(Color.parseColor(game.getRealColor()));
        // An image load is attempted only for a non-empty URL; if it fails, the placeholder is
        // shown instead.
        if (!TextUtils.isEmpty(game.getImageUrl())) {
            Picasso.get().load(game.getImageUrl()).error(R.drawable.placeholder_mother_baby)
                    .into(thumbnailImage);
        }
        videoTimeText.setText(game.getTime());
        // With no warning text, the whole warning row is hidden instead of showing an empty label.
        if (!TextUtils.isEmpty(game.getWarning())) {
            warningTv.setText(game.getWarning());
        } else {
            warningLl.setVisibility(android.view.View.GONE);
        }
        // Any value other than -1 is taken as this user's own score and is added into the average
        // below.
        int controlStatus = presenter.controlIsRated(game.getId());
        // The total is shown first and replaced by an integer average when there are ratings,
        // which also avoids dividing by zero. For example, 17 points over 4 ratings shows 4.
        rateTv.setText("" + game.getRatePoint());
        if (game.getRateCount() != 0) {
            int average = game.getRatePoint() / game.getRateCount();
            rateTv.setText("" + average);
        }
        if (controlStatus != -1) {
            // The cast applies to the sum, so the division is in floating point. For example, (17
            // + 5) / (4 + 1) shows 4.4. The rating bar and rate button are hidden so the user
            // cannot rate again.
            rateTv.setText("" + (float) (game.getRatePoint() + controlStatus) / (game.getRateCount() + 1));
            ratingBar.setVisibility(android.view.View.GONE);
            rateIv.setVisibility(android.view.View.GONE);
            ratePreTv.setText("Oyun puanı / ");
        }


    }

    @Override
    public void showToastMessage(String text) {
        Toast.makeText(GameVideoActivity.this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setSave(boolean status) {
        flagSave = status;
    }

    @Override
    public void setCompleted(boolean status) {
        // The status only goes into flagCompleted; the game is marked completed and the filled
        // check icon is shown on every call.
        flagCompleted = status;
        game.setCompleted(true);
        checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.check_full));
    }

    @Override
    public void onGameSaved() {
        game.setSaved(true);
        bookmarkIcon.setImageDrawable(getResources().getDrawable(R.drawable.bookmark_full_icon));
    }

    @Override
    public void sendFirebase() {
        Bundle bundle = new Bundle();
        // Reads the cached user, so a cached USER entry must exist when a game is opened.
        bundle.putString("userId", "" + cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getId());
        bundle.putString("gameId", "" + game.getId());
        mFirebaseAnalytics.logEvent("game_viewed", bundle);
    }

    /**
     * Attaches the presenter to this view, sets the toolbar as action bar without a title, and
     * gives the similar-games list a horizontal, non-reversed layout.
     */
    private void initView() {
        presenter = new GameVideoActivityPresenter();
        presenter.attachView(this);
        setSupportActionBar(videoDetailToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        similarGamesRecyclerView.setLayoutManager(horizontalLayoutManagaer);
    }

    @OnClick(R.id.video_play_icon)
    public void onVideoPlayIconClicked() {
        Intent intent = new Intent(GameVideoActivity.this, MediaPlayerActivity.class);
        intent.putExtra("url", game.getVideoUrl());
        startActivity(intent);
    }

    /**
     * Only closes the screen and sends no request to the presenter.
     */
    @OnClick(R.id.add_play_later_layout)
    void onAddLaterClick() {
        finish();
    }

    /**
     * Behaves like the back icon: restart() runs first if the game was completed while the screen
     * was open.
     */
    @Override
    public void onBackPressed() {
        if (flagCompleted) {
            restart();
        }
        super.onBackPressed();
    }

    @OnClick(R.id.rate_iv)
    void onRateClick() {
        // The bar's rating is truncated to an int, so 3.5 stars is sent as 3.
        presenter.rateRequest(new RateRequest(game.getId(), (int) ratingBar.getRating()));
    }

    /**
     * Does the same as the play icon: opens the player screen with the game's video URL.
     */
    @OnClick(R.id.video_layout)
    public void onVideoRlClicked() {
        Intent intent = new Intent(GameVideoActivity.this, MediaPlayerActivity.class);
        intent.putExtra("url", game.getVideoUrl());
        startActivity(intent);
    }
}

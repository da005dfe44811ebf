/*
 * Connects a GameVideoActivity to its layout. The constructor looks up each view by resource id,
 * checks its type, stores it in the activity's fields and attaches click listeners that forward to
 * the activity's handler methods. Clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind clears the activity fields and the listeners and may
 * run only once; a second call throws. Every lookup is required, so binding must happen after the
 * activity's content view holds all these ids.
 */
package com.talbetor.babyacademy.android.gameVideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.talbetor.babyacademy.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GameVideoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the binding as cleared.
   */
  private GameVideoActivity target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View videoDetailBackIconView;
  private View videoPlayIconView;
  private View addCompleteVideoView;
  private View addSaveVideoView;
  private View addPlayLaterLayoutView;
  private View rateIvView;
  private View videoLayoutView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content.
   */
  @UiThread
  public GameVideoActivity_ViewBinding(GameVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is missing from the layout, and the quoted description names
   * the field and method for that message. castView throws when the view has another type.
   */
  @UiThread
  public GameVideoActivity_ViewBinding(final GameVideoActivity target, View source) {
    this.target = target;

    View view;
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exoPlayerView'", SimpleExoPlayerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
    view = Utils.findRequiredView(source, R.id.video_detail_back_icon, "field 'videoDetailBackIcon' and method 'onViewClicked'");
    target.videoDetailBackIcon = Utils.castView(view, R.id.video_detail_back_icon, "field 'videoDetailBackIcon'", ImageView.class);
    videoDetailBackIconView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.similarGamesRecyclerView = Utils.findRequiredViewAsType(source, R.id.similar_videos_recycler_view, "field 'similarGamesRecyclerView'", RecyclerView.class);
    target.videoDetailToolbar = Utils.findRequiredViewAsType(source, R.id.video_detail_toolbar, "field 'videoDetailToolbar'", Toolbar.class);
    // The same lookup, cast, remember and listen sequence repeats for each clickable view; only
    // the handler method differs.
    view = Utils.findRequiredView(source, R.id.video_play_icon, "field 'videoPlayIcon' and method 'onVideoPlayIconClicked'");
    target.videoPlayIcon = Utils.castView(view, R.id.video_play_icon, "field 'videoPlayIcon'", ImageView.class);
    videoPlayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoPlayIconClicked();
      }
    });
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.game_name_tv, "field 'gameNameTv'", TextView.class);
    target.purposeTv = Utils.findRequiredViewAsType(source, R.id.purpose_tv, "field 'purposeTv'", TextView.class);
    target.necessaryObjectsTv = Utils.findRequiredViewAsType(source, R.id.necessary_objects_tv, "field 'necessaryObjectsTv'", TextView.class);
    target.howToPlayTv = Utils.findRequiredViewAsType(source, R.id.how_to_play_tv, "field 'howToPlayTv'", TextView.class);
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_image, "field 'thumbnailImage'", ImageView.class);
    target.videoTimeText = Utils.findRequiredViewAsType(source, R.id.video_time_text, "field 'videoTimeText'", TextView.class);
    target.warningTv = Utils.findRequiredViewAsType(source, R.id.warning_tv, "field 'warningTv'", TextView.class);
    target.warningLl = Utils.findRequiredViewAsType(source, R.id.warning_ll, "field 'warningLl'", LinearLayout.class);
    target.videoCloudImage = Utils.findRequiredViewAsType(source, R.id.video_cloud_image, "field 'videoCloudImage'", ImageView.class);
    target.videoCloudImageLl = Utils.findRequiredViewAsType(source, R.id.video_cloud_image_ll, "field 'videoCloudImageLl'", LinearLayout.class);
    target.emptySimilarGamesTv = Utils.findRequiredViewAsType(source, R.id.empty_similar_games_tv, "field 'emptySimilarGamesTv'", TextView.class);
    // The completed and saved rows are the clickable containers, while checkIcon and bookmarkIcon
    // below are bound without any listener.
    view = Utils.findRequiredView(source, R.id.add_completed_layout, "field 'addCompleteVideo' and method 'onCompleteVideoClicked'");
    target.addCompleteVideo = Utils.castView(view, R.id.add_completed_layout, "field 'addCompleteVideo'", RelativeLayout.class);
    addCompleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_saved_layout, "field 'addSaveVideo' and method 'onSaveVideoClicked'");
    target.addSaveVideo = Utils.castView(view, R.id.add_saved_layout, "field 'addSaveVideo'", RelativeLayout.class);
    addSaveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveVideoClicked();
      }
    });
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", ImageView.class);
    target.bookmarkIcon = Utils.findRequiredViewAsType(source, R.id.bookmark_icon, "field 'bookmarkIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_play_later_layout, "field 'addPlayLaterLayout' and method 'onAddLaterClick'");
    target.addPlayLaterLayout = Utils.castView(view, R.id.add_play_later_layout, "field 'addPlayLaterLayout'", RelativeLayout.class);
    addPlayLaterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLaterClick();
      }
    });
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.ratePreTv = Utils.findRequiredViewAsType(source, R.id.rate_pre_tv, "field 'ratePreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rate_iv, "field 'rateIv' and method 'onRateClick'");
    target.rateIv = Utils.castView(view, R.id.rate_iv, "field 'rateIv'", ImageView.class);
    rateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick();
      }
    });
    target.targetIv = Utils.findRequiredViewAsType(source, R.id.target_iv, "field 'targetIv'", ImageView.class);
    target.pencilIv = Utils.findRequiredViewAsType(source, R.id.pencil_iv, "field 'pencilIv'", ImageView.class);
    target.warningIv = Utils.findRequiredViewAsType(source, R.id.warning_iv, "field 'warningIv'", ImageView.class);
    target.magazineIv = Utils.findRequiredViewAsType(source, R.id.magazine_iv, "field 'magazineIv'", ImageView.class);
    target.similarIv = Utils.findRequiredViewAsType(source, R.id.similar_iv, "field 'similarIv'", ImageView.class);
    // The whole video area has its own handler, onVideoRlClicked, separate from videoPlayIcon's
    // onVideoPlayIconClicked.
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayout' and method 'onVideoRlClicked'");
    target.videoLayout = Utils.castView(view, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoRlClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the null check catch a repeated unbind before
    // anything is cleared.
    GameVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the exception above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout views.
    target.exoPlayerView = null;
    target.ratingBar = null;
    target.videoDetailBackIcon = null;
    target.similarGamesRecyclerView = null;
    target.videoDetailToolbar = null;
    target.videoPlayIcon = null;
    target.gameNameTv = null;
    target.purposeTv = null;
    target.necessaryObjectsTv = null;
    target.howToPlayTv = null;
    target.thumbnailImage = null;
    target.videoTimeText = null;
    target.warningTv = null;
    target.warningLl = null;
    target.videoCloudImage = null;
    target.videoCloudImageLl = null;
    target.emptySimilarGamesTv = null;
    target.addCompleteVideo = null;
    target.addSaveVideo = null;
    target.checkIcon = null;
    target.bookmarkIcon = null;
    target.addPlayLaterLayout = null;
    target.rateTv = null;
    target.ratePreTv = null;
    target.rateIv = null;
    target.targetIv = null;
    target.pencilIv = null;
    target.warningIv = null;
    target.magazineIv = null;
    target.similarIv = null;
    target.videoLayout = null;

    // Removing the listeners matters because each anonymous listener holds the activity as target;
    // after that the view references are dropped.
    videoDetailBackIconView.setOnClickListener(null);
    videoDetailBackIconView = null;
    videoPlayIconView.setOnClickListener(null);
    videoPlayIconView = null;
    addCompleteVideoView.setOnClickListener(null);
    addCompleteVideoView = null;
    addSaveVideoView.setOnClickListener(null);
    addSaveVideoView = null;
    addPlayLaterLayoutView.setOnClickListener(null);
    addPlayLaterLayoutView = null;
    rateIvView.setOnClickListener(null);
    rateIvView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
  }
}

/*
 * Plays one remote video in full screen. onCreate binds the views, attaches a presenter and builds
 * an ExoPlayer for the address passed by the launching screen. The player is created and prepared
 * once in onCreate and released in onDestroy. The back icon finishes the activity, which then
 * reaches onDestroy and the release.
 */
package com.talbetor.babyacademy.android.MediaPlayer;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.BaseActivity;

/**
 * Full-screen player for the game video given in the "url" extra.
 */
public class MediaPlayerActivity extends BaseActivity implements MediaPlayerActivityContract.View {

    @BindView(R.id.video_view)
    PlayerView playerView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    MediaPlayerActivityPresenter presenter;
    /**
     * Created in initPlayer and released in onDestroy, so onCreate must have built it before
     * onDestroy runs.
     */
    SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        ButterKnife.bind(this);
        presenter = new MediaPlayerActivityPresenter();
        presenter.attachView(this);

        initPlayer(getIntent().getStringExtra("url"));
    }

    private void initPlayer(String videoUrl) {
        // Adaptive selection picks among the stream's tracks according to the bandwidth measured
        // by DefaultBandwidthMeter.
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // newSimpleInstance gives a player with default renderers that holds decoders until it is
        // released.
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        // Attaching the player to playerView supplies the video surface and the on-screen
        // controls.
        playerView.setPlayer(player);
        // The spinner shows while the player buffers and hides once it can play (or has ended).
        player.addListener(new Player.DefaultEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
        // ExtractorMediaSource loads a single file over HTTP with the given user agent, and
        // DefaultExtractorsFactory detects its container format; the two nulls pass no event
        // handler or listener.
        MediaSource mediaSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                new DefaultHttpDataSourceFactory("exoplayer_video"), new DefaultExtractorsFactory(), null, null);
        // prepare starts loading, and setPlayWhenReady(true) makes playback begin as soon as
        // enough is buffered, which is also when the spinner is hidden.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    @OnClick(R.id.back_iv)
    void onBackClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again.
        player.release();
    }
}

// Stand-in for ExoPlayer 2.8's Player interface (com.google.android.exoplayer2:exoplayer-core).
package com.google.android.exoplayer2;

/**
 * The player calls a screen may make: playback state, play/pause and release.
 */
public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /**
     * Told on the main thread each time playWhenReady or the playback state changes.
     */
    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    /**
     * An {@link EventListener} that ignores every event; subclasses override what they need.
     */
    abstract class DefaultEventListener implements EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    void addListener(EventListener listener);

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void release();
}

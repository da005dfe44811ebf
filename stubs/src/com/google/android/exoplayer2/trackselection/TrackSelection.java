// Stand-in for ExoPlayer 2.8's TrackSelection (com.google.android.exoplayer2:exoplayer-core).
package com.google.android.exoplayer2.trackselection;

/**
 * A choice among a group of tracks.
 */
public interface TrackSelection {

    /**
     * Makes track selections.
     */
    interface Factory {
    }
}

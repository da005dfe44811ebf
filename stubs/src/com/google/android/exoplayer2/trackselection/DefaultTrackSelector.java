// Stand-in for ExoPlayer 2.8's DefaultTrackSelector (com.google.android.exoplayer2:exoplayer-core).
package com.google.android.exoplayer2.trackselection;

/**
 * Picks the tracks to play; the stand-in player plays none, so it only takes its factory.
 */
public class DefaultTrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}

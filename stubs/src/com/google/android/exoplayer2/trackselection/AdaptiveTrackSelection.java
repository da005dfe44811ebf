// Stand-in for ExoPlayer 2.8's AdaptiveTrackSelection (com.google.android.exoplayer2:exoplayer-core).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Track selection that would follow the measured bandwidth.
 */
public final class AdaptiveTrackSelection implements TrackSelection {

    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {

        /**
         * Ignores the meter, which ExoPlayer reads.
         */
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}

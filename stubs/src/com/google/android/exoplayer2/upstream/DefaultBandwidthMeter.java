// Stand-in for ExoPlayer 2.8's DefaultBandwidthMeter (com.google.android.exoplayer2:exoplayer-core).
package com.google.android.exoplayer2.upstream;

/**
 * Would estimate the network bandwidth for adaptive selection.
 */
public final class DefaultBandwidthMeter {
}

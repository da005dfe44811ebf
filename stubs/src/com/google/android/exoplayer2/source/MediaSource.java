// Stand-in for ExoPlayer 2.8's MediaSource (com.google.android.exoplayer2:exoplayer-core).
package com.google.android.exoplayer2.source;

/**
 * Media a player can be prepared with.
 */
public interface MediaSource {
}

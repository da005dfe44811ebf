// Stand-in for ExoPlayer 2.8's ExtractorsFactory (com.google.android.exoplayer2:exoplayer-core).
package com.google.android.exoplayer2.extractor;

/**
 * Chooses the container parsers for a progressive source.
 */
public interface ExtractorsFactory {
}

// Stand-in for ExoPlayer 2.8's DefaultExtractorsFactory (com.google.android.exoplayer2:exoplayer-core).
package com.google.android.exoplayer2.extractor;

/**
 * The default set of container parsers.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
}

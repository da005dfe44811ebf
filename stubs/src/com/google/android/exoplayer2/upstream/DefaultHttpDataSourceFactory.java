// Stand-in for ExoPlayer 2.8's DefaultHttpDataSourceFactory (com.google.android.exoplayer2:exoplayer-core).
package com.google.android.exoplayer2.upstream;

/**
 * Would open HTTP connections with the given user agent; the stand-in player opens none.
 */
public final class DefaultHttpDataSourceFactory {

    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}

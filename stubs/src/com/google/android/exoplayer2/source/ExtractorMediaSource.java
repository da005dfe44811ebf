// Stand-in for ExoPlayer 2.8's ExtractorMediaSource (com.google.android.exoplayer2:exoplayer-core).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * A single progressive media file at a URI. Nothing is loaded, so the handler and listener are
 * never used.
 */
public final class ExtractorMediaSource implements MediaSource {

    /**
     * Would be told of load errors; the stand-in loads nothing.
     */
    public interface EventListener {
    }

    private final Uri uri;

    /**
     * Both factories are ignored; ExoPlayer loads media through them.
     */
    public ExtractorMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory,
                                ExtractorsFactory extractorsFactory, Handler eventHandler,
                                EventListener eventListener) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "ExtractorMediaSource(" + uri + ")";
    }
}

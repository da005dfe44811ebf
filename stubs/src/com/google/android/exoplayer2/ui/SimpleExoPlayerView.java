// Stand-in for ExoPlayer 2.8's SimpleExoPlayerView (com.google.android.exoplayer2:exoplayer-ui), the older name of PlayerView.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same as {@link PlayerView}; layouts that bind it by this class must use this tag.
 */
public class SimpleExoPlayerView extends PlayerView {

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.talbetor.babyacademy.android.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager whose paging by swipe can be switched off; setCurrentItem still works then.
 */
public class NonSwipeableViewPager extends CustomViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true maps to SwipeDirection.all and false to none; the last call wins.
     */
    public void setPagingEnabled(boolean enabled) {
        setAllowedSwipeDirection(enabled ? SwipeDirection.all : SwipeDirection.none);
    }
}

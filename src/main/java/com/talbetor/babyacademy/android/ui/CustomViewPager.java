/*
 * ViewPager that checks a swipe mode before it handles any touch. In mode all it passes touch
 * events on to ViewPager. In mode none it reports them as unhandled, and setCurrentItem is not
 * affected.
 */
package com.talbetor.babyacademy.android.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; setCurrentItem still works then.
 */
public class CustomViewPager extends ViewPager {

    public enum SwipeDirection {
        all, none
    }

    /**
     * Starts as all, so a new pager behaves like a plain ViewPager until the mode is changed.
     */
    private SwipeDirection direction = SwipeDirection.all;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The short-circuit means ViewPager never sees the event in mode none, so a drag neither
        // scrolls nor starts a page change. Returning false also leaves the event free for other
        // handlers.
        return direction == SwipeDirection.all && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false means the pager never intercepts a gesture from its children, so touches
        // on page content still reach them.
        return direction == SwipeDirection.all && super.onInterceptTouchEvent(event);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }
}

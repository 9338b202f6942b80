/*
 * A horizontal scroll view whose scrolling can be turned off at run time: while the flag is false
 * it neither intercepts nor consumes touches, so gestures stay with its children or go back up the
 * view tree, and turning it on again restores the standard behaviour.
 */
package com.obvirix.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    /**
     * Starts true, so the view acts like a plain horizontal scroll view until
     * setScrollingEnabled(false) is called.
     */
    private boolean isScrollEnabled = true;  // Flag to control scroll

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        isScrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // Returning false here means a child keeps a drag instead of this view taking it over.
        if (!isScrollEnabled) {
            return false;  // Disable scroll functionality
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        if (!isScrollEnabled) {
            return false;  // Disable scroll functionality
        }
        return super.onTouchEvent(ev);
    }
}

/*
 * A vertical scroll view with an on/off switch for scrolling: when switched off, both the
 * intercept and the touch handlers return false, so touches are never claimed for scrolling; when
 * on, every event goes to the standard scroll handling.
 */
package com.obvirix.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    /**
     * True by default; only setScrollingEnabled changes it, and the change applies from the next
     * touch event.
     */
    private boolean isScrollEnabled = true;  // Flag to control scroll

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        isScrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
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

/*
 * A ViewPager whose swipe gestures can be switched off. While noScroll is set, which is the
 * default, it neither intercepts nor handles touch events, so touches go to the page content and
 * pages change only through setCurrentItem.
 */
package com.fenvolin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {
    /**
     * Starts as true, so swiping stays off until setNoScroll(false) is called.
     */
    private boolean noScroll = true;


    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.noScroll ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.noScroll ? false : super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    /**
     * Takes effect from the next touch event and leaves the current page unchanged.
     */
    public final void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }


    public NoScrollViewPager(Context context) {
        super(context);
    }
}

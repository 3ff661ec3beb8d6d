/*
 * A ScrollView that passes each scroll-position change to one optional listener, so callers can
 * react to scrolling. The listener can be set through the setter or the public field, and it may
 * be null.
 */
package com.fenvolin.usercenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public final class CustomScrollView extends ScrollView {

    public OnScrollListener onScrollListener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public final void setOnScrollLister(OnScrollListener onScrollLister) {
        this.onScrollListener = onScrollLister;
    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}

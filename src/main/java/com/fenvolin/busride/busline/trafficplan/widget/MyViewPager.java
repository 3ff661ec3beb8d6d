/*
 * ViewPager subclass that changes nothing yet: both constructors and onMeasure pass straight to
 * the superclass, so it measures and lays out like a plain ViewPager.
 */
package com.fenvolin.busride.busline.trafficplan.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hook for a custom measured size; as written, it keeps the parent's result unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //super下面计算出宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Sizes a ViewPager's height to one of its children: it measures every child against the pager's
 * own specs, takes the height of the child at index selectedPosition, and hands that height to the
 * base measure as an exact spec.
 */
package com.fenvolin.buslive.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.fenvolin.common.extension.getPx

class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    companion object {

    }

    /**
     * Child index whose measured height decides the pager height; it is read only in onMeasure, so
     * a change shows at the next measure pass.
     */
    var selectedPosition = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var height = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams
            val childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, layoutParams.width)
            val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, layoutParams.height)
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            val h = child.measuredHeight
            // The selected page sets the pager height, with a minimum of 500
            if (i == selectedPosition) {
                height = if (h < 500.getPx()) {
                    500.getPx()
                } else {
                    h
                }

            }
            "onMeasure: $h height: $height"
        }

        // If no child has index selectedPosition, for example with zero children, height stays 0
        // and the pager is measured exactly 0 tall.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

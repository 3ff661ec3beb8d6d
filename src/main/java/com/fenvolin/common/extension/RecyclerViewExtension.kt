/*
 * Smooth-scrolls a RecyclerView so the item at the given position ends up centered in the list.
 */
package com.fenvolin.common.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 居中滚动
 * */
fun RecyclerView.scrollToCenter(position: Int) {
    // Throws ClassCastException unless the layout manager is a LinearLayoutManager.
    val manager = layoutManager as LinearLayoutManager
    val smoothScroller = object : LinearSmoothScroller(context) {
        // Each timing request gets a fixed 300 ms, whatever the distance.
        override fun calculateTimeForScrolling(dx: Int): Int = 300

        // Returns the shift that puts the item's center on the box center: a box of 0..1000 and a
        // view of 1200..1400 give 500 - 1300 = -800.
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int = (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2

        override fun getVerticalSnapPreference(): Int  = SNAP_TO_START
    }.apply { targetPosition = position }
    manager.startSmoothScroll(smoothScroller)
}

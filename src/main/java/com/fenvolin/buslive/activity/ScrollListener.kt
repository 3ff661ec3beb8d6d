/*
 * Tracks, while the RecyclerView scrolls, whether the activity's selected item is fully on screen.
 * It stores the result in activity.tabState and calls updateTabState only when that value changes.
 */
package com.fenvolin.buslive.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollListener(
    private val manager: LinearLayoutManager,
    private val activity: NewLineDetailActivity,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only completely visible positions count, so a selected item that is partly clipped falls
        // outside the range.
        val firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItem = manager.findLastCompletelyVisibleItemPosition()
        val previousState = activity.tabState
        // 1: selected item above the visible range, 3: below it, 2: fully visible
        activity.tabState =
            when {
                activity.selectedPosition < firstVisibleItem -> {
                    1
                }
                activity.selectedPosition > lastVisibleItem -> {
                    3
                }
                else -> {
                    2
                }
            }
        // Checking against the previous state keeps updateTabState from running on every scroll
        // frame.
        if (previousState != activity.tabState) {
            activity.updateTabState(activity.tabState)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
}

package pager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Turns the scrolling of a list snapped by [snapHelper] into page events: the scroll callbacks are
 * passed on, and when the list comes to rest on another item, its position is reported as the
 * selected page.
 */
class PageScrollListener(
    private val snapHelper: SnapHelper,
    private val listener: OnPageListener,
) : RecyclerView.OnScrollListener() {

    private var selectedPosition = RecyclerView.NO_POSITION

    interface OnPageListener {
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
        fun onPageSelected(position: Int)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        listener.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(manager) ?: return
        val position = manager.getPosition(snapView)
        if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
            selectedPosition = position
            listener.onPageSelected(position)
        }
    }
}

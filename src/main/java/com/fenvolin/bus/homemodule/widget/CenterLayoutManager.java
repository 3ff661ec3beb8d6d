/*
 * A linear layout manager whose smooth scrolls stop with the target item centred in the list
 * rather than at an edge. smoothScrollToPosition builds a private scroller for each request. That
 * scroller overrides the distance calculation so the item's midpoint lines up with the midpoint of
 * the visible box.
 */
package com.fenvolin.bus.homemodule.widget;

import android.content.Context;
import android.graphics.PointF;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call gets a fresh scroller, so a new request replaces any scroll already running.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the shift that moves the view's centre onto the box's centre, and ignores
            // snapPreference. For example, with a box of 0..1000 and a view of 100..300, the
            // result is 500 - 200 = 300. Integer division truncates odd sizes by up to one pixel.
            return (boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd - viewStart) / 2));
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return null;
        }
    }
}

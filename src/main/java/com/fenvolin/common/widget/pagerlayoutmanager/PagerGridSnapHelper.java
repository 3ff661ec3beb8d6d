package com.fenvolin.common.widget.pagerlayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Stops a PagerGridLayoutManager's list at page boundaries: when a drag or fling settles, at the
 * nearest page. Other layout managers are left as they scroll.
 */
public class PagerGridSnapHelper extends SnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return distance(layoutManager);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getChildCount() == 0) return null;
        return layoutManager.getChildAt(0);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // A fling scrolls on its own; when it settles the list snaps to the nearest page.
        return RecyclerView.NO_POSITION;
    }

    private int[] distance(RecyclerView.LayoutManager layoutManager) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager grid = (PagerGridLayoutManager) layoutManager;
            int d = grid.distanceToPage();
            if (grid.getOrientation() == PagerGridLayoutManager.HORIZONTAL) out[0] = d;
            else out[1] = d;
        }
        return out;
    }
}

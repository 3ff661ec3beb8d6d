/*
 * Adds a gap of space pixels above every RecyclerView item except the first, so gaps appear only
 * between items.
 */
package com.fenvolin.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Position 0 gets no offset. A view whose adapter position is unknown gets NO_POSITION
        // (-1), so it still gets the gap.
        if (itemPosition != 0) {
            outRect.top = this.space;
        }

    }

    public SpaceItemDecoration(int space) {
        super();
        this.space = space;

    }


    public final int getSpace() {
        return this.space;
    }

    public final void setSpace(int space) {
        this.space = space;
    }

    private int space;
}

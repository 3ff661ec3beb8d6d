package com.makeramen.dragsortadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the edge scrolling of a drag back while the list is scrolling by itself.
 */
final class ScrollListener extends RecyclerView.OnScrollListener {
    private final DragSortAdapter<?> adapter;

    ScrollListener(DragSortAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        adapter.scrollLock = newState;
    }
}

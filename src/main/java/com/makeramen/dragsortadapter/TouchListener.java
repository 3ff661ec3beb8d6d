package com.makeramen.dragsortadapter;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the last touch point on the list, where a drag started by a long press begins.
 */
final class TouchListener implements RecyclerView.OnItemTouchListener {
    private final DragSortAdapter<?> adapter;

    TouchListener(DragSortAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        adapter.touchPoint.set(e.getX(), e.getY());
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

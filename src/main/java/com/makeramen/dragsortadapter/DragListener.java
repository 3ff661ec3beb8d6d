package com.makeramen.dragsortadapter;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a drag over the list: the item under the drag point takes the dragged item's place
 * (adapter.onMove), the list scrolls near its edges, and a drop is handed to adapter.onDrop.
 */
final class DragListener implements View.OnDragListener {
    private final RecyclerView recyclerView;
    private final DragSortAdapter<?> adapter;
    private DragInfo dragInfo;

    DragListener(RecyclerView recyclerView, DragSortAdapter<?> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    DragInfo getDragInfo() {
        return dragInfo;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                if (!(event.getLocalState() instanceof DragInfo)) return false;
                dragInfo = (DragInfo) event.getLocalState();
                adapter.onDragStarted();
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                if (dragInfo == null) return false;
                dragInfo.setDragPoint(event.getX(), event.getY());
                moveUnderDragPoint();
                adapter.scrollTowardEdge(recyclerView, dragInfo);
                return true;
            case DragEvent.ACTION_DROP:
                if (dragInfo == null) return false;
                adapter.onDrop();
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                if (dragInfo != null) {
                    int position = adapter.getPositionForId(dragInfo.itemId);
                    dragInfo = null;
                    if (position >= 0) adapter.notifyItemChanged(position);
                }
                return true;
            default:
                return true;
        }
    }

    /** After a scroll, another item may be under the drag point. */
    void onScrolled() {
        if (dragInfo != null) moveUnderDragPoint();
    }

    private void moveUnderDragPoint() {
        View under = recyclerView.findChildViewUnder(dragInfo.dragPoint.x, dragInfo.dragPoint.y);
        if (under == null) return;
        int to = recyclerView.getChildAdapterPosition(under);
        int from = adapter.getPositionForId(dragInfo.itemId);
        if (to >= 0 && from >= 0 && to != from && adapter.onMove(from, to)) {
            adapter.notifyItemMoved(from, to);
        }
    }
}

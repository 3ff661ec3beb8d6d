/*
 * A RecyclerView adapter base that adds drag-to-reorder through the platform drag-and-drop API.
 * The constructor attaches a DragListener, a touch listener and a scroll listener, each given this
 * adapter. ViewHolder.startDrag turns the adapter's touchPoint into an offset inside the item and
 * starts the drag with a DragInfo. While a drag is in progress, scrollTowardEdge nudges the list
 * one step when DragInfo reports the drag is near an edge. Subclasses supply onMove and
 * getPositionForId.
 */
package com.makeramen.dragsortadapter;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class DragSortAdapter<VH extends DragSortAdapter.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final DragListener dragHelper;
    /**
     * Two density-independent pixels converted to pixels; at a density of 3.0 each scroll step is
     * 6 px.
     */
    private final int scrollStep =
            (int) (2 * Resources.getSystem().getDisplayMetrics().density);

    /**
     * While this is nonzero, autoScrollIfDragging returns without scrolling.
     */
    int scrollLock = 0;

    final PointF touchPoint = new PointF();

    public DragSortAdapter(RecyclerView recyclerView) {
        // Stable ids are needed because DragInfo identifies the dragged item by getItemId(), which
        // getPositionForId maps back to a position.
        setHasStableIds(true);
        dragHelper = new DragListener(recyclerView, this);
        recyclerView.setOnDragListener(dragHelper);
        recyclerView.addOnItemTouchListener(new TouchListener(this));
        recyclerView.addOnScrollListener(new ScrollListener(this));
    }

    /**
     * Horizontal scrolling is checked before vertical, so only one axis moves per call. A scroll
     * happens only if the list can move that way and DragInfo reports the drag is near that edge.
     * dragHelper.onScrolled runs only after an actual scroll.
     */
    void scrollTowardEdge(RecyclerView rv, DragInfo dragInfo) {
        if (rv.getLayoutManager().canScrollHorizontally()) {
            int forward;
            if (rv.canScrollHorizontally(-1) && dragInfo.shouldScrollLeft()) {
                forward = -scrollStep;
            } else if (rv.canScrollHorizontally(1) && dragInfo.shouldScrollRight(rv.getWidth())) {
                forward = scrollStep;
            } else {
                return;
            }
            rv.scrollBy(forward, 0);
        } else if (rv.getLayoutManager().canScrollVertically()) {
            int direction;
            if (rv.canScrollVertically(-1) && dragInfo.shouldScrollUp()) {
                direction = -scrollStep;
            } else if (rv.canScrollVertically(1) && dragInfo.shouldScrollDown(rv.getHeight())) {
                direction = scrollStep;
            } else {
                return;
            }
            rv.scrollBy(0, direction);
        } else {
            return;
        }

        dragHelper.onScrolled();
    }

    /**
     * Scrolls toward the edge while a drag is in progress and no scroll is running.
     */
    private void autoScrollIfDragging(RecyclerView recyclerView) {
        if (scrollLock != 0) {
            return;
        }
        DragInfo dragInfo = dragHelper.getDragInfo();
        if (dragInfo != null) {
            scrollTowardEdge(recyclerView, dragInfo);
        }
    }

    public abstract boolean onMove(int posId, int dropId);
    public abstract int getPositionForId(long id);

    public void onDragStarted() {
    }

    /** Called when a dragged item is dropped, after the moves it made. */
    public void onDrop() {
    }

    public PointF getTouchPoint() {
        // Returns a copy, so callers cannot change the shared field.
        return new PointF(touchPoint.x, touchPoint.y);
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        final DragSortAdapter<?> adapter;

        public ViewHolder(DragSortAdapter<?> adapter, View v) {
            super(v);
            this.adapter = adapter;
        }

        public View.DragShadowBuilder createShadow(View v, Point touchPoint) {
            return new ShadowBuilder(v, touchPoint);
        }

        public final void startDrag() {
            PointF touch = adapter.getTouchPoint();
            // Converts the touch point into an offset inside the item; a touch at (120, 340) on an
            // item at (0, 300) gives (120, 40).
            int x = (int) (touch.x - itemView.getX());
            int y = (int) (touch.y - itemView.getY());
            startDragWithShadow(createShadow(itemView, new Point(x, y)));
        }

        public final void startDragWithShadow(View.DragShadowBuilder shadowBuilder) {
            Point shadowSize = new Point();
            Point shadowTouch = new Point();
            // The shadow metrics are read before the drag starts so that DragInfo records the
            // shadow size and touch offset with the item id.
            shadowBuilder.onProvideShadowMetrics(shadowSize, shadowTouch);
            itemView.startDrag(null, shadowBuilder,
                    new DragInfo(getItemId(), shadowSize, shadowTouch, adapter.getTouchPoint()), 0);
            // Notifies the adapter so this item is rebound at its current position once the drag
            // has started.
            adapter.notifyItemChanged(getAdapterPosition());
        }
    }
}

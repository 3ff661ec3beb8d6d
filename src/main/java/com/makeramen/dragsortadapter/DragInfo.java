package com.makeramen.dragsortadapter;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * The drag's local state: the dragged item's id, its shadow's size and touch offset, and where the
 * drag is now. The drag scrolls the list when the shadow comes within a fifth of the list's size
 * of an edge.
 */
final class DragInfo {
    final long itemId;
    final Point shadowSize;
    final Point shadowTouchPoint;
    final PointF dragPoint;

    DragInfo(long itemId, Point shadowSize, Point shadowTouchPoint, PointF dragPoint) {
        this.itemId = itemId;
        this.shadowSize = new Point(shadowSize);
        this.shadowTouchPoint = new Point(shadowTouchPoint);
        this.dragPoint = dragPoint;
    }

    void setDragPoint(float x, float y) {
        dragPoint.set(x, y);
    }

    private float left() {
        return dragPoint.x - shadowTouchPoint.x;
    }

    private float top() {
        return dragPoint.y - shadowTouchPoint.y;
    }

    boolean shouldScrollLeft() {
        return left() < shadowSize.x / 5f;
    }

    boolean shouldScrollRight(int width) {
        return left() + shadowSize.x > width - shadowSize.x / 5f;
    }

    boolean shouldScrollUp() {
        return top() < shadowSize.y / 5f;
    }

    boolean shouldScrollDown(int height) {
        return top() + shadowSize.y > height - shadowSize.y / 5f;
    }
}

package com.makeramen.dragsortadapter;

import android.graphics.Point;
import android.view.View;

/**
 * The dragged item's shadow: the item's own drawing, held at the point where it was touched.
 */
public class ShadowBuilder extends View.DragShadowBuilder {
    final Point touchPoint;

    public ShadowBuilder(View v, Point touchPoint) {
        super(v);
        this.touchPoint = touchPoint;
    }

    @Override
    public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
        super.onProvideShadowMetrics(shadowSize, shadowTouchPoint);
        shadowTouchPoint.set(touchPoint.x, touchPoint.y);
    }
}

/*
 * Keeps a ConstraintLayout child placed 104 dp above any ConstraintLayout sibling in a
 * CoordinatorLayout, moving it again each time that sibling changes position.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.fenvolin.busride.busline.trafficplan.util.DimenUtil;

public class PositionMoveBehavior extends CoordinatorLayout.Behavior<ConstraintLayout> {

    private final int offsetPx;

    public PositionMoveBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted from dp to pixels once, using the density of the context the behaviour was
        // built with.
        offsetPx = DimenUtil.dp2px(context, 104);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ConstraintLayout child, View dependency) {
        return dependency instanceof ConstraintLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ConstraintLayout child, View dependency) {
        // With the sibling at y 900 px and an offset of 208 px (104 dp at density 2), the child
        // goes to y 692; returning true reports that the child moved.
        child.setY(dependency.getY() - offsetPx);
        return true;
    }
}

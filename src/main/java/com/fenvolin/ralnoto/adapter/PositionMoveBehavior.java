/*
 * Keeps a LinearLayout child a fixed distance above a LinearLayout sibling inside a
 * CoordinatorLayout, moving it each time that sibling changes.
 */
package com.fenvolin.ralnoto.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fenvolin.common.extension.CommonExtensionKt;

public final class PositionMoveBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    public final int offsetPx;

    public PositionMoveBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Computed once from 104 through the getPx extension and never changed afterwards.
        offsetPx = CommonExtensionKt.getPx(104);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        return dependency instanceof LinearLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        // Example: with an offset of 300 and a dependency at Y 1000, the child goes to Y 700; a
        // dependency nearer the top than the offset puts the child at a negative Y.
        child.setY(dependency.getY() - offsetPx);
        return true;
    }

}

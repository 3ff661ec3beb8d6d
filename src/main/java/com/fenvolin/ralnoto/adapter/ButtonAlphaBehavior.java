/*
 * Fades an ImageView inside a CoordinatorLayout as a RelativeLayout sibling moves. layoutDependsOn
 * makes any RelativeLayout sibling a dependency. Each time that dependency changes, the child's
 * alpha becomes the dependency's Y divided by half the dependency's height.
 */
package com.fenvolin.ralnoto.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ButtonAlphaBehavior extends CoordinatorLayout.Behavior<ImageView> {
    /**
     * Stays 0 until the first dependency change that sees a non-zero height, then keeps that
     * value.
     */
    public float collapseDistance;

    public ButtonAlphaBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ImageView child, @NonNull View dependency) {
        return dependency instanceof RelativeLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull ImageView child, @NonNull View dependency) {
        // Measured lazily: half of the dependency's height
        if (collapseDistance == 0F) {
            collapseDistance = dependency.getHeight() * 0.5F;
        }
        // Example: a 400px-tall dependency gives a distance of 200, so Y 100 yields alpha 0.5 and
        // Y 0 yields 0.
        child.setAlpha(dependency.getY() / collapseDistance);

        return true;
    }
}

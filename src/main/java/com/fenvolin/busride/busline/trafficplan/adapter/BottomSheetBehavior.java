package com.fenvolin.busride.busline.trafficplan.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The plan detail's bottom sheet: material's behaviour, keeping the state it last settled in
 * (settledState), and taking callbacks through addSheetCallback(...).
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public int settledState;

    public BottomSheetBehavior() {
    }

    /** Taken from a layout's app:layout_behavior. */
    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSheetCallback(BottomSheetCallback callback) {
        addBottomSheetCallback(callback);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return (BottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }
}

package com.fenvolin.busride.busline.trafficplan.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The plan detail's bottom sheet: material's behaviour, keeping the state it last settled in
 * ("v"), and taking callbacks through a(...).
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public int v;

    public void a(BottomSheetCallback callback) {
        addBottomSheetCallback(callback);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return (BottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }
}

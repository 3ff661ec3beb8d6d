package com.fenvolin.ralnoto.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The route detail's bottom sheet: states 3 (top), 4 (bottom, showing the peek height) and a middle
 * state, by default 6, where the sheet covers half of its parent. The callback also gets the slide
 * offset relative to the middle state (0 there, 1 at the top, -1 at the bottom).
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset, float middleOffset);
    }

    private int middleState = STATE_HALF_EXPANDED;
    private BottomSheetCallback callback;
    private boolean callbackRegistered;

    public BottomSheetBehavior() {
        super();
        setFitToContents(false);
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitToContents(false);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> BottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with the route sheet's BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }

    /** The state that stands for the middle; the sheet then covers half of its parent. */
    public void setMiddleState(int state) {
        middleState = state;
        setHalfExpandedRatio(0.5f);
    }

    public int getMiddleState() {
        return middleState;
    }

    @Override
    public void setState(int state) {
        super.setState(state == middleState ? STATE_HALF_EXPANDED : state);
    }

    @Override
    public int getState() {
        int state = super.getState();
        return state == STATE_HALF_EXPANDED ? middleState : state;
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbackRegistered) {
            callbackRegistered = true;
            addBottomSheetCallback(new com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    BottomSheetCallback c = BottomSheetBehavior.this.callback;
                    if (c != null) c.onStateChanged(bottomSheet, newState == STATE_HALF_EXPANDED ? middleState : newState);
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    BottomSheetCallback c = BottomSheetBehavior.this.callback;
                    if (c != null) c.onSlide(bottomSheet, slideOffset, middleOffset(bottomSheet, slideOffset));
                }
            });
        }
        this.callback = callback;
    }

    private float middleOffset(View bottomSheet, float slideOffset) {
        if (slideOffset <= 0) return slideOffset - 1;
        int top = bottomSheet.getTop();
        int expanded = getExpandedOffset();
        int half = (int) (((View) bottomSheet.getParent()).getHeight() * (1 - getHalfExpandedRatio()));
        if (top <= half) return half == expanded ? 1 : (float) (half - top) / (half - expanded);
        float collapsed = (top - slideOffset * expanded) / (1 - slideOffset);
        return (half - top) / (collapsed - half);
    }
}

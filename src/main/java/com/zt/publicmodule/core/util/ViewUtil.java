package com.zt.publicmodule.core.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** View helpers of the old modules. */
public class ViewUtil {

    /**
     * Lets a small view take touches in a larger area of its parent: its bounds grown by the
     * given dp on each side, once the parent is laid out.
     */
    public static void expandTouchArea(final View parent, final View view, final int left, final int top,
                                       final int right, final int bottom) {
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.left -= DensityUtil.dpToPx(view.getContext(), left);
                bounds.top -= DensityUtil.dpToPx(view.getContext(), top);
                bounds.right += DensityUtil.dpToPx(view.getContext(), right);
                bounds.bottom += DensityUtil.dpToPx(view.getContext(), bottom);
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}

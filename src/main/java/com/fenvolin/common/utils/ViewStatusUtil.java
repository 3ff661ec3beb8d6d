package com.fenvolin.common.utils;

import android.view.MotionEvent;
import android.view.View;

/** Dims a clickable view while it is pressed. */
public final class ViewStatusUtil {
    private ViewStatusUtil() {
    }

    public static void setViewFocusChanged(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.6f);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            return false;
        });
    }
}

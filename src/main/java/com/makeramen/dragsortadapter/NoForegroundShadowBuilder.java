package com.makeramen.dragsortadapter;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * A shadow drawn without the item's foreground (such as a pressed-state ripple).
 */
public class NoForegroundShadowBuilder extends ShadowBuilder {

    public NoForegroundShadowBuilder(View v, Point touchPoint) {
        super(v, touchPoint);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        View view = getView();
        if (view == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable foreground = view.getForeground();
            view.setForeground(null);
            view.draw(canvas);
            view.setForeground(foreground);
        } else {
            view.draw(canvas);
        }
    }
}

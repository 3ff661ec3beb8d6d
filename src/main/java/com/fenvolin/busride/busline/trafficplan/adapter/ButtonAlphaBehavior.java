/*
 * Fades an ImageView in a CoordinatorLayout as a LinearLayout sibling moves, using the sibling's Y
 * divided by half its height as alpha.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ButtonAlphaBehavior extends CoordinatorLayout.Behavior<ImageView> {
    private float referenceHeight;

    public ButtonAlphaBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof LinearLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        // Half the height is captured on the first change and then kept. For example, height 400
        // gives 200, so Y 100 yields alpha 0.5 and Y 0 hides the button.
        if(referenceHeight==0f) referenceHeight = dependency.getHeight()*0.5f;
        float fl = dependency.getY()/referenceHeight;
        child.setAlpha(fl);
        return true;
    }
}

// A stand-in for the MarqueeView library (com.gongwen.marqueen, not served by Maven Central): a ViewFlipper over the factory's views, called members only.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class SimpleMarqueeView<E extends CharSequence> extends ViewFlipper {
    public SimpleMarqueeView(Context context) { this(context, null); }

    public SimpleMarqueeView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMarqueeFactory(MarqueeFactory<?, E> factory) {
        stopFlipping();
        removeAllViews();
        for (android.view.View v : factory.views()) addView(v);
    }
}

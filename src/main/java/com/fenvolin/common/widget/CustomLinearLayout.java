package com.fenvolin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The vertical root of the custom-bus web page. */
public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

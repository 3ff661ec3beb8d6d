// Stand-in for the small corner-label view library com.custviews (not on Maven Central, not the
// real library): a label drawn in a list row's corner; here a TextView holding the label's text.
package com.custviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CornerLabel extends AppCompatTextView {
    public CornerLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelText(String text) {
        setText(text);
    }
}

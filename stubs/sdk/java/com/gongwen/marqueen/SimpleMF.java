// A stand-in for the MarqueeView library (com.gongwen.marqueen, not served by Maven Central): called members only.
package com.gongwen.marqueen;

import android.content.Context;
import android.widget.TextView;

/** One TextView an item, showing the item's text. */
public class SimpleMF<E extends CharSequence> extends MarqueeFactory<TextView, E> {
    public SimpleMF(Context context) { super(context); }

    @Override
    public TextView generateMarqueeItemView(E data) {
        TextView view = new TextView(mContext);
        view.setText(data);
        return view;
    }
}

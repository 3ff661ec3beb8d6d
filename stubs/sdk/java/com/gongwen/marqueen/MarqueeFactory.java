// A stand-in for the MarqueeView library (com.gongwen.marqueen, not served by Maven Central): called members only.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes one view a data item; the marquee flips through them. */
public abstract class MarqueeFactory<T extends View, E> {
    protected final Context mContext;
    protected final List<E> dataList = new ArrayList<>();

    public MarqueeFactory(Context context) { mContext = context; }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        dataList.clear();
        if (data != null) dataList.addAll(data);
    }

    public List<E> getData() { return dataList; }

    List<T> views() {
        List<T> out = new ArrayList<>();
        for (E e : dataList) out.add(generateMarqueeItemView(e));
        return out;
    }
}

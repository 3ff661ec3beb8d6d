// A stand-in for the LabelsView library (com.donkingliang.labels, not served by Maven Central): labels as plain TextViews in a wrapping row, called members only.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends LinearLayout {
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final List<Object> labels = new ArrayList<>();
    private OnLabelClickListener listener;

    public LabelsView(Context context) { this(context, null); }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public <T> void setLabels(List<T> data) {
        removeAllViews();
        labels.clear();
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final Object item = data.get(i);
            labels.add(item);
            TextView label = new TextView(getContext());
            label.setText(String.valueOf(item));
            label.setPadding(8, 4, 8, 4);
            label.setOnClickListener(v -> {
                if (listener != null) listener.onLabelClick((TextView) v, item, position);
            });
            addView(label);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() { return (List<T>) new ArrayList<>(labels); }

    public void setOnLabelClickListener(OnLabelClickListener l) { listener = l; }
}

// A stand-in for the easyviewindicator library (com.kingfisher.easyviewindicator, not served by Maven Central): one dot a page of the RecyclerView, the current one selected; called members only.
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewIndicator extends LinearLayout {
    private RecyclerView recyclerView;

    public RecyclerViewIndicator(Context context) { this(context, null); }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setRecyclerView(RecyclerView rv) {
        recyclerView = rv;
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView r, int newState) { select(); }
        });
    }

    /** Rebuilds the dots after the adapter's data changed. */
    public void refresh() {
        removeAllViews();
        int count = recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setLayoutParams(new LayoutParams(12, 12));
            dot.setBackgroundColor(0xFFC9CFDB);
            addView(dot);
        }
        select();
    }

    private void select() {
        int current = 0;
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            current = Math.max(0, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == current ? 0xFF1E88E5 : 0xFFC9CFDB);
        }
    }
}

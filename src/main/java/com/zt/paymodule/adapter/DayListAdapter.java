package com.zt.paymodule.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list grouped by day: each category gives a header row (its day, a String) followed by one row
 * per item, through the category's own indexing (index 0 the day, index n item n-1).
 */
public abstract class DayListAdapter<C> extends BaseAdapter {
    protected List<C> categories;

    protected DayListAdapter(List<C> categories) {
        this.categories = categories;
    }

    /** The category's header and items. */
    protected abstract int sizeOf(C category);

    /** Index 0 is the category's day, index n its item n-1. */
    protected abstract Object itemOf(C category, int index);

    @Override
    public int getCount() {
        int count = 0;
        for (C category : categories) {
            count += sizeOf(category);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        for (C category : categories) {
            if (position < sizeOf(category)) {
                return itemOf(category, position);
            }
            position -= sizeOf(category);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /** 0 for a day's header, 1 for an item. */
    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof String ? 0 : 1;
    }
}

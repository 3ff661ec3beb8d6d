package com.zt.paymodule.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of a list as one indexed list: index 0 is the day, index n is item n-1.
 */
public class Category {
    private final String mCategoryName;
    private final List<Object> mCategoryItem = new ArrayList<>();

    public Category(String categoryName) {
        mCategoryName = categoryName;
    }

    public Object getItem(int index) {
        return index == 0 ? mCategoryName : mCategoryItem.get(index - 1);
    }

    public void addItem(Object item) {
        mCategoryItem.add(item);
    }

    /** The day's header and its items. */
    public int getItemCount() {
        return mCategoryItem.size() + 1;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }
}

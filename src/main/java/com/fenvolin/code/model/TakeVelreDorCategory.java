package com.fenvolin.code.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Presents a header and its records as one indexed list: index 0 is the name, and index n is
 * record n-1.
 */
public class TakeVelreDorCategory {
    private String mCategoryName;
    private List<TakeVelreDor> mCategoryItem = new ArrayList<>();

    public TakeVelreDorCategory(String categoryName) {
        mCategoryName = categoryName;
    }

    /**
     * Returns a String at index 0 and a TakeVelreDor otherwise. A negative index or one at or
     * past getItemCount() throws from the list.
     */
    public Object getItem(int index) {
        if (index == 0) {
            return mCategoryName;
        }
        return mCategoryItem.get(index - 1);
    }

    public void addItem(TakeVelreDor item) {
        mCategoryItem.add(item);
    }

    /**
     * The +1 counts the header, so an empty category still reports 1.
     */
    public int getItemCount() {
        return mCategoryItem.size() + 1;
    }

    public List<TakeVelreDor> getmCategoryItem() {
        return mCategoryItem;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }
}

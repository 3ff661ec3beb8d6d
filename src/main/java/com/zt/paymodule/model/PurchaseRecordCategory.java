package com.zt.paymodule.model;

import com.xiaoma.TQR.couponlib.model.vo.PurchaseRecordBody;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of package purchases as one indexed list: index 0 is the day, index n is record n-1.
 */
public class PurchaseRecordCategory {
    private final String mCategoryName;
    private final List<PurchaseRecordBody> mCategoryItem = new ArrayList<>();

    public PurchaseRecordCategory(String categoryName) {
        mCategoryName = categoryName;
    }

    public Object getItem(int index) {
        return index == 0 ? mCategoryName : mCategoryItem.get(index - 1);
    }

    public void addItem(PurchaseRecordBody item) {
        mCategoryItem.add(item);
    }

    /** The day's header and its records. */
    public int getItemCount() {
        return mCategoryItem.size() + 1;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }
}

package com.zt.paymodule.model;

/**
 * One day of package purchases: a Category whose items are the day's PurchaseRecordBody records.
 */
public class PurchaseRecordCategory extends Category {
    public PurchaseRecordCategory(String categoryName) {
        super(categoryName);
    }
}

// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): one page of a list and
// the list's total, or one result (resultData).
package com.xiaoma.TQR.couponlib.model.info;

public class ResultInfo<T> {
    private T resultList;
    private int total;
    private T resultData;

    public T getResultList() {
        return resultList;
    }

    public T getResultData() {
        return resultData;
    }

    public int getTotal() {
        return total;
    }
}

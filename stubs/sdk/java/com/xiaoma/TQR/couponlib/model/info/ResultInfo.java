// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): one page of a list and
// the list's total.
package com.xiaoma.TQR.couponlib.model.info;

public class ResultInfo<T> {
    private T resultList;
    private int total;

    public T getResultList() {
        return resultList;
    }

    public int getTotal() {
        return total;
    }
}

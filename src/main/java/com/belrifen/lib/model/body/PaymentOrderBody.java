/*
 * Holds one page of a listing: page number, page size and total as strings, plus a list of
 * PaymentOrderInfo entries. The string getters return "" for null, while getTranInfos returns the
 * stored list as it is.
 */
package com.belrifen.lib.model.body;

import com.belrifen.lib.model.info.PaymentOrderInfo;

import java.util.List;

public class PaymentOrderBody {

    private String pageNo;
    /** 分页数量 */
    private String pageSize;
    private String total;
    /** 交易明细集合 */
    private List<PaymentOrderInfo> tranInfos;

    public String getPageNo() {
        return pageNo == null ? "" : pageNo;
    }

    public String getPageSize() {
        return pageSize == null ? "" : pageSize;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    /**
     * Returns the exact list passed to setTranInfos, or null if none was set, so check it before
     * iterating. Changes made to the returned list show through to this object.
     */
    public List<PaymentOrderInfo> getTranInfos() {
        return tranInfos;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTranInfos(List<PaymentOrderInfo> tranInfos) {
        this.tranInfos = tranInfos;
    }
}

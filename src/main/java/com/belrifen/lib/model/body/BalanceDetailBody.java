/*
 * Holds one page of a listing: page number, page size and total as strings, plus a list of
 * BalanceDetailInfo entries. The string getters return "" for null. getRechargeInfos returns the
 * list exactly as stored.
 */
package com.belrifen.lib.model.body;

import com.belrifen.lib.model.info.BalanceDetailInfo;

import java.util.List;

public class BalanceDetailBody {

    private String pageNo;
    /** 分页数量 */
    private String pageSize;
    /** 充值明细信息集合 */
    private List<BalanceDetailInfo> rechargeInfos;
    private String total;

    /**
     * The paging values are text, not numbers. An unset page number reads as "", which
     * Integer.parseInt rejects with NumberFormatException.
     */
    public String getPageNo() {
        return pageNo == null ? "" : pageNo;
    }

    public String getPageSize() {
        return pageSize == null ? "" : pageSize;
    }

    /**
     * Returns the same list object the setter received, with no copy and no null substitution. It
     * is null until set, and changes made to it show through to this object.
     */
    public List<BalanceDetailInfo> getRechargeInfos() {
        return rechargeInfos;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setRechargeInfos(List<BalanceDetailInfo> rechargeInfos) {
        this.rechargeInfos = rechargeInfos;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

/*
 * Request body that adds a line id and a stop number to the common fields of CommonRequestBody.
 */
package com.fenvolin.bus.homemodule.core.net.bean;

import com.zt.publicmodule.core.net.bean.CommonRequestBody;

public class NewBusRealRequest extends CommonRequestBody {

    /**
     * 线路ID
     */
    String lineId;

    /**
     * 站台编号
     */
    String stopNo;


    public String getLineId() {
        return lineId;
    }

    public String getStopNo() {
        return stopNo;
    }

    /**
     * Setters store values as given; neither value is checked for empty.
     */
    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setStopNo(String stopNo) {
        this.stopNo = stopNo;
    }
}

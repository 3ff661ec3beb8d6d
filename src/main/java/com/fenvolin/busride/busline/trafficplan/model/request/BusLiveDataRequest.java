/*
 * Request body that adds a bus line id and a stop number to the inherited common request fields.
 */
package com.fenvolin.busride.busline.trafficplan.model.request;

import com.zt.publicmodule.core.net.bean.CommonRequestBody;

public class BusLiveDataRequest extends CommonRequestBody {

    /**
     * These fields are package-private, so code in the same package can also set them directly,
     * without the setters.
     */
    String lineId;
    String stopNo;

    public String getLineId() {
        return lineId;
    }

    public String getStopNo() {
        return stopNo;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setStopNo(String stopNo) {
        this.stopNo = stopNo;
    }
}

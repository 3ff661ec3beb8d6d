/*
 * Request body with the same line id and stop number pair as BusLiveDataRequest, plus a fixed
 * serialization id.
 */
package com.fenvolin.busride.busline.trafficplan.model.request;

import com.zt.publicmodule.core.net.bean.CommonRequestBody;

public class BusLiveRequest extends CommonRequestBody {

    /**
     * Pins the Java serialization version id, so adding or removing fields does not change it.
     */
    private static final long serialVersionUID = -6961069575212461403L;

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

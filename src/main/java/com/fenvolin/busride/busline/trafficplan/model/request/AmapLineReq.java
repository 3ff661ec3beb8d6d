/*
 * Request body that adds a single identifier, amapId, to the fields inherited from
 * CommonRequestBody.
 */
package com.fenvolin.busride.busline.trafficplan.model.request;

import com.zt.publicmodule.core.net.bean.CommonRequestBody;

public class AmapLineReq extends CommonRequestBody{
    String amapId;

    public String getAmapId() {
        return amapId;
    }

    public void setAmapId(String amapId) {
        this.amapId = amapId;
    }
}

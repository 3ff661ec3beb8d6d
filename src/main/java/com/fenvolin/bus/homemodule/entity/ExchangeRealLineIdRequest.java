/*
 * Request body that sends one amapId on top of whatever fields CommonRequestBody carries; amapId
 * stays null until it is set.
 */
package com.fenvolin.bus.homemodule.entity;

import com.zt.publicmodule.core.net.bean.CommonRequestBody;

public class ExchangeRealLineIdRequest extends CommonRequestBody {
    private String amapId;

    public String getAmapId() {
        return amapId;
    }

    public void setAmapId(String amapId) {
        this.amapId = amapId;
    }
}

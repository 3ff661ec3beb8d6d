/*
 * Request body that adds a single line code to the inherited common request fields.
 */
package com.fenvolin.busride.busline.trafficplan.model.request;

import com.zt.publicmodule.core.net.bean.CommonRequestBody;

public class LineRequest extends CommonRequestBody {
    private String lineCode;

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }
}

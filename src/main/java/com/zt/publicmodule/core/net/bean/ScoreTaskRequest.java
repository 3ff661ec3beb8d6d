/*
 * Request body that adds a nullable Integer businessType to the fields it inherits from
 * CommonRequestBody.
 */
package com.zt.publicmodule.core.net.bean;

public class ScoreTaskRequest extends CommonRequestBody {
    Integer businessType;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
}

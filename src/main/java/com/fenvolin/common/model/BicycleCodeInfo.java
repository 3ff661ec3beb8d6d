/*
 * Serializable holder for four string codes, read and written through plain getters and setters.
 */
package com.fenvolin.common.model;

import java.io.Serializable;

public class BicycleCodeInfo implements Serializable {
    /**
     * Each field starts as an empty string, so a fresh instance never returns null, though a
     * setter may still store null.
     */
    private String cityCode = "";
    private String bizType = "";
    private String siteId = "";
    private String parkingId = "";

    public String getBizType() {
        return this.bizType;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getParkingId() {
        return this.parkingId;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}

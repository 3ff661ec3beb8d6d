/*
 * Serializable result with a real line id and a line name, so instances can be written wherever
 * Java serialization is used; both fields are null until set.
 */
package com.fenvolin.bus.homemodule.entity;

import java.io.Serializable;

public class ExchangeRealLineIdResponse implements Serializable{

    private String realLineId;
    private String lineName;

    public String getLineName() {
        return lineName;
    }

    public String getRealLineId() {
        return realLineId;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setRealLineId(String realLineId) {
        this.realLineId = realLineId;
    }
}

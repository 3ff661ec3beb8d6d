/*
 * Holds one nullable realLineId string with a getter and setter; it is Serializable and marked
 * @JsonClass for Moshi.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class BusLineIdRes implements Serializable {
    private String realLineId;

    public final String getRealLineId() {
        return this.realLineId;
    }

    public final void setRealLineId(final String realLineId) {
        this.realLineId = realLineId;
    }
}

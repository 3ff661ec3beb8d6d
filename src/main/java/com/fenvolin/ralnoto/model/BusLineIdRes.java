/*
 * Holds a Moshi-serialized response with one line id string and a string-to-string map of ids;
 * both stay null until set.
 */
package com.fenvolin.ralnoto.model;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.Map;

@JsonClass(generateAdapter = true)
public final class BusLineIdRes implements Serializable {

    private String realLineId;
    private Map<String, String> realLineIds;

    public final String getRealLineId() {
        return realLineId;
    }

    public final void setRealLineId(String realLineId) {
        this.realLineId = realLineId;
    }

    public final Map<String, String> getRealLineIds() {
        return this.realLineIds;
    }

    public final void setRealLineIds(Map<String, String> realLineIds) {
        this.realLineIds = realLineIds;
    }
}

/*
 * Serializable station detail reply: the stop itself from stopDto and its lines from lineList,
 * both bound by @SerializedName to differently named fields.
 */
package com.fenvolin.bus.homemodule.core.net.bean;

import com.google.gson.annotations.SerializedName;
import com.zt.publicmodule.core.model.BusStationDetailLine;
import com.zt.publicmodule.core.model.BusStop;

import java.io.Serializable;
import java.util.List;

/**
 * 站点详情返回
 */

public class StationDetailResponse implements Serializable {
    /**
     * The JSON key stopDto fills station; renaming the field keeps the mapping, but changing the
     * key breaks it.
     */
    @SerializedName("stopDto")
    private BusStop station;
    @SerializedName("lineList")
    private List<BusStationDetailLine> lines;

    public BusStop getStation() {
        return station;
    }

    public List<BusStationDetailLine> getLines() {
        return lines;
    }

    public void setStation(BusStop station) {
        this.station = station;
    }

    public void setLines(List<BusStationDetailLine> lines) {
        this.lines = lines;
    }
}

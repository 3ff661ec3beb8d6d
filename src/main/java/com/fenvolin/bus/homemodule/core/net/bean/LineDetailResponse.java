/*
 * Line detail reply: the @SerializedName keys map stopDetailList, lineDetailBaseDto and
 * lineBusDtoList onto the stations, line and busInfoList fields, so the Java names can change
 * while the JSON keys must not.
 */
package com.fenvolin.bus.homemodule.core.net.bean;

import com.google.gson.annotations.SerializedName;
import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.model.BusLive;
import com.zt.publicmodule.core.model.BusStop;

import java.util.List;

/**
 * 线路详情response
 */

public class LineDetailResponse {
    /**
     * 线路上的站点
     */
    @SerializedName("stopDetailList")
    private List<BusStop> stations;

    /**
     * 线路信息
     */
    @SerializedName("lineDetailBaseDto")
    private BusLine line;

    /**
     * 线路上的车
     */
    @SerializedName("lineBusDtoList")
    private List<BusLive> busInfoList;

    public List<BusStop> getStations() {
        return stations;
    }

    public BusLine getLine() {
        return line;
    }

    /**
     * Exposed as busInfo, although the field is busInfoList and the JSON key is lineBusDtoList.
     */
    public List<BusLive> getBusInfo() {
        return busInfoList;
    }

    public void setStations(List<BusStop> stations) {
        this.stations = stations;
    }

    public void setLine(BusLine line) {
        this.line = line;
    }

    public void setBusInfo(List<BusLive> busInfo) {
        this.busInfoList = busInfo;
    }
}

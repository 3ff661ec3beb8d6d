/*
 * Gson target for a line detail response: the JSON keys lineBusDtoList, lineDetailBaseDto and
 * stopDetailList fill the bus list, the line summary and the stops.
 */
package com.fenvolin.busride.busline.trafficplan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LineDetailModel implements Serializable {
    private static final long serialVersionUID = 901215019427395778L;
    @SerializedName("lineBusDtoList")
    private List<BusInfo> busInfoList;
    @SerializedName("lineDetailBaseDto")
    private LineInfo line;
    @SerializedName("stopDetailList")
    private List<StationInfo> stations;

    /**
     * Named getBusInfo but returns the whole list; a key absent from the JSON leaves the field
     * null, not an empty list.
     */
    public List<BusInfo> getBusInfo() {
        return busInfoList;
    }

    public LineInfo getLine() {
        return line;
    }

    public List<StationInfo> getStations() {
        return stations;
    }

    public void setBusInfo(List<BusInfo> busInfoList) {
        this.busInfoList = busInfoList;
    }

    public void setLine(LineInfo line) {
        this.line = line;
    }

    public void setStations(List<StationInfo> stations) {
        this.stations = stations;
    }
}

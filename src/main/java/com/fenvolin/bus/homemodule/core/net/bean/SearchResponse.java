/*
 * Search reply holding matched stops and matched lines, mapped by @SerializedName from
 * stopDetailList and lineDetailList.
 */
package com.fenvolin.bus.homemodule.core.net.bean;

import com.google.gson.annotations.SerializedName;
import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.model.BusStop;

import java.util.List;

/**
 * 搜索返回
 */

public class SearchResponse {

    /**
     * 搜索到的站点
     */
    @SerializedName("stopDetailList")
    private List<BusStop> searchedStationList;
    /**
     * 搜索到的线路
     */
    @SerializedName("lineDetailList")
    private List<BusLine> searchedLineList;

    /**
     * Stays null when the key is absent from the reply; nothing here substitutes an empty list.
     */
    public List<BusStop> getSearchedStationList() {
        return searchedStationList;
    }

    public void setSearchedStationList(List<BusStop> searchedStationList) {
        this.searchedStationList = searchedStationList;
    }

    public List<BusLine> getSearchedLineList() {
        return searchedLineList;
    }

    public void setSearchedLineList(List<BusLine> searchedLineList) {
        this.searchedLineList = searchedLineList;
    }
}

/*
 * Response for a bus line query that holds two lists: live bus entries as BusLiveInfo and forecast
 * entries as ForecastBusInfo.
 */
package com.fenvolin.busride.busline.trafficplan.model.response;

import com.fenvolin.busride.busline.trafficplan.model.BusLiveInfo;
import com.fenvolin.busride.busline.trafficplan.model.ForecastBusInfo;

import java.io.Serializable;
import java.util.List;

public class BusLiveResponse implements Serializable {

    private static final long serialVersionUID = 2234976283315066249L;
    /**
     * Both lists are null until set. The getters return the stored list itself, not a copy, so
     * callers must check for null, and any change to a returned list also changes this response.
     */
    private List<BusLiveInfo> lineBusDtoList;
    private List<ForecastBusInfo> lineDetailDto;


    public List<BusLiveInfo> getLineBusDtoList() {
        return lineBusDtoList;
    }

    public List<ForecastBusInfo> getLineDetailDto() {
        return lineDetailDto;
    }

    public void setLineBusDtoList(List<BusLiveInfo> lineBusDtoList) {
        this.lineBusDtoList = lineBusDtoList;
    }

    public void setLineDetailDto(List<ForecastBusInfo> lineDetailDto) {
        this.lineDetailDto = lineDetailDto;
    }
}

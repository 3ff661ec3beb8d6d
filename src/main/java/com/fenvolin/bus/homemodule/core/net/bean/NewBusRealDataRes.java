/*
 * Serializable real-time reply holding two lists: live vehicles as BusLive and forecasts as
 * ForecastBus.
 */
package com.fenvolin.bus.homemodule.core.net.bean;

import com.zt.publicmodule.core.model.BusLive;

import java.io.Serializable;
import java.util.List;

public class NewBusRealDataRes implements Serializable{
    /**
     * 车辆列表
     */
    private List<BusLive> lineBusDtoList;

    /**
     *预测数据
     */
    private List<ForecastBus> lineDetailDto;

    public List<BusLive> getLineBusDtoList() {
        return lineBusDtoList;
    }

    public void setLineBusDtoList(List<BusLive> lineBusDtoList) {
        this.lineBusDtoList = lineBusDtoList;
    }

    /**
     * Despite its name, lineDetailDto holds ForecastBus entries, not line details.
     */
    public List<ForecastBus> getLineDetailDto()
    {
    	return lineDetailDto;
    }
    
    public void setLineDetailDto(List<ForecastBus> lineDetailDto)
    {
    	this.lineDetailDto=lineDetailDto;
    }
}

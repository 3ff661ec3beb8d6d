/*
 * Serializable holder for a list of BusLive records under the name lineBusDtoList, read and
 * replaced whole through its getter and setter.
 */
package com.fenvolin.bus.homemodule.core.net.bean;

import com.zt.publicmodule.core.model.BusLive;

import java.io.Serializable;
import java.util.List;

public class BusRealDataResopnse implements Serializable {

    /**
     * 车辆列表
     */
    private List<BusLive> lineBusDtoList;

    public List<BusLive> getLineBusDtoList() {
        return lineBusDtoList;
    }

    public void setLineBusDtoList(List<BusLive> lineBusDtoList) {
        this.lineBusDtoList = lineBusDtoList;
    }
}

/*
 * Serializable record of one forecast bus: its identity, position, expected arrival and load.
 * Every field is a String except the Integer state, so numeric values must be parsed by whoever
 * reads them.
 */
package com.fenvolin.bus.homemodule.core.net.bean;

import java.io.Serializable;

public class ForecastBus implements Serializable{
    /**
     * 到达站
     */
    private String arrived;
    private String busId;
    /**
     * 车牌号
     */
    private String busNO;
    /**
     * 车辆序号
     */
    private String busOrder;
    /**
     * 车辆类型
     */
    private String busType;
    /**
     * 距离目标站台站数
     */
    private String distance;
    /**
     * Coordinates are kept as text; nothing here checks their format or range.
     */
    private String latitude;
    private String longitude;
    /**
     * 预计到达时间
     */
    private String preTime;
    /**
     * 满载率
     */
    private String rate;
    /**
     * 车辆状态
     */
    private Integer state;
    /**
     * Getters and setters only pass references through; no value is validated or converted.
     */
    public String getArrived()
    {
    	return arrived;
    }
    public String getBusId()
    {
    	return busId;
    }
    public String getBusNO()
    {
    	return busNO;
    }
    public String getBusOrder()
    {
    	return busOrder;
    }
    public String getBusType()
    {
    	return busType;
    }
    public String getDistance()
    {
    	return distance;
    }
    public String getLatitude()
    {
    	return latitude;
    }
    public String getLongitude()
    {
    	return longitude;
    }
    public String getPreTime()
    {
    	return preTime;
    }
    public String getRate()
    {
    	return rate;
    }
    /**
     * State is boxed, so it is null when none was supplied; unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getState()
    {
    	return state;
    }
    public void setArrived(String arrived)
    {
    	this.arrived=arrived;
    }
    public void setBusId(String busId)
    {
    	this.busId=busId;
    }
    public void setBusNO(String busNO)
    {
    	this.busNO=busNO;
    }
    public void setBusOrder(String busOrder)
    {
    	this.busOrder=busOrder;
    }
    public void setBusType(String busType)
    {
    	this.busType=busType;
    }
    /**
     * The stop count is text, so a reader must parse it before comparing; for example, "3" must
     * become 3.
     */
    public void setDistance(String distance)
    {
    	this.distance=distance;
    }
    public void setLatitude(String latitude)
    {
    	this.latitude=latitude;
    }
    public void setLongitude(String longitude)
    {
    	this.longitude=longitude;
    }
    public void setPreTime(String preTime)
    {
    	this.preTime=preTime;
    }
    public void setRate(String rate)
    {
    	this.rate=rate;
    }
    public void setState(Integer state)
    {
    	this.state=state;
    }
}

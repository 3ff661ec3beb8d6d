/*
 * Serializable forecast for one line seen from the current station, split into a positive and a
 * negative direction. Each side has a line id, end station, next station and a stop count kept as
 * a String. Only the positive side carries a list of ForecastBus entries; the negative side has
 * none.
 */
package com.fenvolin.bus.homemodule.core.net.bean;

import java.io.Serializable;
import java.util.List;

public class ForecastData implements Serializable{
    /**
     * The line name is shared by both directions, while each direction has its own line id.
     */
    private String lineName;
    private String negativeEndStationName;
    /**
     * 反向线路id
     */
    private String negativeLineId;
    /**
     * Negative side: the next station after the current one and the stops remaining, both as text.
     */
    private String negativeNextStationName;
    private String negativeStopsFromCurrentStation;
    /**
     * This is the only bus list in the class, and it stays null if never set.
     */
    private List<ForecastBus> positiveBusList;
    private String positiveEndStationName;
    /**
     * 正向线路id
     */
    private String positiveLineId;
    private String positiveNextStationName;
    /**
     * Stop count for the positive direction as text, which the reader parses; for example, "4".
     */
    private String positiveStopsFromCurrentStation;
    public String getLineName()
    {
    	return lineName;
    }
    public String getNegativeEndStationName()
    {
    	return negativeEndStationName;
    }
    public String getNegativeLineId()
    {
    	return negativeLineId;
    }
    public String getNegativeNextStationName()
    {
    	return negativeNextStationName;
    }
    public String getNegativeStopsFromCurrentStation()
    {
    	return negativeStopsFromCurrentStation;
    }
    /**
     * Returns the stored list itself, so changes made by the caller show up here.
     */
    public List<ForecastBus> getPositiveBusList()
    {
    	return positiveBusList;
    }
    public String getPositiveEndStationName()
    {
    	return positiveEndStationName;
    }
    public String getPositiveLineId()
    {
    	return positiveLineId;
    }
    public String getPositiveNextStationName()
    {
    	return positiveNextStationName;
    }
    public String getPositiveStopsFromCurrentStation()
    {
    	return positiveStopsFromCurrentStation;
    }
    public void setLineName(String lineName)
    {
    	this.lineName=lineName;
    }
    public void setNegativeEndStationName(String negativeEndStationName)
    {
    	this.negativeEndStationName=negativeEndStationName;
    }
    public void setNegativeLineId(String negativeLineId)
    {
    	this.negativeLineId=negativeLineId;
    }
    public void setNegativeNextStationName(String negativeNextStationName)
    {
    	this.negativeNextStationName=negativeNextStationName;
    }
    public void setNegativeStopsFromCurrentStation(String negativeStopsFromCurrentStation)
    {
    	this.negativeStopsFromCurrentStation=negativeStopsFromCurrentStation;
    }
    public void setPositiveBusList(List<ForecastBus> positiveBusList)
    {
    	this.positiveBusList=positiveBusList;
    }
    public void setPositiveEndStationName(String positiveEndStationName)
    {
    	this.positiveEndStationName=positiveEndStationName;
    }
    public void setPositiveLineId(String positiveLineId)
    {
    	this.positiveLineId=positiveLineId;
    }
    public void setPositiveNextStationName(String positiveNextStationName)
    {
    	this.positiveNextStationName=positiveNextStationName;
    }
    public void setPositiveStopsFromCurrentStation(String positiveStopsFromCurrentStation)
    {
    	this.positiveStopsFromCurrentStation=positiveStopsFromCurrentStation;
    }
}

/*
 * Holds one bus line as seen from a stop: line identity, its start and end stops, an int
 * direction, price text, and first and last hours, all strings except direction. Most string
 * setters trim their input and pass null through, while id2, it, lt and price are stored as given.
 * A Parcelable.Creator rebuilds an instance by reading eight values in a fixed order, so whatever
 * writes that Parcel must write the same values, in the same order and with the same types.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Only Serializable is implemented, so Java serialization carries every field, whereas the Parcel
 * path below restores only eight of them.
 */
public class StopBusLine implements Serializable {
    
    private String lineId;
    private String id2;
    private String lineNo;
    private String lineName;
    private String startStop; // 起点站
    private String endStop; //终点站
    private int direction;
    private String it;
    private String price;// 票价
    private String lt;
    /**
     * earlyHour and lastHour start as empty strings rather than null, but setEarlyHour(null) or
     * setLastHour(null) still stores null, so callers cannot assume a non-null value.
     */
    private String earlyHour = "";
    private String lastHour = "";
    
    public static final Parcelable.Creator<StopBusLine> CREATOR = new Parcelable.Creator<StopBusLine>() {
        
        @Override
        public StopBusLine[] newArray(int n) {
            return new StopBusLine[n];
        }
        
        @Override
        public StopBusLine createFromParcel(Parcel source) {
            // Values are assigned straight to the fields, bypassing the setters, so text read from
            // the Parcel is not trimmed. The read order is lineId, lineNo, lineName, startStop,
            // endStop, direction as an int, earlyHour, lastHour; id2, it, price and lt stay null.
            StopBusLine stopBusLine = new StopBusLine();
            stopBusLine.lineId = source.readString();
            stopBusLine.lineNo = source.readString();
            stopBusLine.lineName = source.readString();
            stopBusLine.startStop = source.readString();
            stopBusLine.endStop = source.readString();
            stopBusLine.direction = source.readInt();
            stopBusLine.earlyHour = source.readString();
            stopBusLine.lastHour = source.readString();
            return stopBusLine;
        }
    };
    
    public int getDirection() {
        return direction;
    }
    
    public String getEarlyHour() {
        return earlyHour;
    }
    
    public String getEndStop() {
        return endStop;
    }
    
    public String getId2() {
        return id2;
    }
    
    public String getIt() {
        return it;
    }
    
    public String getLastHour() {
        return lastHour;
    }
    
    public String getLineId() {
        return lineId;
    }
    
    public String getLineName() {
        return lineName;
    }
    
    public String getLineNo() {
        return lineNo;
    }
    
    public String getLt() {
        return lt;
    }
    
    public String getPrice() {
        return price;
    }
    
    public String getStartStop() {
        return startStop;
    }
    
    public void setDirection(int direction) {
        this.direction = direction;
    }
    
    public void setEarlyHour(String earlyHour) {
        // Trims surrounding whitespace, so " abc " becomes "abc"; null stays null.
        this.earlyHour = earlyHour == null ? null : earlyHour.trim();
    }
    
    public void setEndStop(String endStop) {
        this.endStop = endStop == null ? null : endStop.trim();
    }
    
    /**
     * Unlike the line and stop setters, this setter and those for it, lt and price store the value
     * untrimmed.
     */
    public void setId2(String id2) {
        this.id2 = id2;
    }
    
    public void setIt(String it) {
        this.it = it;
    }
    
    public void setLastHour(String lastHour) {
        this.lastHour = lastHour == null ? null : lastHour.trim();
    }
    
    public void setLineId(String lineId) {
        this.lineId = lineId == null ? null : lineId.trim();
    }
    
    public void setLineName(String lineName) {
        this.lineName = lineName == null ? null : lineName.trim();
    }
    
    public void setLineNo(String lineNo) {
        this.lineNo = lineNo == null ? null : lineNo.trim();
    }
    
    public void setLt(String lt) {
        this.lt = lt;
    }
    
    public void setPrice(String price) {
        this.price = price;
    }
    
    public void setStartStop(String startStop) {
        this.startStop = startStop == null ? null : startStop.trim();
    }
}

/*
 * Parcelable model of a line stopping at a station, with a positive and a negative direction. Each
 * direction holds a line id, an end station, a next station and an int stop count from the current
 * station. getInternalStationsParams turns one such stop count into three display strings in a
 * map, so a caller reads, say, getPositiveStopsFromCurrentStation() and passes the value in. The
 * method reads no instance fields, which is why it takes the count as an argument. Parceling goes
 * through ParcelHelper in both directions.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zt.publicmodule.core.util.ParcelHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 站点线路model
 */

public class BusStationDetailLine implements Parcelable {
    public static final Creator<BusStationDetailLine> CREATOR
            = ParcelHelper.createCreator(BusStationDetailLine.class);

    private String lineName;
    private String negativeEndStationName;
    private String negativeLineId;
    private String negativeNextStationName;

    public int getNegativeStopsFromCurrentStation() {
        return negativeStopsFromCurrentStation;
    }

    /**
     * The stop-count fields default to 0, which getInternalStationsParams renders as already
     * arrived, so an instance whose counts were never set shows as arrived.
     */
    private int negativeStopsFromCurrentStation;

    public int getPositiveStopsFromCurrentStation() {
        return positiveStopsFromCurrentStation;
    }

    private int positiveStopsFromCurrentStation;
    private String positiveEndStationName;
    private String positiveLineId;
    private String positiveNextStationName;
    private String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeToParcel(this,dest,flags);
    }

    public String getLineName() {
        return lineName;
    }

    public String getNegativeEndStationName() {
        return negativeEndStationName;
    }

    public String getNegativeLineId() {
        return negativeLineId;
    }

    public String getNegativeNextStationName() {
        return negativeNextStationName;
    }

    public String getPositiveEndStationName() {
        return positiveEndStationName;
    }

    public String getPositiveLineId() {
        return positiveLineId;
    }

    public String getPositiveNextStationName() {
        return positiveNextStationName;
    }

    public String getType() {
        return type;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setNegativeEndStationName(String negativeEndStationName) {
        this.negativeEndStationName = negativeEndStationName;
    }

    public void setNegativeLineId(String negativeLineId) {
        this.negativeLineId = negativeLineId;
    }

    public void setNegativeNextStationName(String negativeNextStationName) {
        this.negativeNextStationName = negativeNextStationName;
    }

    public void setNegativeStopsFromCurrentStation(int negativeStopsFromCurrentStation) {
        this.negativeStopsFromCurrentStation = negativeStopsFromCurrentStation;
    }

    public void setPositiveEndStationName(String positiveEndStationName) {
        this.positiveEndStationName = positiveEndStationName;
    }

    public void setPositiveLineId(String positiveLineId) {
        this.positiveLineId = positiveLineId;
    }

    public void setPositiveNextStationName(String positiveNextStationName) {
        this.positiveNextStationName = positiveNextStationName;
    }

    public void setPositiveStopsFromCurrentStation(int positiveStopsFromCurrentStation) {
        this.positiveStopsFromCurrentStation = positiveStopsFromCurrentStation;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a fresh HashMap on each call with exactly three keys, internal_stations_info,
     * text_color and show_signal, all holding strings. Callers get a new map they can modify
     * without affecting later calls.
     */
    public Map<String,String> getInternalStationsParams(int stopFromCurStation){
        Map<String,String> map = new HashMap<>();
        String internal_stations_info;
        String text_color;
        String show_signal;
        // Special codes: -1 means arriving soon, 0 means arrived, -2 means waiting for departure,
        // and -3 means real-time data not yet available. Only 0 and positive counts set
        // show_signal to "1".
        switch (stopFromCurStation){
            case -1:
                internal_stations_info = "即将到站";
                text_color = "#FE6D12";
                show_signal = "0";
                break;
            case 0:
                internal_stations_info = "已到站";
                text_color = "#FE6D12";
                show_signal = "1";
                break;
            case -2:
                internal_stations_info = "等待发车";
                text_color = "#C9CFDB";
                show_signal = "0";
                break;
            case -3:
                internal_stations_info = "暂未开通实时数据";
                text_color = "#C9CFDB";
                show_signal = "0";
                break;
            default:
                // A positive count becomes stop-count text: 3 gives "3站" with colour #32CAA6 and
                // show_signal "1". Any other negative value, such as -5, falls to the else branch
                // with empty text, colour #C9CFDB and show_signal "0".
                if (stopFromCurStation > 0) {
                    internal_stations_info = String.format("%d站", stopFromCurStation) ;
                    text_color = "#32CAA6";
                    show_signal = "1";
                }else{
                    internal_stations_info = "";
                    text_color = "#C9CFDB";
                    show_signal = "0";
                }
                break;
        }

        map.put("internal_stations_info",internal_stations_info);
        map.put("text_color",text_color);
        map.put("show_signal",show_signal);
        return map;
    }
}

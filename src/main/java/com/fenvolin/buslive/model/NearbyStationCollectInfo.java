/*
 * Mutable holder for nine string values about a station and a line: ids, names, end station, two
 * hour values and coordinates. Every field starts null and is changed only through its setter;
 * getters return the stored value unchanged.
 */
package com.fenvolin.buslive.model;

public final class NearbyStationCollectInfo {
    private String earlyHour;
    private String endStation;
    private String lastHour;
    /**
     * Latitude and longitude are kept as text, not parsed doubles as in NearByStation, so any
     * conversion falls to whoever reads them.
     */
    private String latitude;
    private String lineId;
    private String lineName;
    private String longitude;
    private String stationId;
    private String stationName;

    public final String getEarlyHour() {
        return this.earlyHour;
    }

    public final String getEndStation() {
        return this.endStation;
    }

    public final String getLastHour() {
        return this.lastHour;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLineId() {
        return this.lineId;
    }

    public final String getLineName() {
        return this.lineName;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getStationId() {
        return this.stationId;
    }

    public final String getStationName() {
        return this.stationName;
    }

    /**
     * None of the setters validate their input; null and any string are stored as given.
     */
    public final void setEarlyHour(String earlyHour) {
        this.earlyHour = earlyHour;
    }

    public final void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public final void setLastHour(String lastHour) {
        this.lastHour = lastHour;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public final void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public final void setStationName(String stationName) {
        this.stationName = stationName;
    }
}

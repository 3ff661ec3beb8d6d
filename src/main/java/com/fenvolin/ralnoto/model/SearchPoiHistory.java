/*
 * Holds one remembered place search: the address text and its name, coordinates as lat and lng, an
 * int id and a lastQueryTimes long, all mutable through plain getters and setters that do no
 * checks.
 */
package com.fenvolin.ralnoto.model;

public final class SearchPoiHistory {

    /**
     * Both strings start as "", so a new instance returns an empty string rather than null unless
     * a setter is given null, which is stored as is.
     */
    private String address="";

    private String addressName="";

    private int id;

    private long lastQueryTimes;

    private double lat;

    private double lng;

    public final String getAddress() {
        return this.address;
    }

    public final String getAddressName() {
        return this.addressName;
    }

    public final int getId() {
        return this.id;
    }

    public final long getLastQueryTimes() {
        return this.lastQueryTimes;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLastQueryTimes(long lastQueryTimes) {
        this.lastQueryTimes = lastQueryTimes;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }
}

package com.zt.publicmodule.core.model;

import com.amap.api.location.AMapLocation;

/** A located position as LocationHelper hands it on. */
public class CustomLocation {
    private final double latitude;
    private final double longitude;
    private final String street;

    public CustomLocation(AMapLocation location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        street = location.getStreet();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStreet() {
        return street;
    }
}

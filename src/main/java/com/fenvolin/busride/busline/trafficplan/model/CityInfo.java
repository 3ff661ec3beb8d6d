/*
 * Holds a city or area selection with its codes, app key and coordinates as strings. It picks
 * which name to show by whether an area code is present.
 */
package com.fenvolin.busride.busline.trafficplan.model;

import android.text.TextUtils;

public class CityInfo {
    private String appKey;
    private String area;
    private String areaCode;
    private String areaShort;
    private String city;
    private String cityCode;
    private String latitudeInfo;
    private String longitudeInfo;

    public String getAppKey() {
        return appKey;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaShort() {
        return areaShort;
    }

    /**
     * Returns the area name when areaCode is non-empty, otherwise the city name; TextUtils.isEmpty
     * treats null as empty. Example: with areaCode null, the city is returned even if area is set.
     */
    public String getCity() {
        if (TextUtils.isEmpty(areaCode)) {
            return city;
        } else {
            return area;
        }
    }

    public String getCitycode() {
        return cityCode;
    }

    public String getLatitudeInfo() {
        return latitudeInfo;
    }

    public String getLongitudeInfo() {
        return longitudeInfo;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaShort(String areaShort) {
        this.areaShort = areaShort;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCitycode(String citycode) {
        this.cityCode = citycode;
    }

    public void setLatitudeInfo(String latitudeInfo) {
        this.latitudeInfo = latitudeInfo;
    }

    public void setLongitudeInfo(String longitudeInfo) {
        this.longitudeInfo = longitudeInfo;
    }
}

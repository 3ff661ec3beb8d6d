/*
 * One saved location as returned in a response: a numeric id, city, coordinates as strings, a
 * name, detail text and a type. The type is set by the only constructor, and HOME, COMPANY and
 * FAVORITE supply its values 1, 2 and 3.
 */
package com.fenvolin.busride.busline.trafficplan.model.response;

import java.io.Serializable;

public class OftenUseLocationItem implements Serializable {

    public static final int HOME = 1;
    public static final int COMPANY = 2;
    public static final int FAVORITE = 3;
    private String cityCode;
    private String cityName;
    /**
     * Primitive int, so an item whose id was never set reads 0 rather than null.
     */
    private int    id;
    private String latitudeInfo;
    private String locationDetail;
    private String locationName;
    private String longitudeInfo;
    //key,1为home，2为公司，3收藏location
    private int locationType;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public int getId() {
        return id;
    }

    public String getLatitudeInfo() {
        return latitudeInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getLocationName() {
        return locationName;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getLongitudeInfo() {
        return longitudeInfo;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitudeInfo(String latitudeInfo) {
        this.latitudeInfo = latitudeInfo;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setLongitudeInfo(String longitudeInfo) {
        this.longitudeInfo = longitudeInfo;
    }

    /**
     * The only constructor sets just the type, so the string fields stay null and id stays 0 until
     * the setters run. For example, new OftenUseLocationItem(HOME) gives locationType 1 with every
     * other field unset.
     */
    public OftenUseLocationItem(int type) {
        this.locationType = type;
    }
}

/*
 * Request body describing one saved location: its city code and name, a display name and detail
 * text, latitude and longitude, and a numeric location type. It holds the same fields as
 * OftenUseLocationItem except the id.
 */
package com.fenvolin.busride.busline.trafficplan.model.request;

import com.zt.publicmodule.core.net.bean.CommonRequestBody;

public class OftenUseLocationSaveRequestBody extends CommonRequestBody {




       private String        cityCode;
    private String         cityName;
    /**
     * Latitude and longitude are kept as plain strings, so no parsing, rounding or range check
     * happens here, and the getters return exactly the text that was set.
     */
    private String         latitudeInfo;
    private String         locationDetail;
    private String         locationName;
    /**
     * Stays 0 until set, and 0 matches none of OftenUseLocationItem's type codes 1, 2 and 3.
     */
    private int         locationType;
    private String         longitudeInfo;




    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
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
}

// A stand-in for the AMap location SDK (com.amap.api.location), not the real SDK: it reports the position from Android's own LocationManager.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_NETWORK = 5;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private String province = "", city = "", cityCode = "", district = "", adCode = "", address = "", poiName = "",
            street = "", aoiName = "", country = "";

    public AMapLocation(String provider) { super(provider); }

    public AMapLocation(Location l) {
        super(l);
        locationType = "gps".equals(l.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_NETWORK;
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int c) { errorCode = c; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String s) { errorInfo = s; }
    public int getLocationType() { return locationType; }
    public void setLocationType(int t) { locationType = t; }
    public String getProvince() { return province; }
    public void setProvince(String s) { province = s; }
    public String getCity() { return city; }
    public void setCity(String s) { city = s; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String s) { cityCode = s; }
    public String getDistrict() { return district; }
    public void setDistrict(String s) { district = s; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String s) { adCode = s; }
    public String getAddress() { return address; }
    public void setAddress(String s) { address = s; }
    public String getPoiName() { return poiName; }
    public void setPoiName(String s) { poiName = s; }
    public String getStreet() { return street; }
    public void setStreet(String s) { street = s; }
    public String getAoiName() { return aoiName; }
    public void setAoiName(String s) { aoiName = s; }
    public String getCountry() { return country; }
    public void setCountry(String s) { country = s; }
}

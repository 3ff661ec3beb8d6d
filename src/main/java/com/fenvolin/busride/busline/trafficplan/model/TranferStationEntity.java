/*
 * Holds one endpoint choice for route planning: either the user's current position or another
 * place, with a display name and map coordinates.
 */
package com.fenvolin.busride.busline.trafficplan.model;

import com.amap.api.maps.model.LatLng;

public class TranferStationEntity {

    public static final int MY_LOCATION = 1;
    public static final int OTHER = 2;

    private int type;
    private String addressName;
    private LatLng latLng;

    /**
     * Only MY_LOCATION gets a preset name. Any other type leaves addressName null until
     * setAddressName is called, and a later setType does not change the name.
     */
    public TranferStationEntity(int type){
        this.type = type;
        if(type == MY_LOCATION){
            addressName = "我的位置";
        }
    }

    public String getAddressName() {
        return addressName;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public int getType() {
        return type;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setType(int type) {
        this.type = type;
    }
}

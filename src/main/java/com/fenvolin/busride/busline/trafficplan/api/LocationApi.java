package com.fenvolin.busride.busline.trafficplan.api;

import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;

import java.util.Collections;
import java.util.List;

/**
 * The saved addresses as the route planning screens read and write them: load for a screen
 * ("register"), add and update.
 */
public final class LocationApi {
    private static LocationApi instance;

    public static synchronized LocationApi getInstance() {
        if (instance == null) {
            instance = new LocationApi();
        }
        return instance;
    }

    private OftenUseLocationService service() {
        return TrafficPlanApi.getInstance().service;
    }

    /** Hands the saved addresses to a screen that shows home and company. */
    public void register(ApiCallback<List<OftenUseLocationItem>> callback) {
        getOftenUseAddresses(callback);
    }

    public void getOftenUseAddresses(ApiCallback<List<OftenUseLocationItem>> callback) {
        TrafficPlanApi.call(service().list(Collections.emptyMap()), callback);
    }

    public void fetchOftenUseAddresses(ApiCallback<List<OftenUseLocationItem>> callback) {
        getOftenUseAddresses(callback);
    }

    public void addLocation(int type, String name, String longitude, String latitude, String cityCode,
                            String cityName, String detail, ApiCallback<OftenUseLocationItem> callback) {
        updateLocation(0, type, name, longitude, latitude, cityCode, cityName, detail, callback);
    }

    /** Id 0 adds a new address; another id replaces that address. */
    public void updateLocation(int id, int type, String name, String longitude, String latitude, String cityCode,
                               String cityName, String detail, ApiCallback<OftenUseLocationItem> callback) {
        OftenUseLocationItem item = new OftenUseLocationItem(type);
        item.setId(id);
        item.setLocationName(name);
        item.setLongitudeInfo(longitude);
        item.setLatitudeInfo(latitude);
        item.setCityCode(cityCode);
        item.setCityName(cityName);
        item.setLocationDetail(detail);
        TrafficPlanApi.call(id == 0 ? service().add(item) : service().update(item), callback);
    }
}

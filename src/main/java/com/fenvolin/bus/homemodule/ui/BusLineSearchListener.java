package com.fenvolin.bus.homemodule.ui;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.zt.publicmodule.core.util.ToastUtil;

import java.util.List;

/**
 * Draws the searched line on the map page: the route as a line and a marker per stop, then fits
 * the camera to it. The first direction found is drawn; a failed or empty search shows a toast.
 */
class BusLineSearchListener implements BusLineSearch.OnBusLineSearchListener {
    private final LineLocusByMapActivity activity;

    BusLineSearchListener(LineLocusByMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusLineSearched(BusLineResult result, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getBusLines() == null
                || result.getBusLines().isEmpty()) {
            ToastUtil.show("未找到线路轨迹");
            return;
        }
        AMap aMap = activity.mapView.getMap();
        BusLineItem line = result.getBusLines().get(0);
        PolylineOptions route = new PolylineOptions().color(Color.BLUE).width(12);
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLonPoint p : line.getDirectionsCoordinates()) {
            LatLng point = new LatLng(p.getLatitude(), p.getLongitude());
            route.add(point);
            bounds.include(point);
        }
        aMap.addPolyline(route);
        List<BusStationItem> stations = line.getBusStations();
        if (stations != null) {
            for (BusStationItem s : stations) {
                LatLonPoint p = s.getLatLonPoint();
                aMap.addMarker(new MarkerOptions().position(new LatLng(p.getLatitude(), p.getLongitude()))
                        .title(s.getBusStationName()));
            }
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}

/*
 * Converts search-service LatLonPoint coordinates into map LatLng values, keeping input order with
 * one output point per input point, through the shared INSTANCE.
 */
package app.busmap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/** 点位数据转换 */
public final class PointConverter {

    public static final PointConverter INSTANCE = new PointConverter();
    public static int maxPointCount = 2048;

    public final ArrayList<LatLng> convertPoints(List<? extends LatLonPoint> shapes) {
        ArrayList<LatLng> out = new ArrayList<>();
        for (LatLonPoint s : shapes) {
            out.add(toLatLng(s));
        }
        return out;
    }

    public final LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}

/*
 * Draws geofences onto an AMap as green outlines with a faint green fill. drawFences walks a list
 * and hands each fence to drawFence, which chooses the shape by the fence's type code: codes 0 and
 * 2 become one circle built by buildCircleOptions from the fence's center and radius, and codes 1
 * and 3 go to drawPolygonFence, which adds one polygon per point list. The object keeps no state
 * and is used through its single INSTANCE.
 */
package app.map;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.fenvolin.common.extension.LogExtensionKt;

import java.util.ArrayList;
import java.util.List;

public final class GeoFenceRenderer{
    public static final GeoFenceRenderer INSTANCE = new GeoFenceRenderer();

    /**
     * Fill is #0D06C561, an alpha of 0x0D (13/255, about 5%), over the same green that is used
     * opaque for the stroke.
     */
    public final CircleOptions buildCircleOptions(GeoFence fence){
        final CircleOptions circleOptions=new CircleOptions();
        circleOptions.fillColor(Color.parseColor("#0D06C561"));
        circleOptions.strokeColor(Color.parseColor("#06C561"));
        circleOptions.strokeWidth(4);
        // The fence's radius is passed through unchanged, and its DPoint center is converted into
        // the map's LatLng type below.
        circleOptions.radius(fence.getRadius());
        final DPoint center=fence.getCenter();
        Intrinsics.checkNotNullExpressionValue(center, "getCenter(...)");
        circleOptions.center(new LatLng(center.getLatitude(),center.getLongitude()));
        return circleOptions;
    }

    public final void drawFence(GeoFence geoFence, AMap aMap) {
        final int type = geoFence.getType();
        // Any type code other than 0, 1, 2 or 3 falls through the switch, so that fence is
        // silently not drawn.
        switch (type) {
            case 0:
            case 2:
                aMap.addCircle(buildCircleOptions(geoFence));
                break;
            case 1:
            case 3:
                drawPolygonFence(geoFence,aMap);
                break;
        }
    }


    public final void drawFences(List<GeoFence> geoFences, AMap aMap){
        Intrinsics.checkNotNullParameter(aMap, "map");
        // A null or empty list draws nothing, but the map is checked for null before this guard,
        // so a null map fails even when there are no fences.
        if (geoFences==null||geoFences.isEmpty()){
            return;
        }
        for (GeoFence geoFence : geoFences) {
            LogExtensionKt.d("添加围栏","AAA");
            drawFence(geoFence,aMap);
        }
    }


    public final void drawPolygonFence(GeoFence geoFence,AMap aMap){
        final List<List<DPoint>> pointList = geoFence.getPointList();
        if (pointList==null||pointList.isEmpty()){
            return;
        }
        final List<Polygon> list=new ArrayList<>();
        // Each inner point list becomes its own polygon, so a fence with several point lists is
        // drawn as several shapes that share the same fill and stroke as the circle form.
        for (List<DPoint> dPoints : pointList) {
            final ArrayList<LatLng> polygonLatLngList=new ArrayList<>();
            final PolygonOptions polygonOptions=new PolygonOptions();
            for (DPoint dPoint : dPoints) {
                polygonLatLngList.add(new LatLng(dPoint.getLatitude(),dPoint.getLongitude()));
            }
            polygonOptions.addAll(polygonLatLngList);
            polygonOptions.fillColor(Color.parseColor("#0D06C561"));
            polygonOptions.strokeColor(Color.parseColor("#06C561"));
            polygonOptions.strokeWidth(4);
            final Polygon polygon = aMap.addPolygon(polygonOptions);
            // A null return from addPolygon is skipped rather than stored.
            if (polygon!=null) {
                list.add(polygon);
            }
        }
    }
}

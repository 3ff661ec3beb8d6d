/*
 * Draws one cycling route from a RidePath as a single solid polyline on an AMap, using the route
 * width and color supplied by RouteOverlay. The constructor stores the start and end points,
 * converted through MapUtils.toLatLng, and the map on the base class. drawRoute must be called
 * afterwards; it builds the line as start point, then the path's points, then end point, and adds
 * it.
 */
package app.map;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;

import java.util.ArrayList;
import java.util.List;

public final class RoutePolyline extends RouteOverlay {
public final RidePath ridePath;

public RoutePolyline(Context context,AMap amap, RidePath ridePath, LatLonPoint latLonPoint, LatLonPoint latLonPoint2) {
super(context);
Intrinsics.checkNotNullParameter(context,"context");
Intrinsics.checkNotNullParameter(amap,"amap");
Intrinsics.checkNotNullParameter(ridePath,"ridePath");
Intrinsics.checkNotNullParameter(latLonPoint,"start");
Intrinsics.checkNotNullParameter(latLonPoint2,"end");
this.ridePath=ridePath;
MapUtils mapUtils = MapUtils.INSTANCE;
this.setStartPoint(mapUtils.toLatLng(latLonPoint));
setEndPoint(mapUtils.toLatLng(latLonPoint2));
setMap(amap);
}

public final void drawPolyline(List<LatLng> list) {
this.addPolyline(new PolylineOptions().addAll(list).width(this.getRouteWidth()).color(this.getRouteColor()).setDottedLine(false));
}

public final void drawRoute() {
try {
ArrayList list = new ArrayList();
Object latLng = this.getStartPoint();
Intrinsics.checkNotNull(latLng);
list.add(latLng);
List polyline = this.ridePath.getPolyline();
Intrinsics.checkNotNullExpressionValue(polyline, "getPolyline(...)");

list.addAll(MapUtils.INSTANCE.toLatLngList(polyline));
latLng = this.getEndPoint();
Intrinsics.checkNotNull(latLng);
list.add(latLng);
drawPolyline(list);
} catch (Throwable e) {
e.printStackTrace();
}

}

}

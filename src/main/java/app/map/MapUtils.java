/*
 * Helpers shared by the map screens: converting service coordinates to map coordinates, formatting
 * distances and durations as strings with Chinese units, fitting the camera to a set of points,
 * and configuring an AMap's location marker, gestures and custom style. The custom style is read
 * once from two asset files when the class is first loaded and kept in mapStyleOptions, which
 * applyMapSettings hands to every map it configures. That load goes through the application
 * context, so the class must not be touched before that context exists, and a failed read makes
 * class initialization fail.
 */
package app.map;

import android.content.Context;
import android.widget.ImageView;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.fenvolin.bicycle.R;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.extension.CommonExtensionKt;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MapUtils {
    public static final MapUtils INSTANCE = new MapUtils();
    public static final CustomMapStyleOptions mapStyleOptions;

    /**
     * Keeps the input order, so a route's points come out in the same sequence; an empty list
     * gives an empty result.
     */
    public final ArrayList<LatLng> toLatLngList(List<? extends LatLonPoint> latLonPoints) {
        Intrinsics.checkNotNullParameter(latLonPoints, "shapes");
        ArrayList<LatLng> arrayList = new ArrayList();
        Iterator<? extends LatLonPoint> iterator = latLonPoints.iterator();

        while(iterator.hasNext()) {
            LatLonPoint point = iterator.next();
            arrayList.add(INSTANCE.toLatLng(point));
        }

        return arrayList;
    }

    public final MyLocationStyle createLocationStyle(Context context) {
        MyLocationStyle locationStyle = new MyLocationStyle();
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.bicycle_icon_current);
        locationStyle.myLocationType(1);
        locationStyle.showMyLocation(true);
        // The ImageView is rendered into a bitmap here, so the current-position marker shows the
        // bicycle drawable.
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(iconView));
        // Fully transparent accuracy circle
        locationStyle.radiusFillColor(16777215);
        // The stroke uses the same zero-alpha value as the fill, so neither the accuracy circle
        // nor its outline is visible.
        locationStyle.strokeColor(16777215);
        return locationStyle;
    }

    public final String formatDistance(float distanceMeters) {
        String result;
        // Only values strictly above 1000 switch to kilometres with one decimal, e.g. 1534 gives
        // "1.5公里"; exactly 1000 stays as "1000米". String.format uses the default locale, so the
        // decimal separator can differ by device.
        if (distanceMeters > 1000.0F) {
            Object[] kilometerArgs = new Object[]{distanceMeters * 1.0F / 1000};
            result = String.format("%.1f公里", Arrays.copyOf(kilometerArgs, kilometerArgs.length));
            Intrinsics.checkNotNullExpressionValue(result, "format(format, *args)");
        } else {
            // The cast truncates rather than rounds, so 999.9 becomes "999米".
            Object[] meterArgs = new Object[]{(int)distanceMeters};
            result = String.format("%d米", Arrays.copyOf(meterArgs, meterArgs.length));
            Intrinsics.checkNotNullExpressionValue(result, "format(format, *args)");
        }

        return result;
    }

    public final String formatDuration(long durationSeconds) {
        // Above one hour, leftover seconds are dropped: 3725 gives 3 hours' worth of 1, remainder
        // 125 seconds, 125 / 60 = 2, so "1小时2分钟". Exactly 3600 is not above the limit and reads
        // "60分钟".
        if (durationSeconds > 3600L) {
            long secondsPerHour = (long)3600;
            return "" + durationSeconds / secondsPerHour + "小时" + durationSeconds % secondsPerHour / 60 + "分钟";
        } else {
            // Under a minute the raw seconds are shown, e.g. 59 gives "59秒"; 60 through 3600 show
            // whole minutes only.
            return durationSeconds >= 60L ? "" + durationSeconds / 60 + "分钟" : "" + durationSeconds + "秒";
        }
    }

    public final LatLngBounds buildBounds(List<LatLng> points) {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        int i = 0;

        // The bounds grow to cover every point; the callers in this class guarantee a non-empty
        // list before building.
        for(int size = points.size(); i < size; ++i) {
            bounds.include((LatLng)points.get(i));
        }

        LatLngBounds result = bounds.build();
        Intrinsics.checkNotNullExpressionValue(result, "build(...)");
        return result;
    }

    public final void applyMapSettings(Context context, AMap aMap) {
        Intrinsics.checkNotNullParameter(aMap, "map");
        aMap.setMyLocationStyle(INSTANCE.createLocationStyle(context));
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Every configured map gets the same style object loaded once in the static block.
        aMap.setCustomMapStyle(mapStyleOptions);
    }

    public final void moveCameraToBounds(List<LatLng> points, AMap aMap) {
        // A null or empty point list, or a null map, leaves the camera where it is; otherwise the
        // camera fits all points with 30 passed through getPx as edge padding.
        boolean isEmpty = true;
        if (points != null) {
            if (!points.isEmpty()) {
                isEmpty = false;
            }

            if (!isEmpty) {
                if (aMap == null) {
                    return;
                }

                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(INSTANCE.buildBounds(points), CommonExtensionKt.getPx(30)));
            }
        }

    }

    public final LatLng toLatLng(LatLonPoint latLonPoint) {
        Intrinsics.checkNotNullParameter(latLonPoint, "latLonPoint");
        double latitude = latLonPoint.getLatitude();
        double longitude = latLonPoint.getLongitude();
        return new LatLng(latitude, longitude);
    }

    // Rethrows checked exceptions from the static initializer without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
            styleOptions.setEnable(true);
            // Try-with-resources closes each asset stream even when reading it throws.
            try (InputStream styleStream = BaseApp.Companion.getAppContext().getAssets().open("mapStyle/style.data")) {
                Intrinsics.checkNotNullExpressionValue(styleStream, "open(...)");
                styleOptions.setStyleData(ByteStreamsKt.readBytes(styleStream));
            }
            try (InputStream extraStream = BaseApp.Companion.getAppContext().getAssets().open("mapStyle/style_extra.data")) {
                Intrinsics.checkNotNullExpressionValue(extraStream, "open(...)");
                styleOptions.setStyleExtraData(ByteStreamsKt.readBytes(extraStream));
            }
            mapStyleOptions = styleOptions;
        } catch (Throwable thrown) {
            // Any failure here, including a missing asset, aborts class initialization, so the
            // first use of MapUtils throws and later uses fail too.
            throw sneakyThrow(thrown);
        }
    }
}

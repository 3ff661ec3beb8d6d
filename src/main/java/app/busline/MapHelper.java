/*
 * Provides a custom map style, loaded once from two asset files when the class initializes, along
 * with conversion of AMap search points to map LatLng values. It also has the seconds-to-text
 * formatter that BusRoutePlanner.formatDurationText uses.
 */
package app.busline;

import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.fenvolin.common.base.BaseApp;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MapHelper {

    @NotNull
    public static final MapHelper instance = new MapHelper();
    @NotNull
    public static final CustomMapStyleOptions mapStyle;

    static {
        // Runs on first use of MapHelper, including calls through instance, and needs the app
        // context from BaseApp. An IOException from a missing asset is rethrown through
        // sneakyThrow, so class initialization fails with ExceptionInInitializerError and later
        // uses of MapHelper get NoClassDefFoundError.
        try {
            CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
            styleOptions.setEnable(true);
            byte[] bArray;
            try (InputStream inputStream = BaseApp.Companion.getAppContext().getAssets().open("mapStyle/style.data")) {
                Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
                bArray = ByteStreamsKt.readBytes(inputStream);
            }
            byte[] eArray;
            try (InputStream inputStream = BaseApp.Companion.getAppContext().getAssets().open("mapStyle/style_extra.data")) {
                Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
                eArray = ByteStreamsKt.readBytes(inputStream);
            }
            styleOptions.setStyleData(bArray);
            styleOptions.setStyleExtraData(eArray);
            mapStyle = styleOptions;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public final ArrayList<LatLng> toLatLngList(
            @NotNull List<? extends LatLonPoint> shapes) {
        Intrinsics.checkNotNullParameter(shapes, "shapes");

        // Keeps input order with one LatLng per point; an empty list gives an empty list.
        ArrayList<LatLng> lineShapes = new ArrayList<>();
        for (LatLonPoint latLng: shapes) {
            lineShapes.add(toLatLng(latLng));
        }
        return lineShapes;
    }

    /**
     * Truncates to whole units: 3725 gives '1小时2分钟', and 45 gives '45秒'. Exactly 3600 gives
     * '60分钟', because hours start only above 3600. Negative input falls into the seconds branch.
     */
    @NotNull
    public final String formatDuration(int i) {
        return i > 3600 ? (i / 3600) + "小时" + (i % 3600 / 60) + "分钟" :
                (i >= 60 ? (i / 60) + "分钟" : i + "秒");
    }

    @NotNull
    public final LatLng toLatLng(@NotNull LatLonPoint latLonPoint) {
        Intrinsics.checkNotNullParameter(latLonPoint, "latLonPoint");

        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    // Rethrows a checked exception (e.g. from opening the assets) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

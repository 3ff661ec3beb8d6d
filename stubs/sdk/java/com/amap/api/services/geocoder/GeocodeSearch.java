// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInSearch;

import java.util.List;

/** The address of a point: named after the nearest place of the local data set within the radius. */
public class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException("point needed", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<PoiItem> near = StandInSearch.get().findPlaces("", "", query.getPoint(), (int) query.getRadius());
        if (near.isEmpty()) return new RegeocodeAddress(null, "", near);
        PoiItem nearest = near.get(0);
        String at = nearest.getDistance() < 50 ? nearest.getTitle() : nearest.getTitle() + "附近";
        return new RegeocodeAddress(nearest.getAdName() + nearest.getSnippet() + " " + at, nearest.getAdName(), near);
    }

    /** Answers on the main thread; null with an error code when the point is missing. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code;
        try {
            result = new RegeocodeResult(query, getFromLocation(query));
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        RegeocodeResult r = result;
        int c = code;
        OnGeocodeSearchListener l = listener;
        if (l != null) StandInSearch.deliver(() -> l.onRegeocodeSearched(r, c));
    }
}

// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.StandInSearch;

/** The newer search API's keyword search: the same search as PoiSearch, with V2 result types. */
public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);

        void onVisualSearched(VisualSearchResult result, int rCode);
    }

    public static class Query extends PoiSearch.Query {
        public Query(String queryString, String category, String city) {
            super(queryString, category, city);
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        PoiResultV2 result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            PoiResult found = new PoiSearch(null, query).searchPOI();
            result = new PoiResultV2(query, PoiItemV2.of(found.getPois()), found.getPageCount());
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        PoiResultV2 r = result;
        int c = code;
        OnPoiSearchListener l = listener;
        if (l != null) StandInSearch.deliver(() -> l.onPoiSearched(r, c));
    }
}

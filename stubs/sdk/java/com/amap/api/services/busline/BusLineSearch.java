// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.StandInSearch;

import java.util.List;

/** Lines of the local data set by name (both directions) or by id; answers on the main thread. */
public class BusLineSearch {
    public interface OnBusLineSearchListener {
        void onBusLineSearched(BusLineResult result, int rCode);
    }

    private final BusLineQuery query;
    private OnBusLineSearchListener listener;

    public BusLineSearch(Context context, BusLineQuery query) {
        this.query = query;
    }

    public void setOnBusLineSearchListener(OnBusLineSearchListener listener) { this.listener = listener; }

    public void searchBusLineAsyn() {
        BusLineResult result = null;
        int code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        try {
            if (query != null && query.getQueryString() != null) {
                String key = query.getQueryString().trim();
                List<BusLineItem> lines = StandInSearch.get().findLines(key, query.getCategory() == BusLineQuery.SearchType.BY_LINE_ID);
                result = new BusLineResult(query, lines);
                code = AMapException.CODE_AMAP_SUCCESS;
            }
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        BusLineResult r = result;
        int c = code;
        OnBusLineSearchListener l = listener;
        if (l != null) StandInSearch.deliver(() -> l.onBusLineSearched(r, c));
    }
}

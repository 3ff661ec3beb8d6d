// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

public class PoiResultV2 {
    private final PoiSearchV2.Query query;
    private final ArrayList<PoiItemV2> pois;
    private final int pageCount;

    PoiResultV2(PoiSearchV2.Query query, ArrayList<PoiItemV2> pois, int pageCount) {
        this.query = query;
        this.pois = pois;
        this.pageCount = pageCount;
    }

    public PoiSearchV2.Query getQuery() { return query; }
    public ArrayList<PoiItemV2> getPois() { return pois; }
    public int getPageCount() { return pageCount; }
}

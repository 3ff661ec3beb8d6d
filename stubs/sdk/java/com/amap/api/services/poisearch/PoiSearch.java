// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInSearch;

import java.util.ArrayList;
import java.util.List;

/** Keyword or nearby search over the places of the local data set, one page at a time. */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String queryString, String category) {
            this(queryString, category, "");
        }

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return queryString; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        /** Pages count from 1; 0 also gives the first page. */
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public boolean getCityLimit() { return cityLimit; }
        public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radius; }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }
    public void setQuery(Query query) { this.query = query; }
    public Query getQuery() { return query; }
    public void setBound(SearchBound bound) { this.bound = bound; }
    public SearchBound getBound() { return bound; }

    /** Searches now and hands the result to the listener on the main thread (null with an error code). */
    public void searchPOIAsyn() {
        PoiResult result = null;
        int code;
        try {
            result = searchPOI();
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        PoiResult r = result;
        int c = code;
        OnPoiSearchListener l = listener;
        if (l != null) StandInSearch.deliver(() -> l.onPoiSearched(r, c));
    }

    public PoiResult searchPOI() throws AMapException {
        boolean noKeyword = query == null || query.queryString == null || query.queryString.trim().isEmpty();
        if (query == null || noKeyword && bound == null && (query.category == null || query.category.isEmpty())) {
            throw new AMapException("keyword, category or bound needed", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<PoiItem> all = StandInSearch.get().findPlaces(query.queryString, query.category,
                bound == null ? null : bound.center, bound == null ? 0 : bound.radius);
        int size = Math.max(1, query.pageSize);
        int first = (Math.max(1, query.pageNum) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>(all.subList(Math.min(first, all.size()), Math.min(first + size, all.size())));
        return new PoiResult(query, bound, page, (all.size() + size - 1) / size);
    }
}

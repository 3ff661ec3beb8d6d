// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.core;

/** The place type of the newer search API; it carries the same fields. */
public class PoiItemV2 extends PoiItem {
    public PoiItemV2(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        super(poiId, latLonPoint, title, snippet);
    }

    static PoiItemV2 of(PoiItem p) {
        PoiItemV2 v = new PoiItemV2(p.getPoiId(), p.getLatLonPoint(), p.getTitle(), p.getSnippet());
        v.setTypeDes(p.getTypeDes());
        v.setAdName(p.getAdName());
        v.setDistance(p.getDistance());
        return v;
    }

    public static java.util.ArrayList<PoiItemV2> of(java.util.List<PoiItem> items) {
        java.util.ArrayList<PoiItemV2> list = new java.util.ArrayList<>();
        for (PoiItem p : items) list.add(of(p));
        return list;
    }
}

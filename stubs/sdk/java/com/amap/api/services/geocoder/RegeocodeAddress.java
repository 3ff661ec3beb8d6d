// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String district;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String district, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.district = district;
        this.pois = pois;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getDistrict() { return district; }
    public List<PoiItem> getPois() { return pois; }
}

// A stand-in for the AMap location SDK's GeoFenceClient, not the real SDK. District fences come
// from AMap's server, which is not here: a keyword fence is answered with no fence and the SDK's
// network error code (4).
package com.amap.api.fence;

import android.content.Context;

import java.util.Collections;

public class GeoFenceClient {
    private GeoFenceListener listener;

    public GeoFenceClient(Context context) {
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    /** A district fence by keyword: needs AMap's server. */
    public void addGeoFence(String keyword, String customId) {
        if (listener != null) listener.onGeoFenceCreateFinished(Collections.emptyList(), 4, customId);
    }

    public void removeGeoFence() {
    }
}

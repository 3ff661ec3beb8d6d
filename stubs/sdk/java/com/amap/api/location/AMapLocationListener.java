// A stand-in for the AMap location SDK (com.amap.api.location), not the real SDK: it reports the position from Android's own LocationManager.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

// A stand-in for the AMap location SDK (com.amap.api.location), not the real SDK: it reports the position from Android's own LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

/**
 * Asks Android's LocationManager for the newest known fix (gps, network, passive) and hands it on as an
 * {@link AMapLocation}; unless the option asks for one fix only, later fixes follow as the providers report them.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private boolean started;
    private final LocationListener updates = this::deliver;

    public AMapLocationClient(Context context) { this.context = context.getApplicationContext(); }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) { }

    public static void updatePrivacyAgree(Context context, boolean isAgree) { }

    public void setLocationOption(AMapLocationClientOption option) { if (option != null) this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void unRegisterLocationListener(AMapLocationListener l) { if (listener == l) listener = null; }

    public AMapLocation getLastKnownLocation() { return last; }

    public boolean isStarted() { return started; }

    public void startLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String p : PROVIDERS) {
                Location l = lm == null ? null : lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return;
        }
        started = !option.isOnceLocation();
        if (started && lm != null) {
            try {
                for (String p : PROVIDERS) {
                    if (lm.getAllProviders().contains(p)) lm.requestLocationUpdates(p, option.getInterval(), 0f, updates, Looper.getMainLooper());
                }
            } catch (SecurityException ignored) {
                // the first fix below still goes out
            }
        }
        if (best != null) {
            final Location fix = best;
            main.post(() -> deliver(fix));
        } else if (!started) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，暂无位置信息");
        }
    }

    public void stopLocation() {
        started = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) lm.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix) {
        AMapLocation l = new AMapLocation(fix);
        if (option.isNeedAddress()) fillAddress(l);
        last = l;
        if (listener != null) listener.onLocationChanged(l);
    }

    private void fillAddress(AMapLocation l) {
        if (!Geocoder.isPresent()) return;
        try {
            List<Address> list = new Geocoder(context).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
            if (list == null || list.isEmpty()) return;
            Address a = list.get(0);
            l.setCountry(nn(a.getCountryName()));
            l.setProvince(nn(a.getAdminArea()));
            l.setCity(nn(a.getLocality()));
            l.setDistrict(nn(a.getSubLocality()));
            l.setStreet(nn(a.getThoroughfare()));
            l.setPoiName(nn(a.getFeatureName()));
            l.setAddress(nn(a.getAddressLine(0)));
        } catch (java.io.IOException | IllegalArgumentException ignored) {
            // no address: the position still goes out
        }
    }

    private static String nn(String s) { return s == null ? "" : s; }

    private void fail(int code, String info) {
        AMapLocation l = new AMapLocation("");
        l.setErrorCode(code);
        l.setErrorInfo(info);
        main.post(() -> { if (listener != null) listener.onLocationChanged(l); });
    }
}

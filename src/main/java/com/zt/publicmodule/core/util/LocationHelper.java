package com.zt.publicmodule.core.util;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.Utils;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.location.callback.LocationCallback;

/**
 * Locates the device through the AMap location client and hands the result to its callback: once,
 * or every interval milliseconds until stop().
 */
public class LocationHelper {
    private final long interval;
    private final LocationCallback callback;
    private AMapLocationClient client;

    public LocationHelper(LocationCallback callback) {
        this(0, callback);
    }

    public LocationHelper(long interval, LocationCallback callback) {
        this.interval = interval;
        this.callback = callback;
    }

    public void start() {
        stop();
        client = new AMapLocationClient(Utils.getApp());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(interval <= 0);
        if (interval > 0) {
            option.setInterval(interval);
        }
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == 0) {
                callback.onLocationChanged(new CustomLocation(location));
            } else {
                callback.onLocationFailed(location == null ? -1 : location.getErrorCode(),
                        location == null ? null : location.getErrorInfo());
            }
            if (interval <= 0) {
                stop();
            }
        });
        client.startLocation();
    }

    public void startLocation() {
        start();
    }

    public void stop() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}

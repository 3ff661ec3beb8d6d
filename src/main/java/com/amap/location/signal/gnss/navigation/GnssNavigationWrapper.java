/*
 * Delivers dispatcher messages to a navigation listener on its looper. Code 1 casts obj back to
 * the navigation object, and code 2 passes the status from arg1.
 */
package com.amap.location.signal.gnss.navigation;

import com.amap.location.support.bean.gnss.AmapGnssNavigation;
import com.amap.location.support.dispatch.ListenerWrapper;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.signal.gnss.AmapGnssNavigationListener;

public class GnssNavigationWrapper extends ListenerWrapper<AmapGnssNavigationListener> {

    public GnssNavigationWrapper(AmapGnssNavigationListener listener, AmapLooper looper) {
        super(listener, looper);
    }

    @Override
    public void handleMessage(int message, int arg1, int arg2, Object obj) {
        if (message == 1) {
            // There is no null check here, so a null obj reaches the listener as null.
            getListener().onGnssNavigationMessageReceived((AmapGnssNavigation) obj);
        } else if (message == 2) {
            getListener().onStatusChanged(arg1);
        }
    }
}

/*
 * Decodes satellite status messages on the listener's looper and calls the matching method. Codes
 * 1 and 2 are start and stop, 3 is first fix with the time in arg1, and 4 is a satellite update.
 */
package com.amap.location.signal.gnss.satellite;

import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.dispatch.ListenerWrapper;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.signal.gnss.AmapSatelliteStatusListener;

import java.util.List;

public class SatelliteStatusWrapper extends ListenerWrapper<AmapSatelliteStatusListener> {

    public SatelliteStatusWrapper(AmapSatelliteStatusListener listener, AmapLooper looper) {
        super(listener, looper);
    }

    @Override
    public void handleMessage(int message, int arg1, int arg2, Object obj) {
        if (message == 1) {
            getListener().onStarted();
        } else if (message == 2) {
            getListener().onStopped();
        } else if (message == 3) {
            getListener().onFirstFix(arg1);
        } else if (message == 4) {
            if (obj != null) {
                // arg2 holds SNR times 100, so dividing by 100f restores it; for example, 2345
                // gives 23.45. Updates with a null list are dropped.
                getListener().onSatelliteChanged(arg1, arg2 / 100f, (List<AmapSatellite>) obj);
            }
        }
    }
}

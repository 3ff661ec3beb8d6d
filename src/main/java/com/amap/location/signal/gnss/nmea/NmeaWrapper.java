/*
 * Rebuilds the NMEA timestamp from arg1 and arg2 and hands the sentence to the listener on its
 * looper. Only message 1 is handled.
 */
package com.amap.location.signal.gnss.nmea;

import com.amap.location.support.dispatch.ListenerWrapper;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.signal.gnss.AmapNmeaListener;
import com.amap.location.support.util.DataTypeUtils;

public class NmeaWrapper extends ListenerWrapper<AmapNmeaListener> {

    public NmeaWrapper(AmapNmeaListener listener, AmapLooper looper) {
        super(listener, looper);
    }

    @Override
    public void handleMessage(int message, int arg1, int arg2, Object obj) {
        if (message == 1) {
            long timestamp = DataTypeUtils.getLong(arg1, arg2);
            // A null sentence is dropped rather than delivered.
            if (obj != null) {
                getListener().onNmeaReceived(timestamp, (String) obj);
            }
        }
    }
}

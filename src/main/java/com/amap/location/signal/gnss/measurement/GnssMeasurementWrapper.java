/*
 * Runs on the listener's looper and unpacks dispatcher messages for a GNSS measurement listener.
 * Message 1 carries an Object array holding the measurement list and the clock, and message 2
 * carries a status int in arg1.
 */
package com.amap.location.signal.gnss.measurement;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.dispatch.ListenerWrapper;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.log.ALLog;
import com.amap.location.support.signal.gnss.AmapGnssMeasurementListener;

import java.util.List;

public class GnssMeasurementWrapper extends ListenerWrapper<AmapGnssMeasurementListener> {

    public GnssMeasurementWrapper(AmapGnssMeasurementListener listener, AmapLooper looper) {
        super(listener, looper);
    }

    @Override
    public void handleMessage(int message, int arg1, int arg2, Object obj) {
        // Null array entries are passed on as null. Any exception, whether from a cast or from the
        // listener itself, is logged and swallowed.
        if (message == 1) {
            try {
                if (obj != null) {
                    Object[] data = (Object[]) obj;
                    List<AmapGnssMeasurement> amapGnssMeasurements = null;
                    if (data[0] != null) {
                        amapGnssMeasurements = (List<AmapGnssMeasurement>) data[0];
                    }
                    AmapGnssClock amapGnssClock = null;
                    if (data[1] != null) {
                        amapGnssClock = (AmapGnssClock) data[1];
                    }
                    getListener().onGnssMeasurementsReceived(amapGnssMeasurements, amapGnssClock);
                }
            } catch (Exception e) {
                ALLog.d(e);
            }
        } else if (message == 2) {
            // Status delivery sits outside the try, so an exception thrown by onStatusChanged is
            // not caught here.
            getListener().onStatusChanged(arg1);
        }
    }
}

/*
 * Passes GNSS raw measurement batches from GnssSignalManager to registered listeners, each wrapped
 * with its own looper. The dispatcher registers itself on the work looper when the first listener
 * arrives and unregisters when the last one leaves, reading the throttle interval from cloud
 * config at each start. A batch that arrives sooner than that interval after the last accepted one
 * is dropped. Accepted batches are cached for polling and sent as message 1, and status changes as
 * message 2.
 */
package com.amap.location.signal.gnss.measurement;

import com.amap.location.signal.system.GnssSignalManager;
import com.amap.location.support.AmapContext;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.cloud.AmapCloudManager;
import com.amap.location.support.dispatch.Dispatcher;
import com.amap.location.support.dispatch.ListenerWrapper;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.signal.gnss.AmapGnssMeasurementListener;

import java.util.List;

public class GnssMeasurementDispatcher extends Dispatcher implements AmapGnssMeasurementListener {

    /**
     * Holds the last accepted measurement list at index 0 and the clock at index 1. getCachedData
     * returns this same array, not a copy.
     */
    private Object[] cachedData = new Object[2];

    /**
     * Throttle window in ms, where 0 or a negative value turns throttling off. onListenChanged
     * replaces it with the cloud value each time delivery starts.
     */
    private long minIntervalMs = 500;

    private long lastCallbackTime;

    public ListenerWrapper<AmapGnssMeasurementListener> createWrapper(
            AmapGnssMeasurementListener listener, AmapLooper looper) {
        return new GnssMeasurementWrapper(listener, looper);
    }

    @Override
    public void onGnssMeasurementsReceived(List<AmapGnssMeasurement> amapGnssMeasurement, AmapGnssClock amapGnssClock) {
        long now = AmapContext.getPlatformStatus().getElapsedRealtime();
        if (minIntervalMs > 0) {
            // Example with 500 ms: after a batch is accepted at 1000, one at 1200 is dropped and
            // one at 1500 passes. A lastCallbackTime of 0 means nothing has been accepted yet, so
            // the first batch is never dropped.
            if (lastCallbackTime > 0 && ((now - lastCallbackTime) < minIntervalMs)) {
                return;
            }
        }
        cachedData[0] = amapGnssMeasurement;
        cachedData[1] = amapGnssClock;
        lastCallbackTime = now;
        // A fresh array goes out, so later writes to cachedData do not change a message already
        // queued.
        callback(1, new Object[]{amapGnssMeasurement, amapGnssClock});
    }

    @Override
    public void onListenChanged() {
        if (getSize() > 0 && !mHasStart) {
            // The interval is read only here, so a config change takes effect at the next start.
            minIntervalMs = AmapCloudManager.getInstance().getCloud("maxrgminter", 500);
            //start
            mHasStart = GnssSignalManager.getInstance().registerGnssMeasurementsCallback(this, AmapContext.getWorkLooper());
        } else if (getSize() == 0 && mHasStart) {
            mHasStart = false;
            GnssSignalManager.getInstance().unregisterGnssMeasurementsCallback(this);
        }
    }

    public Object[] getCachedData() {
        long now = AmapContext.getPlatformStatus().getElapsedRealtime();
        // Data older than 5 s counts as stale. Before any batch arrives lastCallbackTime is 0, so
        // this returns null once elapsed realtime passes 5000.
        if ((now - lastCallbackTime) > 5000) {
            return null;
        } else {
            return cachedData;
        }
    }

    @Override
    public ListenerWrapper newListenInstance(Object listener, AmapLooper looper) {
        return createWrapper((AmapGnssMeasurementListener) listener, looper);
    }

    @Override
    public void onStatusChanged(int state) {
        // The wrapper reads the state from arg1.
        callback(2, state);
    }

}

/*
 * Passes satellite status events from GnssSignalManager to listeners and keeps the latest
 * satellite list for polling. Start, stop, first fix and satellite change map to message codes 1
 * to 4, which SatelliteStatusWrapper decodes. Registration follows the listener count through
 * mHasStart. getSatellites and countSatellitesAboveCn0 read the cached list and treat it as stale
 * past a time limit measured from the last change event.
 */
package com.amap.location.signal.gnss.satellite;

import com.amap.location.signal.system.GnssSignalManager;
import com.amap.location.support.AmapContext;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.dispatch.Dispatcher;
import com.amap.location.support.dispatch.ListenerWrapper;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.signal.gnss.AmapSatelliteStatusListener;

import java.util.List;

public class SatelliteStatusDispatcher extends Dispatcher implements AmapSatelliteStatusListener {

    /**
     * Elapsed realtime of the last onSatelliteChanged, and 0 until then.
     */
    private long lastUpdateTime = 0l;
    private List<AmapSatellite> satellites;

    public ListenerWrapper<AmapSatelliteStatusListener> createWrapper(AmapSatelliteStatusListener listener,
                                                                      AmapLooper looper) {
        return new SatelliteStatusWrapper(listener, looper);
    }

    @Override
    public void onListenChanged() {
        if (getSize() > 0 && !mHasStart) {
            //start
            mHasStart = GnssSignalManager.getInstance().registerSatelliteStatusCallback(this, AmapContext.getWorkLooper());
        } else if (getSize() == 0 && mHasStart) {
            mHasStart = false;
            GnssSignalManager.getInstance().unregisterSatelliteStatusCallback(this);
        }
    }

    @Override
    public ListenerWrapper newListenInstance(Object listener, AmapLooper looper) {
        return createWrapper((AmapSatelliteStatusListener) listener, looper);
    }

    @Override
    public void onStarted() {
        callback(1, null);
    }

    @Override
    public void onStopped() {
        callback(2, null);
    }

    @Override
    public void onFirstFix(int timeToFirstFix) {
        // Time to first fix goes in arg1, and arg2 is unused.
        callback(3, timeToFirstFix, 0, null);
    }

    @Override
    public void onSatelliteChanged(int satelliteCount, float snr, List<AmapSatellite> satellites) {
        this.satellites = satellites;
        lastUpdateTime = AmapContext.getPlatformStatus().getElapsedRealtime();
        // The SNR float becomes int hundredths to fit in arg2. For example, 23.456 becomes 2345
        // and the wrapper turns it back into 23.45, so precision past two decimals is lost.
        callback(4, satelliteCount, (int) (snr * 100), satellites);
    }

    public List<AmapSatellite> getSatellites() {
        // Returns the stored list reference itself, or null if it is older than 5 s.
        if ((AmapContext.getPlatformStatus().getElapsedRealtime() - lastUpdateTime) > 5000) {
            return null;
        }
        return satellites;
    }

    public int countSatellitesAboveCn0(int cn0, int withIn) {
        long now = AmapContext.getPlatformStatus().getElapsedRealtime();
        // withIn is the maximum age in ms, and abs also rejects a lastUpdateTime far ahead of now.
        // Example: with withIn 3000 and the last update 4000 ms ago, this returns 0 without
        // counting.
        if (Math.abs(now - lastUpdateTime) > withIn) {
            return 0;
        }
        int count = 0;
        if (satellites != null) {
            for (AmapSatellite satellite : satellites) {
                // The comparison is strictly greater, so with cn0 30 a satellite at exactly 30 is
                // not counted.
                if (satellite.getCn0() > cn0) {
                    count++;
                }
            }
        }
        return count;
    }
}

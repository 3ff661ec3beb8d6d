/*
 * Passes NMEA sentences from GnssSignalManager to registered listeners and remembers the latest
 * GGA sentence for direct queries. Registration follows the listener count through mHasStart. Each
 * sentence's long timestamp is split into the two int message arguments, and NmeaWrapper rebuilds
 * it.
 */
package com.amap.location.signal.gnss.nmea;

import com.amap.location.signal.system.GnssSignalManager;
import com.amap.location.support.AmapContext;
import com.amap.location.support.dispatch.Dispatcher;
import com.amap.location.support.dispatch.ListenerWrapper;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.signal.gnss.AmapNmeaListener;
import com.amap.location.support.util.DataTypeUtils;
import com.amap.location.support.util.TextUtils;

public class NmeaDispatcher extends Dispatcher implements AmapNmeaListener {

    private String tag = "nmeamgr";

    private long lastGgaTime = 0l;

    private String lastGgaSentence;

    public ListenerWrapper<AmapNmeaListener> createWrapper(AmapNmeaListener listener, AmapLooper looper) {
        return new NmeaWrapper(listener, looper);
    }

    @Override
    public void onListenChanged() {
        if (getSize() > 0 && !mHasStart) {
            //start
            mHasStart = GnssSignalManager.getInstance().addNmeaListener(this, AmapContext.getWorkLooper());
        } else if (getSize() == 0 && mHasStart) {
            mHasStart = false;
            GnssSignalManager.getInstance().removeNmeaListener(this);
        }
    }

    @Override
    public void onNmeaReceived(long timestamp, String nmeaSentence) {
        // Any sentence containing the substring GGA anywhere qualifies. It is stored before
        // fan-out, so getGgaFields can see it even when no listener is registered on a looper.
        if (!TextUtils.isEmpty(nmeaSentence) && nmeaSentence.contains("GGA")) {
            lastGgaSentence = nmeaSentence;
            lastGgaTime = timestamp;
        }
        // Message arguments are ints, so DataTypeUtils.parseInt splits the 64-bit timestamp into
        // arg1 and arg2.
        int[] time = DataTypeUtils.parseInt(timestamp);
        callback(1, time[0], time[1], nmeaSentence);
    }

    public String[] getGgaFields(long currentTime) {
        if (!TextUtils.isEmpty(lastGgaSentence)) {
            // The gap is absolute, so a query up to 1000 before the GGA time also matches.
            // Example: with GGA at 5000, queries at 5800 or 4200 return fields and one at 6001
            // returns null. currentTime must use the same clock as the NMEA timestamp.
            long delta = Math.abs(currentTime - lastGgaTime);
            if (delta <= 1000) {
                // Fields are split again on each call. String.split drops trailing empty fields,
                // so the array length can vary.
                return lastGgaSentence.split(",");
            }
        }
        return null;
    }

    @Override
    public ListenerWrapper newListenInstance(Object listener, AmapLooper looper) {
        return createWrapper((AmapNmeaListener) listener, looper);
    }
}

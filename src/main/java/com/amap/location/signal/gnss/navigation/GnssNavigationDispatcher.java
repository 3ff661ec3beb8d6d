/*
 * Passes GNSS navigation messages from GnssSignalManager to registered listeners. Adding the first
 * listener registers the dispatcher on the work looper, and removing the last one unregisters it.
 * mHasStart stops the register call from repeating. Messages go out as code 1 and status changes
 * as code 2, matching GnssNavigationWrapper.
 */
package com.amap.location.signal.gnss.navigation;

import com.amap.location.signal.system.GnssSignalManager;
import com.amap.location.support.AmapContext;
import com.amap.location.support.bean.gnss.AmapGnssNavigation;
import com.amap.location.support.dispatch.Dispatcher;
import com.amap.location.support.dispatch.ListenerWrapper;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.signal.gnss.AmapGnssNavigationListener;

public class GnssNavigationDispatcher extends Dispatcher implements AmapGnssNavigationListener {

    @Override
    public void onListenChanged() {
        // mHasStart takes the register result, so a failed registration leaves it false and the
        // next listener change tries again.
        if (getSize() > 0 && !mHasStart) {
            //start
            mHasStart = GnssSignalManager.getInstance().registerGnssNavigationMessageCallback(this,
                    AmapContext.getWorkLooper());
        } else if (getSize() == 0 && mHasStart) {
            // The flag is cleared before unregistering, whatever that call does.
            mHasStart = false;
            GnssSignalManager.getInstance().unregisterGnssNavigationMessageCallback(this);
        }
    }

    public ListenerWrapper<AmapGnssNavigationListener> createWrapper(AmapGnssNavigationListener listener,
                                                                     AmapLooper looper) {
        return new GnssNavigationWrapper(listener, looper);
    }

    @Override
    public ListenerWrapper newListenInstance(Object listener, AmapLooper looper) {
        return createWrapper((AmapGnssNavigationListener) listener, looper);
    }

    @Override
    public void onGnssNavigationMessageReceived(AmapGnssNavigation amapGnssNavigation) {
        // The navigation object is passed as is, and the wrapper casts it back.
        callback(1, amapGnssNavigation);
    }

    @Override
    public void onStatusChanged(int state) {
        callback(2, state);
    }
}

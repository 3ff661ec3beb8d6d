/*
 * Serves both as the phone status facade and as a single multiplexing listener. Queries such as
 * permissions, screen, airplane mode, metered network and process importance go straight to the
 * PhoneStatManager singleton, while status listeners are kept in this dispatcher's own list. It
 * registers itself with PhoneStatManager when the OR of all listeners' action masks is nonzero,
 * registers again when that union changes, and returns the union from getAction. Change events
 * carry their action bits split across two ints. PhoneStatWrapper delivers each event only to
 * listeners whose mask covers every one of those bits.
 */
package com.amap.location.signal.phonestat;

import com.amap.location.signal.system.PhoneStatManager;
import com.amap.location.support.AmapContext;
import com.amap.location.support.dispatch.Dispatcher;
import com.amap.location.support.dispatch.ListenerWrapper;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.signal.status.IPhoneStatManager;
import com.amap.location.support.signal.status.PhoneStatListener;
import com.amap.location.support.util.DataTypeUtils;

import org.json.JSONObject;

public class PhoneStatDispatcher extends Dispatcher implements IPhoneStatManager, PhoneStatListener {

    /**
     * Action union from the previous onListenChanged, used to detect a changed mask.
     */
    private long lastActions = 0l;
    /**
     * Current union of listener action bits, also returned by getAction.
     */
    private long currentActions = 0l;

    public ListenerWrapper<PhoneStatListener> createWrapper(PhoneStatListener listener, AmapLooper looper) {
        return new PhoneStatWrapper(listener, looper);
    }

    @Override
    public int getProcessImportance() {
        return PhoneStatManager.getInstance().getProcessImportance();
    }

    @Override
    public void onChange(long actions, JSONObject extra) {
        // DataTypeUtils.parseInt splits the 64-bit action mask into arg1 and arg2, and
        // PhoneStatWrapper rebuilds it.
        int[] time = DataTypeUtils.parseInt(actions);
        callback(1, time[0], time[1], extra);
    }

    @Override
    public void onListenChanged() {
        currentActions = computeActionMask();
        // addStatusListener is called again, even while started, when the union differs from last
        // time. For example, going from 0b01 to 0b11 after a listener for a second bit joins
        // triggers it, and getAction then reports the new union.
        if (currentActions > 0 && (!mHasStart || currentActions != lastActions)) {
            mHasStart = PhoneStatManager.getInstance().addStatusListener(this, AmapContext.getWorkLooper());
        } else if (currentActions == 0) {
            mHasStart = false;
            PhoneStatManager.getInstance().removeStatusListener(this);
        }
        // Saved after either branch, so the next call compares against this union.
        lastActions = currentActions;
    }

    private long computeActionMask() {
        long mask = 0;
        // ORs the masks of every registered listener, giving 0 when there are none.
        for (PhoneStatListener listener : getListeners()) {
            mask = mask | listener.getAction();
        }
        return mask;
    }

    @Override
    public int getProcessImportance(String processName) {
        return PhoneStatManager.getInstance().getProcessImportance(processName);
    }

    @Override
    public boolean addStatusListener(PhoneStatListener listener, AmapLooper worker) {
        // Status listeners go into the Dispatcher's own list, the same one computeActionMask
        // reads.
        return addListener(listener, worker);
    }

    @Override
    public ListenerWrapper newListenInstance(Object listener, AmapLooper looper) {
        return createWrapper((PhoneStatListener) listener, looper);
    }

    @Override
    public long getAction() {
        // Union of listener bits as of the last onListenChanged.
        return currentActions;
    }

    @Override
    public boolean hasCoarseLocationPermission() {
        return PhoneStatManager.getInstance().hasCoarseLocationPermission();
    }

    @Override
    public boolean hasFineLocationPermission() {
        return PhoneStatManager.getInstance().hasFineLocationPermission();
    }

    @Override
    public boolean hasLocationPermission() {
        return PhoneStatManager.getInstance().hasLocationPermission();
    }

    @Override
    public boolean hasReadPhoneStatePermission() {
        return PhoneStatManager.getInstance().hasReadPhoneStatePermission();
    }

    @Override
    public boolean hasStoragePermission() {
        return PhoneStatManager.getInstance().hasStoragePermission();
    }

    @Override
    public boolean isActiveNetworkMetered() {
        return PhoneStatManager.getInstance().isActiveNetworkMetered();
    }

    @Override
    public boolean isAirplaneModeOn() {
        return PhoneStatManager.getInstance().isAirplaneModeOn();
    }

    @Override
    public boolean isLocationDim() {
        return PhoneStatManager.getInstance().isLocationDim();
    }

    @Override
    public boolean isLocationOn() {
        return PhoneStatManager.getInstance().isLocationOn();
    }

    @Override
    public boolean isScreenOn() {
        return PhoneStatManager.getInstance().isScreenOn();
    }

    @Override
    public boolean removeStatusListener(PhoneStatListener listener) {
        return removeListener(listener);
    }
}

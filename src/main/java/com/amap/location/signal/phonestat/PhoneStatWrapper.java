/*
 * Rebuilds the action mask from arg1 and arg2 and calls the listener on its looper, but only when
 * the listener subscribes to every bit of the change.
 */
package com.amap.location.signal.phonestat;

import com.amap.location.support.dispatch.ListenerWrapper;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.signal.status.PhoneStatListener;
import com.amap.location.support.util.DataTypeUtils;

import org.json.JSONObject;

public class PhoneStatWrapper extends ListenerWrapper<PhoneStatListener> {

    public PhoneStatWrapper(PhoneStatListener listener, AmapLooper looper) {
        super(listener, looper);
    }

    @Override
    public void handleMessage(int message, int arg1, int arg2, Object obj) {
        if (message == 1) {
            long actions = DataTypeUtils.getLong(arg1, arg2);
            JSONObject jsonObject = null;
            if (obj != null) {
                jsonObject = (JSONObject) obj;
            }
            // This is a subset test. A listener with mask 0b110 gets a change of 0b010 or 0b110
            // but not 0b011, since 0b110 & 0b011 is 0b010. A change of 0 passes for every
            // listener.
            if ((getListener().getAction() & actions) == actions) {
                getListener().onChange(actions, jsonObject);
            }
        }
    }
}

package com.zt.publicmodule.core.model;

/**
 * Location news passed over EventBus between the old modules: 0 asks for a new fix, 1 a fix was
 * stored, 2 locating failed, 3 the city is not served, 4 no location permission.
 */
public class MessageEvent {
    private final int msgType;

    public MessageEvent(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }
}

package com.zt.publicmodule.core.model;

/**
 * An EventBus message of the old modules: a message name with an optional payload. It is the
 * EventBusNotifyEvent under the name the old modules post and subscribe to.
 */
public class ClientEvent extends EventBusNotifyEvent {

    public ClientEvent(String msg, Object obj) {
        super(msg, obj);
    }

    public String getMsg() {
        return getAction();
    }
}

/*
 * Serializable event pairing an action string with an optional payload. The one-argument
 * constructor leaves the payload null, and Actions names the login and logout actions.
 */
package com.zt.publicmodule.core.model;

import java.io.Serializable;

/**
 * 通知事件，传递消息model
 */
public class EventBusNotifyEvent implements Serializable {


    private static final long serialVersionUID = 7930975926889841292L;
    private String action;
    /**
     * Serializing the event also serializes obj, so a payload that is not Serializable makes it
     * throw NotSerializableException.
     */
    private Object obj;

    public EventBusNotifyEvent(String action) {
        this.action = action;
        obj = null;
    }

    public EventBusNotifyEvent(String action, Object obj) {
        this.action = action;
        this.obj = obj;
    }

    public String getAction() {
        return action;
    }


    public Object getObj() {
        return obj;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }


    public interface Actions{

        String LOGIN = "login";
        String LOGOUT = "logout";
    }
}

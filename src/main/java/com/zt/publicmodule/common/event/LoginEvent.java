package com.zt.publicmodule.common.event;

/** Posted on the EventBus when a user has logged in; the screens showing the user's data reload. */
public class LoginEvent {
}

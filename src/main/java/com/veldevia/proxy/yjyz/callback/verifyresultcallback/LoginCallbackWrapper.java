package com.veldevia.proxy.yjyz.callback.verifyresultcallback;

/** The handlers registered on a LoginCallCallback, as the login implementations call them. */
public class LoginCallbackWrapper {
    public final LoginCallCallback.EventHandler otherLogin;
    public final LoginCallCallback.EventHandler onCancel;
    public final LoginCallCallback.CompleteHandler onComplete;
    public final LoginCallCallback.ErrorHandler onError;
    public final LoginCallCallback.AuthPageEventHandler authActivityOtherCallback;

    public LoginCallbackWrapper(LoginCallCallback c) {
        otherLogin = c.otherLogin;
        onCancel = c.cancel;
        onComplete = c.complete;
        onError = c.error;
        authActivityOtherCallback = c.authPageEvent;
    }
}

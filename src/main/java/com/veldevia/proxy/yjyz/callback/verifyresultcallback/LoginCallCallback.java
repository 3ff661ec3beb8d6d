package com.veldevia.proxy.yjyz.callback.verifyresultcallback;

import com.veldevia.proxy.customui.YJYZResult;
import com.veldevia.proxy.yjyz.exception.YJYZException;

/** Where the app registers its handlers for one login (or pre-login) call. */
public class LoginCallCallback {
    public interface EventHandler {
        void handle();
    }

    public interface CompleteHandler {
        void handle(YJYZResult result);
    }

    public interface ErrorHandler {
        void handle(YJYZException e);
    }

    public interface AuthPageEventHandler {
        void handle(int event);
    }

    EventHandler otherLogin;
    EventHandler cancel;
    CompleteHandler complete;
    ErrorHandler error;
    AuthPageEventHandler authPageEvent;

    public void onOtherLogin(EventHandler handler) {
        otherLogin = handler;
    }

    public void onCancel(EventHandler handler) {
        cancel = handler;
    }

    public void onComplete(CompleteHandler handler) {
        complete = handler;
    }

    public void onError(ErrorHandler handler) {
        error = handler;
    }

    /** Auth page events 1-10, as Login.openAuth numbers them. */
    public void authActivityOtherCallback(AuthPageEventHandler handler) {
        authPageEvent = handler;
    }
}

package com.veldevia.proxy.yjyz.callback;

import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;

/** The app registers its handlers for a call on the LoginCallCallback it is given. */
public interface LoginResultCallback {
    void register(LoginCallCallback loginCallCallback);
}

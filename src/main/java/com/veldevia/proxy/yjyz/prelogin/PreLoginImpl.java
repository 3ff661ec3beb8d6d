package com.veldevia.proxy.yjyz.prelogin;

import com.veldevia.proxy.customui.Transfer;
import com.veldevia.proxy.customui.YJYZResult;
import com.veldevia.proxy.yjyz.callback.LoginResultCallback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallbackWrapper;
import com.veldevia.proxy.yjyz.exception.YJYZErr;
import com.veldevia.proxy.yjyz.exception.YJYZException;

import app.core.SdkConfig;
import callbacks.ResultCallback;
import cj.SdkInfo;
import errors.SdkError;
import model.CachedToken;

/** Pre-fetches the number token; onComplete means one-tap login can be offered. */
public class PreLoginImpl {

    /** The pre-fetch timeout in ms. */
    public PreLoginImpl setTimeOut(int timeout) {
        SdkConfig.getInstance().setDataTimeout(timeout);
        return this;
    }

    public void getToken(LoginResultCallback result) {
        LoginCallCallback call = new LoginCallCallback();
        if (result != null) {
            result.register(call);
        }
        final LoginCallbackWrapper wrapper = new LoginCallbackWrapper(call);
        SdkInfo.preVerify(new ResultCallback<CachedToken>() {
            @Override
            public void onSuccess(CachedToken token) {
                if (wrapper.onComplete != null) {
                    wrapper.onComplete.handle(new YJYZResult(token.getToken(), null, SdkConfig.getInstance().getOperator()));
                }
            }

            @Override
            public void onFailure(SdkError error) {
                if (wrapper.onError != null) {
                    int code = Transfer.transferCode(error.getCode());
                    wrapper.onError.handle(code != 0 ? new YJYZException(YJYZErr.valueOf(code), error.getCause())
                            : new YJYZException(error.getCode(), error.getMessage(), error.getCause()));
                }
            }
        });
    }
}

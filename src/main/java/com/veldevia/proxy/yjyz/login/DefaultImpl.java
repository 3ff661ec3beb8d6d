/*
 * Default one-key login. It rejects the request early when the SIM's operator has been disabled in
 * stored settings; otherwise it asks SdkInfo for a token and turns each SDK callback into the
 * matching handler on the LoginCallbackWrapper. Errors found here are delivered through
 * wrapper.onError when that handler is set, not thrown.
 */
package com.veldevia.proxy.yjyz.login;

import cj.AuthListener;
import cj.SdkInfo;
import model.AccessToken;
import errors.SdkError;

import com.veldevia.proxy.customui.Transfer;
import com.veldevia.proxy.customui.YJYZResult;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallbackWrapper;
import com.veldevia.proxy.yjyz.exception.YJYZErr;
import com.veldevia.proxy.yjyz.exception.YJYZException;
import com.veldevia.proxy.yjyz.util.OperatorUtils;

/**
 * 默认
 * <p>
 * 默认一键登陆实现类
 */
public class DefaultImpl extends LoginImpl {


    public DefaultImpl() {
        super();
    }

    /**
     * 在默认实现类中实现一键登陆操作
     */

    @Override
    public void openAuthActivity(final LoginCallbackWrapper wrapper) throws YJYZException {

        // Reloads the three disabled flags from shared preferences on every call, so a change to
        // them applies to the next login attempt.
        getOperaters();

        // 运营商类型：3 电信，2 联通，1 移动
        if (ctccDisabled && OperatorUtils.getCellularOperatorType() == 3) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }
        if (cuccDisabled && OperatorUtils.getCellularOperatorType() == 2) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }
        if (cmccDisabled && OperatorUtils.getCellularOperatorType() == 1) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }
        SdkInfo.requestToken(new AuthListener() {
            @Override
            public void onFailure(SdkError sdkError) {
                if (wrapper.onError != null) {
                    // A non-zero translated code is mapped through YJYZErr.valueOf, so codes it
                    // does not know become 1109. Zero means no mapping exists, so the SDK's own
                    // message is wrapped instead, leaving the exception's code at 0.
                    int code = Transfer.transferCode(sdkError.getCode());
                    YJYZException e;
                    if (code != 0) {
                        if (sdkError.getCause() != null) {
                            e = new YJYZException(YJYZErr.valueOf(code), sdkError.getCause());
                        } else {
                            e = new YJYZException(YJYZErr.valueOf(code));
                        }
                    } else {
                        e = new YJYZException(new Throwable(sdkError.getMessage()));
                    }
                    wrapper.onError.handle(e);
                }
            }

            @Override
            public void onOtherLogin() {
                if (wrapper.otherLogin != null) {
                    wrapper.otherLogin.handle();
                }
            }

            @Override
            public void onUserCanceled() {
                if (wrapper.onCancel != null) {
                    wrapper.onCancel.handle();
                }
            }

            @Override
            public void onComplete(AccessToken accessToken) {
                if (wrapper.onComplete != null) {
                    // A null token is reported as an access-token failure through onError; if
                    // onComplete itself is null, neither outcome is delivered.
                    if (accessToken != null) {
                        String token = accessToken.getToken();
                        String operator = accessToken.getOperator();
                        String uuid = accessToken.getAuthCode();
                        YJYZResult code = new YJYZResult(token, uuid, operator);
                        wrapper.onComplete.handle(code);
                    } else if (wrapper.onError != null) {
                        wrapper.onError.handle(new YJYZException(YJYZErr.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR));
                    }

                }
            }
        });

    }


}

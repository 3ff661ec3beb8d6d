package app.onekey;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;

import app.core.SdkConfig;
import app.login.AbstractOneKeyProvider;
import app.login.OneKeyLoginUiConfig;
import callbacks.ResultCallback;
import cn.com.chinatelecom.account.sdk.CtAuth;
import errors.ErrorCode;
import errors.SdkError;
import log.Logger;
import model.AccessToken;
import model.CachedToken;
import util.StringUtils;

/**
 * One-key login provider for China Telecom, built on CtAuth. The carrier answers JSON with a
 * "result" code (0 = success); 80200 is the user's other-login, 80201 the user's cancel.
 */
public class CtccLoginFlow extends AbstractOneKeyProvider {
    public static CtccLoginFlow instance;
    public HashMap clientParams;

    public static CtccLoginFlow getInstance() {
        if (instance == null) {
            synchronized (CtccLoginFlow.class) {
                if (instance == null) {
                    instance = new CtccLoginFlow();
                }
            }
        }
        return instance;
    }

    public CtccLoginFlow configure(HashMap params) {
        this.clientParams = params;
        CtAuth.getInstance().init(context, (String) params.get("clientId"), (String) params.get("clientSecret"));
        return instance;
    }

    @Override
    public void preGetAccessToken(ResultCallback<CachedToken> callback) {
        CtAuth.getInstance().requestPreLogin(SdkConfig.getInstance().getDataTimeout(), json -> {
            Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "CtccLoginFlow", "preGetAccessToken", json);
            try {
                JSONObject result = new JSONObject(json);
                if (result.optInt("result", -1) == 0) {
                    JSONObject data = result.optJSONObject("data");
                    callback.onSuccess(new CachedToken() {
                        {
                            token = data == null ? null : data.optString("accessCode");
                            expireTime = System.currentTimeMillis() + (data == null ? 0 : data.optLong("expiredTime")) * 1000L;
                            success = !TextUtils.isEmpty(token);
                        }
                    });
                } else {
                    callback.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, new Throwable(json)));
                }
            } catch (Exception e) {
                callback.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, e));
            }
        });
    }

    @Override
    public void getAccessToken(ResultCallback<AccessToken> callback) {
        this.tokenCallback = callback;
        CtAuth.getInstance().openAuthActivity(context, OneKeyLoginUiConfig.getInstance().createPageConfig(), json -> {
            try {
                JSONObject result = new JSONObject(json);
                int code = result.optInt("result", -1);
                JSONObject data = result.optJSONObject("data");
                if (code == 0 && data != null) {
                    callback.onSuccess(new AccessToken(data.optString("accessCode"), data.optString("authCode"), "CTCC"));
                    if (autoQuitAuthPage) quitAuth();
                } else if (code == 80200) {
                    StringUtils.notifyFailure(6119152, "User request other login", callback);
                    if (quitOnOtherLogin) quitAuth();
                } else if (code == 80201) {
                    StringUtils.notifyFailure(6119150, "User cancel grant", callback);
                } else {
                    callback.onFailure(new SdkError(code, "Obtain access token from operator error", new Throwable(json)));
                    if (autoQuitAuthPage) quitAuth();
                }
            } catch (Exception e) {
                callback.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR, e));
            }
        });
    }

    @Override
    public void quitAuth() {
        CtAuth.getInstance().finishAuthActivity();
    }
}

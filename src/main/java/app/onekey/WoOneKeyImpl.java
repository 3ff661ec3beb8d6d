/*
 * Runs one-key login through UniAccountHelper, parses its JSON reply into a cached token, and
 * exchanges that for an app access token through TokenManager. The caller runs initOperatorSDK
 * first, since it initializes UniAccountHelper with the inherited context and the client
 * credentials. getAccessToken reuses the login result cached in SdkConfig's reporter slot, or
 * calls preGetAccessToken to log in and cache a fresh result, and either path ends in
 * requestAccessToken. The singleton, the timeout field, that SdkConfig cache and the SIM serial in
 * ConfigStore are the state shared across calls.
 */
package app.onekey;

import android.text.TextUtils;

import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

import app.core.SdkConfig;
import app.core.ViewRegistry;
import app.login.AbstractOneKeyProvider;

import model.AccessToken;
import model.AccessTokenImpl;
import model.CachedToken;

import java.util.HashMap;

import errors.SdkError;

import callbacks.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import aldavio.CarrierUtils;
import aldavio.ConfigStore;
import aldavio.PolicyUtils;
import aldavio.SimInfoUtils;
import aldavio.AldaVioManager;
import aldavio.VerifyTimeoutMonitor;

import util.StringUtils;

import token.TokenManager;

import log.Logger;
import log.RequestConfig;

public class WoOneKeyImpl extends AbstractOneKeyProvider {

    public static WoOneKeyImpl instance;

    /**
     * Creates the shared instance on the first call, checking again under a class lock so that
     * concurrent first callers still create only one object.
     */
    public static WoOneKeyImpl getInstance() {
        if (instance == null) {
            synchronized (CuccOneKeyImpl.class) {
                if (instance == null) {
                    instance = new WoOneKeyImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Kept in milliseconds and passed to UniAccountHelper.login as it is; preGetAccessToken may
     * overwrite it, and the new value stays for later calls.
     */
    public int timeout = 10 * 1000; // in milliseconds

    /**
     * Holds the boolean that UniAccountHelper.init returned, and stays false until initOperatorSDK
     * runs.
     */
    public boolean initialized = false;

    public WoOneKeyImpl() {
        Logger.getInstance().log("[AldaVio] ==>%s", "WoOneKeyImpl", "WoOneKeyImpl", "Initialize WoOneKeyImpl.");
    }

    /**
     * Logs a copy of the map without the secret, so the caller's map keeps its clientSecret for
     * init, and returns the static instance rather than this.
     */
    public WoOneKeyImpl initOperatorSDK(HashMap paramsMap) {
        // the client secret is kept out of the log
        HashMap loggedParams = paramsMap == null ? null : new HashMap(paramsMap);
        if (loggedParams != null) {
            loggedParams.remove("clientSecret");
        }
        Logger.getInstance().log("[AldaVio] ==>%s", "WoOneKeyImpl", "initOperatorSDK", StringUtils.newBuilder("Initialize operator sdk. params: ").append(loggedParams == null ? null : CarrierUtils.mapToString(loggedParams)).toString());
        initialized = UniAccountHelper.getInstance().init(context, (String) paramsMap.get("clientId"), (String) paramsMap.get("clientSecret"));
        return instance;
    }

    @Override
    public void getAccessToken(ResultCallback<AccessToken> resultListener) {
        Logger.getInstance().log("[AldaVio] ==>%s", "WoOneKeyImpl", "getAccessToken", "Start getting operator token from wo");
        // drop the cached token when the SIM card has changed
        if(PolicyUtils.getPolicyStatus() < 1 && !SdkConfig.getInstance().getExcludedParams().contains("simserial")){
            if(TextUtils.isEmpty(ConfigStore.getSimSerial())){
                ConfigStore.saveSimSerial(SimInfoUtils.getIccId());
            } else if (!TextUtils.isEmpty(ConfigStore.getSimSerial()) && !ConfigStore.getSimSerial().equals(SimInfoUtils.getIccId())) {
                SdkConfig.getInstance().setReporter(null);
                ConfigStore.saveSimSerial(SimInfoUtils.getIccId());
            }
        }
        CachedToken preAT = SdkConfig.getInstance().getReporter();
        // reuse the cached token only while it stays valid for at least 30 more seconds
        if (preAT != null && preAT.getExpireTime() - 30 * 1000 > System.currentTimeMillis()) {
            Logger.getInstance().log("[AldaVio] ==>%s", "WoOneKeyImpl", "getAccessToken", "Use cached access token.");
            requestAccessToken(resultListener);
        } else {
            Logger.getInstance().log("[AldaVio] ==>%s", "WoOneKeyImpl", "getAccessToken", "No cache, invoke preGetAccessToken firstly.");
            AldaVioManager.getInstance().markPreVerifyStart(RequestConfig.VERIFY);
            preGetAccessToken(new ResultCallback<CachedToken>() {
                @Override
                public void onSuccess(CachedToken result) {
                    AldaVioManager.getInstance().reportPreVerifyResult(RequestConfig.VERIFY, null);
                    // Caching the login result lets the next call inside the validity window skip
                    // the carrier login; a failed login leaves the cache as it was.
                    SdkConfig.getInstance().setReporter(result);
                    requestAccessToken(resultListener);
                }

                @Override
                public void onFailure(SdkError error) {
                    resultListener.onFailure(error);
                    AldaVioManager.getInstance().reportPreVerifyResult(RequestConfig.VERIFY, error);
                }
            });
        }
    }

    @Override
    public void cancel() {
        TokenManager.getInstance().cancel();
    }

    @Override
    public void setDebugMode(boolean enable) {
        // Any throwable from the helper is logged and dropped, so changing the debug mode never
        // stops the caller.
        try {
            UniAccountHelper.getInstance().setLogEnable(enable);
        } catch (Throwable throwable) {
            Logger.getInstance().log("[AldaVio] ==>%s", StringUtils.newBuilder("Wo debug mode  error: ").append(throwable.getMessage()).toString());
        }
    }

    @Override
    public void release() {
        TokenManager.getInstance().release();
    }

    @Override
    public void preGetAccessToken(final ResultCallback<CachedToken> resultListener) {
        VerifyTimeoutMonitor creator = ViewRegistry.getInstance().getPageInfo();
        // When the page monitor has timed out, the method returns without calling resultListener,
        // so the caller receives no callback.
        if (creator != null && creator.isTimedOut()) {
            return;
        }
        int connectTimeout = SdkConfig.getInstance().getConnectTimeout();
        int terminalTimeOut = SdkConfig.getInstance().getDataTimeout();
        // Any positive value is used in milliseconds as it is; for example, a connect timeout of 0
        // and a data timeout of 3000 give 3000, and if both are 0 the previous value is kept.
        if (connectTimeout > 0) {
            timeout = connectTimeout;
        } else if (terminalTimeOut > 0) {
            timeout = terminalTimeOut;
        }
        UniAccountHelper.getInstance().login(timeout, new ResultListener() {
            @Override
            public void onResult(String callbackResult) {
                try {
                    JSONObject json = new JSONObject(callbackResult);
                    String resultCode = json.optString("resultCode");
                    String resultMsg = json.optString("resultMsg");
                    // the response carries the access code and mobile number, so only its status is logged
                    Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "WoOneKeyImpl", "WO login response", resultCode + " " + resultMsg);
                    String resultData = json.optString("resultData");
                    // Only the string "0" counts as success; resultData holds nested JSON text
                    // that is parsed again, so a missing resultData gives an empty string and the
                    // JSONException path.
                    if ("0".equals(resultCode)) {
                        JSONObject resultJson = new JSONObject(resultData);
                        String accessCode = resultJson.optString("accessCode");
                        long expires = resultJson.optLong("expires");
                        String mobile = resultJson.optString("mobile");
                        // optLong returns 0 when expires is missing, and the token is handed back
                        // as a CachedToken.
                        CachedToken cat = new AccessTokenImpl(accessCode, expires, mobile);
                        resultListener.onSuccess(cat);
                    } else {
                        // The numeric resultCode and resultMsg from the reply become the error's
                        // code and message.
                        SdkError error = new SdkError(Integer.valueOf(resultCode), resultMsg);
                        resultListener.onFailure(error);
                    }
                } catch (JSONException j) {
                    // Invalid JSON in either the outer reply or resultData reaches the listener as
                    // an SdkError that wraps the parse exception.
                    SdkError error = new SdkError(j);
                    resultListener.onFailure(error);
                }

            }
        });
    }

    public final void requestAccessToken(final ResultCallback<AccessToken> resultListener) {
        // The auth page is marked open before the monitor check, so the mark is recorded even when
        // the method then returns on a timeout.
        AldaVioManager.getInstance().markAuthPageOpen();
        VerifyTimeoutMonitor creator = ViewRegistry.getInstance().getPageInfo();
        if (creator != null) {
            if (creator.isTimedOut()) {
                return;
            } else {
                Object o = creator.getListener();
                if ((o != null) && (o instanceof ResultCallback)) {
                    creator.release();
                }
            }
        }
        // Requests a token of type 2 with the inherited appKey and appSecret, and passes both
        // outcomes on unchanged.
        TokenManager.getInstance().requestToken(context, 2, appKey, appSecret, new ResultCallback<AccessToken>() {
            @Override
            public void onSuccess(AccessToken result) {
                resultListener.onSuccess(result);
            }

            @Override
            public void onFailure(SdkError error) {
                resultListener.onFailure(error);
            }
        });
    }
}

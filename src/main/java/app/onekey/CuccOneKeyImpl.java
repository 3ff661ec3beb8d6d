/*
 * Runs one-key login through the carrier SDK reached via SDKManager and UiOauthManager, then
 * exchanges the result for an app access token through TokenManager. The caller runs
 * initOperatorSDK first, since it hands the inherited context and the client credentials to
 * SDKManager.init. getAccessToken then reuses the login result cached in SdkConfig's reporter
 * slot, or calls preGetAccessToken to log in and cache a fresh result; either way it ends in
 * requestAccessToken. The singleton, the timeout field, that SdkConfig cache and the SIM serial in
 * ConfigStore are the state shared across calls.
 */
package app.onekey;

import android.text.TextUtils;

import com.sdk.base.api.CallBack;
import com.sdk.base.api.ToolUtils;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.login.cucc.UiOauthManager;

import app.core.SdkConfig;
import app.core.ViewRegistry;
import app.login.AbstractOneKeyProvider;

import model.AccessToken;
import model.CachedToken;
import model.CachedTokenImpl;

import java.util.HashMap;

import errors.ErrorCode;
import errors.SdkError;

import callbacks.ResultCallback;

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

public class CuccOneKeyImpl extends AbstractOneKeyProvider {

    public static CuccOneKeyImpl instance;

    /**
     * Creates the shared instance on the first call, checking again under the class lock so that
     * two threads calling at the same time still create only one object.
     */
    public static CuccOneKeyImpl getInstance() {
        if (instance == null) {
            synchronized (CuccOneKeyImpl.class) {
                if (instance == null) {
                    instance = new CuccOneKeyImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Counted in seconds because that is what UiOauthManager.login takes here; preGetAccessToken
     * may overwrite it from the configured timeouts, and the new value stays for later calls.
     */
    public int timeout = 10; // default 10 seconds

    public CuccOneKeyImpl() {
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "CuccOneKeyImpl", "CuccOneKeyImpl", "Initialize CuccOneKeyImpl.");
    }

    /**
     * Logs a copy of the map without the secret, so the caller's map keeps its clientSecret for
     * the init call below, and returns the static instance rather than this.
     */
    public CuccOneKeyImpl initOperatorSDK(HashMap paramsMap) {
        // the client secret is kept out of the log
        HashMap loggedParams = paramsMap == null ? null : new HashMap(paramsMap);
        if (loggedParams != null) {
            loggedParams.remove("clientSecret");
        }
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "CuccOneKeyImpl", "initOperatorSDK", StringUtils.newBuilder("Initialize operator sdk. params: ").append(loggedParams == null ? null : CarrierUtils.mapToString(loggedParams)).toString());
        SDKManager.setUseCache(false);
        // Both values are cast to String, so a non-String value stored under either key throws
        // ClassCastException here.
        SDKManager.init(context, (String) paramsMap.get("clientId"), (String) paramsMap.get("clientSecret"));
        return instance;
    }

    @Override
    public void getAccessToken(ResultCallback<AccessToken> resultListener) {
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "CuccOneKeyImpl", "getAccessToken", "Start getting operator token");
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
            Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "CuccOneKeyImpl", "getAccessToken", "Use cached access token.");
            requestAccessToken(resultListener);
        } else {
            Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "CuccOneKeyImpl", "getAccessToken", "No cache, invoke preGetAccessToken firstly.");
            // The start mark is paired with reportPreVerifyResult in both callbacks, which passes
            // null on success and the error on failure.
            AldaVioManager.getInstance().markPreVerifyStart(RequestConfig.VERIFY);
            preGetAccessToken(new ResultCallback<CachedToken>() {
                @Override
                public void onSuccess(CachedToken result) {
                    AldaVioManager.getInstance().reportPreVerifyResult(RequestConfig.VERIFY, null);
                    // Caching the login result lets the next getAccessToken inside the validity
                    // window skip the carrier login.
                    SdkConfig.getInstance().setReporter(result);
                    requestAccessToken(resultListener);
                }

                @Override
                public void onFailure(SdkError error) {
                    // A failed login is not cached, so the next call tries the login again.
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
        // Only these two linkage errors are caught, so the call does nothing when the bundled SDK
        // lacks this method; any other error still propagates.
        try {
            SDKManager.setDebug(enable);
        } catch (NoClassDefFoundError | NoSuchMethodError e) {
            // the bundled SDK may not provide setDebug
        }
    }

    @Override
    public void release() {
        TokenManager.getInstance().release();
    }

    @Override
    public void preGetAccessToken(final ResultCallback<CachedToken> resultListener) {
        VerifyTimeoutMonitor creator = ViewRegistry.getInstance().getPageInfo();
        // When the page monitor has already timed out, the method returns without calling
        // resultListener, so the caller receives no callback at all.
        if (creator != null && creator.isTimedOut()) {
            return;
        }
        int connectTimeout = SdkConfig.getInstance().getConnectTimeout();
        int terminalTimeOut = SdkConfig.getInstance().getDataTimeout();
        // the configured timeouts are in milliseconds, the login call takes seconds
        if (connectTimeout >= 1000) {
            timeout = connectTimeout / 1000;
        } else if (terminalTimeOut >= 1000) {
            timeout = terminalTimeOut / 1000;
        }
        ToolUtils.clearCache(context);
        try {
            // If login throws, the error is logged and passed to resultListener.
            UiOauthManager.getInstance(context)
                    .login(timeout, new CallBack<Object>() {
                        @Override
                        public void onFailed(int resultCode, int accesscodeRetrycount, String traceId, String msg) {
                            try {
                                // The SDK connection is released on every login outcome, before
                                // the listener is told.
                                SDKManager.releaseConnect(context);
                                // The error text is taken from the message that CachedTokenImpl
                                // builds out of the login fields.
                                CachedToken cachedToken = new CachedTokenImpl(resultCode, traceId, accesscodeRetrycount, null, msg);
                                SdkError error = new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, new Throwable(cachedToken.getMessage()));
                                resultListener.onFailure(error);
                            } catch (Throwable throwable) {
                                resultListener.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, throwable));
                            }
                        }

                        @Override
                        public void onSuccess(int resultCode, String traceId, int accesscodeRetrycount, Object data, String msg) {
                            try {
                                CachedToken cachedToken = new CachedTokenImpl(resultCode, traceId, accesscodeRetrycount, data, msg);
                                SDKManager.releaseConnect(context);
                                // A success callback with a nonzero resultCode is still reported
                                // as a failure with the same error code.
                                if (resultCode == 0) {
                                    resultListener.onSuccess(cachedToken);
                                } else {
                                    SdkError error = new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, new Throwable(cachedToken.getMessage()));
                                    resultListener.onFailure(error);
                                }
                            } catch (Throwable throwable) {
                                SdkError error = new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, throwable);
                                resultListener.onFailure(error);
                            }
                        }
                    });
        } catch (Throwable throwable) {
            Logger.getInstance().log("[AldaVio] ==>%s", StringUtils.newBuilder("CU login error ").append(throwable.getMessage()).toString());
            resultListener.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, throwable));
        }
    }

    /**
     * Returns without a callback when the page monitor has timed out; otherwise it releases the
     * monitor when its listener is a ResultCallback, marks the auth page open, and asks
     * TokenManager for a token of type 1 using the inherited appKey and appSecret.
     */
    public final void requestAccessToken(final ResultCallback<AccessToken> resultListener) {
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
        AldaVioManager.getInstance().markAuthPageOpen();
        // The TokenManager result is passed on unchanged to the caller's listener.
        TokenManager.getInstance().requestToken(context, 1, appKey, appSecret, new ResultCallback<AccessToken>() {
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

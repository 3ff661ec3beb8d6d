/*
 * Holds the SDK's process-wide authorization state in a lazily created singleton and routes the
 * login flow through it. startAuth shows a single AuthDialog built from the current cache and
 * network flags, or restores it if one already exists. The dismiss callback clears that dialog
 * reference and the view registry, so the next startAuth builds a fresh dialog. getTokenByOperator
 * chooses a token source from SdkConfig's operator string: either a SharedPreferences entry or a
 * telecom SDK call. requestCache forwards to ConfigLoader and, on a successful response, records
 * the reporter and cached data before notifying the caller.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.ConfigLoader;
import app.core.SdkConfig;
import app.core.ViewRegistry;

import util.AesCrypto;

import model.AccessToken;
import model.CacheResponse;
import model.CachedToken;
import model.ReportedCachedToken;

import errors.SdkError;

import callbacks.ResultCallback;

import aldavio.VerifyTimeoutMonitor;

import util.StringUtils;

import sdk.AppContext;

import log.Logger;

/**
 * SDK内部管理器
 */
public class AldaVioManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    public static volatile AldaVioManager instance;
    public String token;

    /**
     * Starts at -1 until setOperator is called; getTokenByOperator does not read it and uses
     * SdkConfig's operator string instead.
     */
    public int operator = -1;
    public ConfigLoader cacheRequester;
    public boolean cacheEnabled = true;
    public String cachedData;
    public boolean networkEnabled = true;
    public AuthDialog authDialog;
    /**
     * Preferences key computed on the first getCmccToken call and reused afterwards.
     */
    public String phoneKey;
    public DismissCallback dismissCallback;

    public AldaVioManager() {
        this.cacheRequester = new ConfigLoader();
        this.dismissCallback = new DismissCallback() {
            @Override
            public void onClose() {
                // Clearing the reference makes the next startAuth construct a new dialog rather
                // than restore a closed one.
                authDialog = null;
                ViewRegistry.getInstance().clear();
            }
        };
    }

    public static AldaVioManager getInstance() {
        if (instance == null) {
            synchronized (AldaVioManager.class) {
                if (instance == null) {
                    instance = new AldaVioManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取移动取号
     */
    public final String getCmccToken() {
        String result = null;

        try {
            // The key is encrypted and uppercased only while the field is empty; if either step
            // throws, the catch below leaves the result null.
            if (TextUtils.isEmpty(this.phoneKey)) {
                this.phoneKey = AesCrypto.encrypt("securityphone");
                this.phoneKey = this.phoneKey.toUpperCase();
            }

            SharedPreferences preferences = AppContext.getContext().getSharedPreferences("ssoconfigs", Context.MODE_PRIVATE);
            // Gives an empty string when the key is absent; the method returns null only when an
            // exception was caught.
            result = preferences.getString(this.phoneKey, "");
        } catch (Throwable e) {
            Logger.getInstance().error(e, "[AldaVio] ==>%s");
        }

        return result;
    }

    /**
     * 获取电信取号
     */
    public final String getTelecomToken() {
        String result = null;

        try {
            result = cn.com.chinatelecom.account.sdk.a.a_2.a().c();
        } catch (Throwable e) {
            Logger.getInstance().error(e, "[AldaVio] ==>%s", "WARNING: Maybe need to upgrade CT");
        }

        return result;
    }

    public void dismissAuthPage() {
        if (this.authDialog != null) {
            this.authDialog.dismiss();
        }

    }

    public void startAuth(Context context, ResultCallback<AccessToken> callback) {
        VerifyTimeoutMonitor monitor = ViewRegistry.getInstance().getPageInfo();
        if (monitor != null) {
            // A timed-out verification ends the flow here without showing a page or invoking the
            // callback.
            if (monitor.isTimedOut()) {
                return;
            }

            // Calls release only when the monitor still holds a listener.
            if (monitor.getListener() != null) {
                monitor.release();
            }
        }

        // Only the first call's callback is bound to the dialog; while it exists, later calls just
        // restore it and their callback argument is not used.
        if (this.authDialog == null) {
            this.authDialog = new AuthDialog(this.cacheEnabled, this.networkEnabled, callback, this.dismissCallback);
            this.authDialog.show(context, null);
        } else {
            this.authDialog.restore();
        }

    }

    public void restoreAuthPage() {
        if (this.authDialog != null) {
            this.authDialog.restore();
        }
    }

    public String getTokenByOperator() {
        String result = null;

        try {
            SdkConfig config = SdkConfig.getInstance();
            String operator = config.getOperator();
            // Any operator string other than CMCC or CTCC leaves the result null.
            if ("CMCC".equals(operator)) {
                result = this.getCmccToken();
            } else if ("CTCC".equals(operator)) {
                result = this.getTelecomToken();
            }
        } catch (Throwable e) {
            Logger.getInstance().error(e, "[AldaVio] ==>%s");
        }

        return result;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public int getOperator() {
        return this.operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public void requestCache(final String data, final ResultCallback<CachedToken> callback) {
        this.cacheRequester.request(data, new ResultCallback<CacheResponse>() {
            public void handleCache(CacheResponse response) {
                Logger.getInstance().info("[AldaVio] ==>%s", StringUtils.builder("req cache success. data: ").append(response.getData()).toString());
                // The reporter is set in SdkConfig and the raw data cached before the caller's
                // onSuccess runs, so both are already visible inside it.
                if (response.success) {
                    ReportedCachedToken cachedToken = new ReportedCachedToken(response);
                    SdkConfig.getInstance().setReporter(cachedToken);
                    AldaVioManager.this.setCachedData(response.data);
                    callback.onSuccess(cachedToken);
                } else {
                    // A response without the success flag is reported through the caller's error
                    // path instead of onSuccess.
                    StringUtils.fail(6119145, "No cache", callback);
                }
            }

            @Override
            public void onSuccess(CacheResponse response) {
                this.handleCache(response);
            }

            @Override
            public void onError(SdkError error) {
                Logger.getInstance().info("[AldaVio] ==>%s", "req cache failed");
                callback.onError(error);
            }
        });
    }

    public String getCachedData() {
        return this.cachedData;
    }

    public void setCachedData(String cachedData) {
        this.cachedData = cachedData;
    }

    public void setNetworkEnabled(boolean networkEnabled) {
        this.networkEnabled = networkEnabled;
    }

    public interface DismissCallback {
        /**
         * 授权页关闭回调
         */
        void onClose();
    }

}

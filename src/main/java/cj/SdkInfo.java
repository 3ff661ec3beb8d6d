package cj;

import android.content.Context;

import java.util.HashMap;

import app.core.ConfigFetcher;
import app.core.SdkConfig;
import app.core.ViewRegistry;
import app.login.OneKeyController;
import callbacks.ResultCallback;
import config.NetworkConfig;
import errors.SdkError;
import log.RequestConfig;
import model.AccessToken;
import model.CachedToken;
import pagecallback.PageCallbacks;
import sdk.AppContext;

/** The one-tap login SDK's entry points, as the proxy (com.veldevia.proxy) calls them. */
public class SdkInfo {
    public static final int versionCode = 1;

    public static String getVersionName() {
        return "1.0";
    }

    /** Keeps the app's context and credentials and fetches the cloud config in the background. */
    public static void init(Context context, String appKey, String appSecret) {
        AppContext.init(context, appKey, appSecret);
        ConfigFetcher.getInstance().fetch(RequestConfig.INIT, new ResultCallback<HashMap>() {
            @Override
            public void onSuccess(HashMap result) {
            }
        });
    }

    public static void preVerify(ResultCallback<CachedToken> callback) {
        OneKeyController.getInstance().preVerify(callback);
    }

    /** Verify; the user's cancel (6119150) and other-login (6119152) come back as their own events. */
    public static void requestToken(AuthListener listener) {
        OneKeyController.getInstance().startVerify(new ResultCallback<AccessToken>() {
            @Override
            public void onSuccess(AccessToken result) {
                listener.onComplete(result);
            }

            @Override
            public void onFailure(SdkError error) {
                if (error.getCode() == 6119150) {
                    listener.onUserCanceled();
                } else if (error.getCode() == 6119152) {
                    listener.onOtherLogin();
                } else {
                    listener.onFailure(error);
                }
            }
        });
    }

    /** Close the auth page after a successful login. */
    public static void setAutoDismiss(boolean dismiss) {
        OneKeyController.getInstance().autoFinishOAuthPage(dismiss);
    }

    /** Close the auth page when the user asks for another login. */
    public static void setAutoDismissEnabled(boolean dismiss) {
        OneKeyController.getInstance().otherLoginAutoFinish(dismiss);
    }

    public static void finishAuthPage() {
        OneKeyController.getInstance().finishOAuthPage();
    }

    public static void setSettings(Settings settings) {
        Settings.Builder builder = new Settings.Builder();
        settings.initCallback(builder);
        PageCallbacks.Callbacks callbacks = new PageCallbacks.Callbacks();
        if (builder.listener1 != null) callbacks.openCallback = builder.listener1::handle;
        if (builder.listener2 != null) callbacks.customizeCallback = builder.listener2::handle;
        if (builder.listener3 != null) callbacks.closeCallback = builder.listener3::handle;
        ViewRegistry.getInstance().setStyleConfig(callbacks);
        if (builder.listener9 != null) {
            ViewRegistry.getInstance().setUiConfig((code, message) -> builder.listener9.handle(code == 6119140));
        }
    }

    public static void setUiConfig(NetworkConfig config) {
        SdkConfig.getInstance().setNetworkConfig(config);
    }

    public static void setLandUiConfig(NetworkConfig config) {
        SdkConfig.getInstance().setDataConfig(config);
    }
}

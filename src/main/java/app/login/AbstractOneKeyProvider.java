package app.login;

import android.content.Context;

import callbacks.ResultCallback;
import model.AccessToken;
import model.CachedToken;
import sdk.AppContext;
import tools.DeviceInfo;

/**
 * A carrier's one-key login: pre-fetch the number token (preVerify), then get the login token
 * through the carrier's auth page (verify). OneKeyController drives it.
 */
public abstract class AbstractOneKeyProvider {
    public Context context = AppContext.getContext();
    public DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
    public String appKey = AppContext.getAppKey();
    public String appSecret = AppContext.getAppSecret();
    /** The verify call's callback, kept for the auth page. */
    public ResultCallback<AccessToken> tokenCallback;
    /** Close the auth page after login, and after the user asks for another login. */
    public boolean autoQuitAuthPage = true;
    public boolean quitOnOtherLogin = true;

    public abstract void preGetAccessToken(ResultCallback<CachedToken> callback);

    public abstract void getAccessToken(ResultCallback<AccessToken> callback);

    public final void preVerify(ResultCallback<CachedToken> callback) {
        preGetAccessToken(callback);
    }

    public final void verify(ResultCallback<AccessToken> callback) {
        getAccessToken(callback);
    }

    public void refreshOAuthPage() {
        release();
    }

    public void finishOAuthPage() {
        quitAuth();
    }

    public void autoFinishOAuthPage(boolean autoFinish) {
        autoQuitAuthPage = autoFinish;
    }

    public void otherLoginAutoFinish(boolean autoFinish) {
        quitOnOtherLogin = autoFinish;
    }

    public void setDebugMode(boolean enabled) {
    }

    public void cancel() {
    }

    public void release() {
    }

    public void quitAuth() {
    }
}

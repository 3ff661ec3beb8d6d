package token;

import android.content.Context;

import app.core.SdkConfig;
import callbacks.ResultCallback;
import errors.ErrorCode;
import errors.SdkError;
import model.AccessToken;
import model.CachedToken;

/**
 * Turns a Unicom pre-fetched access code (SdkConfig's stored token) into the login token; type 1
 * is the Unicom SDK, 2 the Unicom Wo SDK. A cancelled request delivers nothing.
 */
public class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();
    private volatile boolean cancelled;

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public void requestToken(Context context, int type, String appKey, String appSecret, ResultCallback<AccessToken> callback) {
        cancelled = false;
        CachedToken cached = SdkConfig.getInstance().getReporter();
        if (cancelled) {
            return;
        }
        if (cached == null || !cached.isSuccess() || cached.getToken() == null) {
            callback.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR));
        } else {
            callback.onSuccess(new AccessToken(cached.getToken(), String.valueOf(type), "CUCC"));
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        cancelled = true;
    }
}

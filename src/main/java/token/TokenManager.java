package token;

import android.content.Context;

import app.core.SdkConfig;
import callbacks.ResultCallback;
import errors.ErrorCode;
import errors.SdkError;
import model.AccessToken;
import model.AccessTokenImpl;
import model.CachedTokenImpl;
import model.CachedToken;

/**
 * Turns a Unicom pre-fetched access code (SdkConfig's stored token) into the login token with the
 * masked number, as the other carriers' tokens carry it; type 1 is the Unicom SDK, 2 the Unicom Wo
 * SDK.
 */
public class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public void requestToken(Context context, int type, String appKey, String appSecret, ResultCallback<AccessToken> callback) {
        CachedToken cached = SdkConfig.getInstance().getReporter();
        if (cached == null || !cached.isSuccess() || cached.getToken() == null) {
            callback.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR));
        } else {
            String mobile = cached instanceof CachedTokenImpl ? ((CachedTokenImpl) cached).mobile
                    : cached instanceof AccessTokenImpl ? ((AccessTokenImpl) cached).mobile : null;
            callback.onSuccess(new AccessToken(cached.getToken(), mobile, "CUCC"));
        }
    }

    /** Nothing is pending between calls: a request answers at once. */
    public void cancel() {
    }

    public void release() {
    }
}

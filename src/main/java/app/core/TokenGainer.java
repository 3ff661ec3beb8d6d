/*
 * Fetches a token through ConfigLoader and, on success, saves it with ConfigStore.saveToken before
 * passing it to the caller; a failure is passed through unchanged. The refresh flag is only logged
 * and does not change the request, and a null callback is allowed.
 */
package app.core;

import callbacks.ResultCallback;
import errors.SdkError;
import log.Logger;
import aldavio.ConfigStore;

public class TokenGainer {

    public void getToken(boolean refresh, ResultCallback<String> callback) {
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "TokenGainer", "getToken", "force: " + refresh);
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "TokenGainer", "getToken", "Obtain token from server");
        new ConfigLoader().fetchToken(new ResultCallback<String>() {
            @Override
            public void onFailure(SdkError err) {
                if (callback != null) {
                    callback.onFailure(err);
                }
            }

            @Override
            public void onSuccess(String token) {
                // Saving before the callback runs means the callback already sees the new token in
                // ConfigStore.
                ConfigStore.saveToken(token);
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }
}

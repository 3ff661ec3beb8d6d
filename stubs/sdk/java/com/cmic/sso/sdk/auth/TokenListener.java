// A stand-in for China Mobile's one-key sign-in SDK (not the real SDK): its result listener.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}

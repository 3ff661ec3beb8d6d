package token;

import org.json.JSONObject;

import model.CachedToken;

/** China Mobile's getPhoneInfo answer: 103000 is success; the pre-fetch lasts two minutes. */
public class CmccAccessCodeResult extends CachedToken {
    public CmccAccessCodeResult(int i, JSONObject json) {
        int code = json == null ? i : json.optInt("resultCode", i);
        this.success = code == 103000;
        this.message = json == null ? String.valueOf(i) : json.toString();
        this.token = json == null ? null : json.optString("securityphone", null);
        this.expireTime = System.currentTimeMillis() + 120_000L;
    }
}

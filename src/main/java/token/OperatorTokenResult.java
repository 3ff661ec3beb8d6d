package token;

import org.json.JSONObject;

/** A carrier's token answer: result code, description and token. */
public class OperatorTokenResult {
    protected int resultCode;
    protected String resultDesc;
    protected String token;

    public OperatorTokenResult(int resultCode, JSONObject json) {
        this.resultCode = json == null ? resultCode : json.optInt("resultCode", resultCode);
        this.resultDesc = json == null ? null : json.optString("resultDesc", json.optString("desc"));
        this.token = json == null ? null : json.optString("token", null);
    }

    public boolean isSuccess() {
        return resultCode == 103000 && token != null && !token.isEmpty();
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getToken() {
        return token;
    }
}

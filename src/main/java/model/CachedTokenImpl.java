package model;

import org.json.JSONObject;

/** A Unicom access code answer: result code, trace id, retry count, data (JSON) and message. */
public class CachedTokenImpl extends CachedToken {
    public final int resultCode;
    public final String traceId;
    public final int retryCount;
    public String mobile;

    public CachedTokenImpl(int resultCode, String traceId, int retryCount, Object data, String msg) {
        this.resultCode = resultCode;
        this.traceId = traceId;
        this.retryCount = retryCount;
        this.message = msg;
        this.success = resultCode == 0;
        if (data != null) {
            try {
                JSONObject json = new JSONObject(String.valueOf(data));
                this.token = json.optString("accessCode");
                this.mobile = json.optString("fakeMobile");
                this.expireTime = System.currentTimeMillis() + json.optLong("exp") * 1000L;
            } catch (Exception e) {
                this.success = false;
                this.message = e.getMessage();
            }
        }
    }
}

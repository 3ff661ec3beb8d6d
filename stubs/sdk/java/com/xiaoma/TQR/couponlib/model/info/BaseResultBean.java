// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): the coupon server's
// answer, a result code and message with the answer's body.
package com.xiaoma.TQR.couponlib.model.info;

public class BaseResultBean<T> {
    private String responseCode;
    private String responseMsg;
    private T responseBody;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public T getResponseBody() {
        return responseBody;
    }
}

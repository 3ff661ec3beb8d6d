// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): the data a package purchase is
// signed with (the message id, the fields to sign and the sign).
package com.xiaoma.TQR.couponlib.model.info;

import java.util.Map;

public class ResultDataInfo {
    private String msgId;
    private String sign;
    private Map<String, String> signBodyData;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Map<String, String> getSignBodyData() {
        return signBodyData;
    }
}

// Stand-in for the ride-code vendor SDK's pay-way answer (not the real SDK).
package com.xiaoma.TQR.accountcodelib.model.vo;

import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody;

import java.util.List;

public class PayWayVo {
    private List<PayWayBody> body;

    public List<PayWayBody> getBody() {
        return body;
    }

    public void setBody(List<PayWayBody> body) {
        this.body = body;
    }
}

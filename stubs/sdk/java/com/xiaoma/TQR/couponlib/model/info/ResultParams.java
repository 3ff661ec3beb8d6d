// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): the pay parameters of a package
// order (its recharge page and pay type).
package com.xiaoma.TQR.couponlib.model.info;

import java.util.Map;

public class ResultParams {
    private Map<String, Object> params;

    public Map<String, Object> getParams() {
        return params;
    }
}

// Stand-in for the CCB pay SDK's Long Pay (app or H5) request builder (not the real SDK).
package com.ccb.ccbnetpay.platform.c_2;

import com.ccb.ccbnetpay.platform.Platform;

public class a_2 extends Platform.Builder<a_2> {
    Platform.PayStyle style = Platform.PayStyle.APP_OR_H5_PAY;

    public a_2 a(Platform.PayStyle style) {
        this.style = style;
        return this;
    }
}

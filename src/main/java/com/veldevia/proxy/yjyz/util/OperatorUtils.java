package com.veldevia.proxy.yjyz.util;

import aldavio.CarrierUtils;

/** The SIM's operator: 1 China Mobile, 2 China Unicom, 3 China Telecom, -1 none. */
public class OperatorUtils {
    public static int getCellularOperatorType() {
        return CarrierUtils.getCarrierType();
    }
}

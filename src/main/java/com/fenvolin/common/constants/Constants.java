/*
 * Persists the bound-card out id through SpUtil under one fixed key; the getter returns whatever
 * the setter last stored there.
 */
package com.fenvolin.common.constants;

import com.fenvolin.common.utils.SpUtil;

public final class Constants {
    private Constants() {
    }

    public static final Constants INSTANCE = new Constants();

    private static final String BIND_CARD_OUT_ID = "bind_card_out_id";

    public static final String getBindOutId() {
        return SpUtil.INSTANCE.getString(BIND_CARD_OUT_ID);
    }

    public static final void setBindOutId(String value) {
        SpUtil.INSTANCE.put(BIND_CARD_OUT_ID, value);
    }


}

package com.zt.paymodule.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The self-issued card's pay state kept between screens: the account's pay mode ("1" stored
 * value, "2" pay afterwards through a channel), its e-card number, the last riding code, and the
 * opening state of the two modes that the pay-mode screen shows. Values not set read as "".
 */
public class PayPrefs {
    private static PayPrefs instance;
    private final SharedPreferences prefs;

    private PayPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("xiaoma_pay", Context.MODE_PRIVATE);
    }

    public static synchronized PayPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new PayPrefs(context);
        }
        return instance;
    }

    private String get(String key) {
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value == null ? "" : value).apply();
    }

    public String getPayMode() {
        return get("payMode");
    }

    public void setPayMode(String payMode) {
        put("payMode", payMode);
    }

    public String getPayConf() {
        return get("payConf");
    }

    public void setPayConf(String payConf) {
        put("payConf", payConf);
    }

    public String getEcardNo() {
        return get("ecardNo");
    }

    public void setEcardNo(String ecardNo) {
        put("ecardNo", ecardNo);
    }

    public String getRidingCode() {
        return get("ridingCode");
    }

    public void saveRidingCode(String ridingCode) {
        put("ridingCode", ridingCode);
    }

    /** "" while stored value is not opened. */
    public String getChargeStatus() {
        return get("chargeStatus");
    }

    public void setChargeStatus(String chargeStatus) {
        put("chargeStatus", chargeStatus);
    }

    /** The mode in use: "1" stored value, "2" bank card. */
    public String getPayStatus() {
        return get("payStatus");
    }

    public void setPayStatus(String payStatus) {
        put("payStatus", payStatus);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}

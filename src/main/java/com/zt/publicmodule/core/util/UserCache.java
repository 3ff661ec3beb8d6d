package com.zt.publicmodule.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zt.publicmodule.core.Constant.AppContextHolder;

/** The gold card's last values, kept for the next start: pay mode ("0" stored value, "6" channel), balance and ride code. */
public class UserCache {
    private static final UserCache INSTANCE = new UserCache();

    public static UserCache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("xiaoma_user_cache", Context.MODE_PRIVATE);
    }

    public String getPayConf() {
        return prefs().getString("payConf", "0");
    }

    public void setPayConf(String payConf) {
        prefs().edit().putString("payConf", payConf).apply();
    }

    public void setBalance(String balance) {
        prefs().edit().putString("balance", balance).apply();
    }

    public String getQrCode() {
        return prefs().getString("qrCode", "");
    }

    public void setQrCode(String qrCode) {
        prefs().edit().putString("qrCode", qrCode).apply();
    }
}

package com.veldevia.proxy.customui;

import android.content.Context;

import com.veldevia.proxy.yjyz.login.LoginRequester;
import com.veldevia.proxy.yjyz.prelogin.PreLoginRequester;

import cj.SdkInfo;

/** The app's entry to one-tap number login: init, pre-login, login and closing the auth page. */
public class YJYZ {
    public static void init(Context context, String appKey, String appSecret) {
        SdkInfo.init(context, appKey, appSecret);
    }

    public static LoginRequester login() {
        return new LoginRequester();
    }

    public static PreLoginRequester preLogin() {
        return new PreLoginRequester();
    }

    public static void finishAuthActivity() {
        SdkInfo.finishAuthPage();
    }
}

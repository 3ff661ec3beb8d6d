package com.fenvolin.code;

import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginAccount;
import com.fenvolin.common.model.LoginInfo;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Logs a user of stubs/data/code.json in and waits for the app's asynchronous work. */
final class CodeTestSupport {
    private CodeTestSupport() {
    }

    /** The part of the app's start that these screens rely on and that BaseApp, their application here, leaves out. */
    static void startHost() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.tencent.mmkv.MMKV.initialize(app);
    }

    /**
     * Puts a user in the logged-in state the way a finished login leaves it. UserInfoManager.login
     * itself cannot run here: its follow-up requests encrypt the login name with the AES key the
     * build hides (a placeholder), so the name stays unset.
     */
    static void login(String accountId) {
        LoginAccount account = new LoginAccount();
        account.setLoginAccountId(accountId);
        LoginInfo info = new LoginInfo();
        info.setLoginToken("token-" + accountId);
        info.setLoginAccount(account);
        try {
            java.lang.reflect.Field loginInfo = UserInfoManager.class.getDeclaredField("mLoginInfo");
            java.lang.reflect.Field isLogin = UserInfoManager.class.getDeclaredField("mIsLogin");
            loginInfo.setAccessible(true);
            isLogin.setAccessible(true);
            loginInfo.set(null, info);
            isLogin.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The backend holds the session a finished login opens; a token it does not hold has expired.
        com.google.gson.JsonArray sessions = stubs.StubServer.start().list("commonSessions");
        com.google.gson.JsonPrimitive token = new com.google.gson.JsonPrimitive(info.getLoginToken());
        if (!sessions.contains(token)) sessions.add(token);
    }

    /** Runs the main looper until the condition holds (or the time is up) and returns the condition. */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        return condition.getAsBoolean();
    }

    static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10000);
    }
}

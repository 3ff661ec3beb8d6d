package com.fenvolin.bus.memodule.net.api;

import android.os.Handler;
import android.os.Looper;

import com.fenvolin.common.BuildConfig;
import com.google.gson.JsonObject;
import com.zt.publicmodule.core.net.Envelope;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The me module's account server: SMS codes, whether a number is registered, registration,
 * passwords and password login, and profile changes.
 * Requests are posted as JSON on a background thread; the answer's data (JSON text) or the
 * server's message reaches the callback on the main thread.
 */
public class SmsCodeManager {
    private static final SmsCodeManager INSTANCE = new SmsCodeManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The answer of one request. */
    public abstract static class Callback {
        public abstract void onSuccess(String data);

        public abstract void onFailure(String message);
    }

    public static SmsCodeManager getInstance() {
        return INSTANCE;
    }

    /** Sends a code to the phone for an operation (register, forget_pwd, reset_pwd_after_login, ...). */
    public void requestVerificationCode(String phone, String operation, Callback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("operation", operation);
        post("memodule/sms/code", body, callback);
    }

    /** Whether the number has an account; the data holds "registered". */
    public void checkPhone(String phone, Integer type, Callback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("type", type);
        post("memodule/user/checkPhone", body, callback);
    }

    /**
     * Registers the phone with a password, or sets a new one (forget_pwd, reset_pwd_after_login),
     * with the code texted for that operation.
     */
    public void setPassword(String operation, String phone, String code, String password, Callback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("operation", operation);
        body.addProperty("phone", phone);
        body.addProperty("code", code);
        body.addProperty("password", password);
        post("memodule/user/password", body, callback);
    }

    /** Logs in with the number and password; the data is the account. */
    public void login(String phone, String password, Callback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("password", password);
        post("memodule/user/login", body, callback);
    }

    /** Saves the account's nickname (and the other profile fields as they are); the data is the account. */
    public void updateUserInfo(String loginAccountId, String nickName, String loginName, String avatar, Callback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("loginAccountId", loginAccountId);
        body.addProperty("nickName", nickName);
        body.addProperty("loginName", loginName);
        body.addProperty("avatar", avatar);
        post("memodule/user/update", body, callback);
    }

    private void post(String path, JsonObject json, Callback callback) {
        executor.execute(() -> {
            String data = null;
            String message;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.HOST + path).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                    data = Envelope.read(in).toString();
                    message = null;
                } finally {
                    c.disconnect();
                }
            } catch (Envelope.Refused e) {
                message = e.getMessage();
            } catch (Exception e) {
                message = "网络异常，请稍后重试";
            }
            final String d = data;
            final String m = message;
            main.post(() -> {
                if (d != null) {
                    callback.onSuccess(d);
                } else {
                    callback.onFailure(m);
                }
            });
        });
    }
}

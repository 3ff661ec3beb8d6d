package com.zt.publicmodule.core.net.api;

import android.os.Handler;
import android.os.Looper;

import com.fenvolin.common.BuildConfig;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app server's content blocks of a mode (e.g. "MODE55", the ride-code page's banners), asked
 * for on a background thread; the answer's text reaches the callback on the main thread, or null
 * where there was none.
 */
public class ModeApi {
    public interface Callback {
        void onResult(String body);
    }

    private static final ModeApi INSTANCE = new ModeApi();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ModeApi getInstance() {
        return INSTANCE;
    }

    public void request(String code, Callback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        executor.execute(() -> {
            String text = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.HOST + "app/v2/common/block/listByCode").openConnection();
                try {
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    if (c.getResponseCode() < 400) {
                        try (InputStream in = c.getInputStream()) {
                            ByteArrayOutputStream buf = new ByteArrayOutputStream();
                            byte[] chunk = new byte[4096];
                            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                            text = buf.toString("UTF-8");
                        }
                    }
                } finally {
                    c.disconnect();
                }
            } catch (Exception ignored) {
                // no answer: the callback gets null
            }
            final String answer = text;
            main.post(() -> callback.onResult(answer));
        });
    }
}

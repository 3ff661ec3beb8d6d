// Stand-in for the transport of the ride-code vendor SDK (not the real SDK): posts JSON to the
// vendor host the app is configured with (BuildConfig.TQR_*_HOST) on a background thread and
// reads the {success, msg{code,message}, data} answer.
package com.xiaoma.TQR;

import com.fenvolin.common.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TqrHttp {
    public static final String OK = "00000";
    /** No network or no answer. */
    public static final String NO_NETWORK = "00001";

    public interface Callback {
        void onAnswer(JsonElement data);

        void onError(String code, String message);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Gson GSON = new Gson();

    private TqrHttp() {
    }

    public static String accountHost() {
        return BuildConfig.TQR_ACCOUNT_CODE_HOST;
    }

    public static String rideHost() {
        return BuildConfig.TQR_RIDE_CODE_HOST;
    }

    /** Posts params to host + path; the callback runs on the SDK's thread. */
    public static void post(String host, String path, Map<String, ?> params, Callback callback) {
        EXECUTOR.execute(() -> {
            JsonObject answer;
            try {
                answer = call(host, path, params);
            } catch (Exception e) {
                callback.onError(NO_NETWORK, String.valueOf(e.getMessage()));
                return;
            }
            if (answer.has("success") && answer.get("success").getAsBoolean()) {
                callback.onAnswer(answer.get("data"));
            } else {
                JsonObject msg = answer.has("msg") ? answer.getAsJsonObject("msg") : new JsonObject();
                callback.onError(msg.has("code") ? msg.get("code").getAsString() : NO_NETWORK,
                        msg.has("message") ? msg.get("message").getAsString() : "");
            }
        });
    }

    private static JsonObject call(String host, String path, Map<String, ?> params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(GSON.toJson(params).getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }
}

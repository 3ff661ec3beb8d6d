package com.fenvolin.bus.homemodule.net.api;

import android.os.Handler;
import android.os.Looper;

import com.fenvolin.common.BuildConfig;
import com.zt.publicmodule.core.net.Envelope;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The real-time bus server of the older home module. Requests run on a background thread; the
 * answer's data, as JSON text, or the server's message reaches the callback on the main thread.
 */
public class RealBusDataApi {
    private static final RealBusDataApi INSTANCE = new RealBusDataApi();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The answer of one request. */
    public abstract static class Callback {
        public abstract void onSuccess(String data);

        public abstract void onFailure(String message);
    }

    public static RealBusDataApi getInstance() {
        return INSTANCE;
    }

    /** The lines that stop at a stop, each both ways, with the stops to the nearest coming bus. */
    public void getStopLines(String stopId, Callback callback) {
        get("homemodule/bus/stop/lines?stopId=" + encode(stopId), callback);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void get(String path, Callback callback) {
        executor.execute(() -> {
            String data = null;
            String message;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.HOST + path).openConnection();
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

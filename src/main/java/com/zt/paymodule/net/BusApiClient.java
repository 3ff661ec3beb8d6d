package com.zt.paymodule.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zt.publicmodule.core.net.bean.ResultEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Client of the pay module's own server (the bus-pay host). Requests go out as JSON on a
 * background thread; the answer body is handed to the callback on the main thread. The host the
 * callers name is replaced by the setting app.BUSPAY_HOST where one is given.
 */
public class BusApiClient {
    static final String DEFAULT_HOST = "https://app.buspay.example/";
    private static final BusApiClient INSTANCE = new BusApiClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static BusApiClient getInstance() {
        return INSTANCE;
    }

    static String resolve(String url) {
        String host = System.getProperty("app.BUSPAY_HOST");
        if (host != null && url.startsWith(DEFAULT_HOST)) {
            return host + url.substring(DEFAULT_HOST.length());
        }
        return url;
    }

    /** Saves the self-issued card's real-name data of a user. */
    public void saveCertification(String url, String userId, String name, String idCard, String mobile,
                                  String bankCard, Callback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("name", name);
        body.addProperty("idCard", idCard);
        body.addProperty("mobile", mobile);
        body.addProperty("bankCard", bankCard);
        post(resolve(url), body.toString(), callback);
    }

    /**
     * One page (10 rows) of the logged-in user's ride records, newest first; queryMonth is the
     * month picker's label, or null for all months.
     */
    public void queryTakeBusRecords(int pageNum, String queryMonth, Callback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("loginAccountId", com.zt.publicmodule.core.util.UserManager.getInstance().getUserId());
        body.addProperty("pageNum", pageNum);
        body.addProperty("pageSize", 10);
        body.addProperty("queryMonth", queryMonth(queryMonth));
        post(resolve(DEFAULT_HOST + "app/v2/qrcode/order/list"), body.toString(), callback);
    }

    interface GoldCardApi {
        @retrofit2.http.POST("app/v2/belrifen/realNameAuth")
        retrofit2.Call<ResultEntity<String>> realNameAuth(@retrofit2.http.Body okhttp3.RequestBody body);
    }

    /** Hands the gold card's real-name sign body (RidingCode.realNameSignBodyData) to the server; answered on the main thread. */
    public void realNameAuth(String signBodyData, retrofit2.Callback<ResultEntity<String>> callback) {
        new retrofit2.Retrofit.Builder().baseUrl(resolve(DEFAULT_HOST)).callbackExecutor(main::post)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
                .create(GoldCardApi.class)
                .realNameAuth(okhttp3.RequestBody.create(signBodyData, okhttp3.MediaType.get("application/json; charset=utf-8")))
                .enqueue(callback);
    }

    /** The signed pay string of an order's pay data. */
    public void requestPayInfo(String payData, Callback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("payData", payData);
        post(resolve(DEFAULT_HOST + "app/v2/ccb/payInfo"), body.toString(), callback);
    }

    /** Hands a package purchase's signed fields to the bus-pay server, which answers its order's state. */
    public void sendSignData(java.util.Map<String, String> signBodyData, Callback<String> callback) {
        post(resolve(DEFAULT_HOST + "app/v2/coupon/signData"), new com.google.gson.Gson().toJson(signBodyData), callback);
    }

    /** A finished payment's result, as JSON. */
    public void submitPayment(String json, Callback<String> callback) {
        post(resolve(DEFAULT_HOST + "app/v2/ccb/payResult"), json, callback);
    }

    /** The server's month ("yyyy-MM") of the month picker's label ("2024年5月1日"); "" for none. */
    static String queryMonth(String label) {
        if (label == null) return "";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})年(\\d{1,2})月").matcher(label);
        return m.find() ? String.format(java.util.Locale.ROOT, "%s-%02d", m.group(1), Integer.parseInt(m.group(2))) : label;
    }

    private void post(final String url, final String json, final Callback<String> callback) {
        executor.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try {
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                    int status = c.getResponseCode();
                    InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    if (in != null) {
                        try {
                            byte[] chunk = new byte[4096];
                            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                        } finally {
                            in.close();
                        }
                    }
                    final String text = buf.toString("UTF-8");
                    final Response response = new Response(url, status, c.getResponseMessage(),
                            Collections.emptyList(), new TypedByteArray("application/json", buf.toByteArray()));
                    if (status >= 200 && status < 300) {
                        main.post(() -> callback.success(text, response));
                    } else {
                        main.post(() -> callback.failure(RetrofitError.httpError(url, response, null, String.class)));
                    }
                } finally {
                    c.disconnect();
                }
            } catch (IOException e) {
                main.post(() -> callback.failure(RetrofitError.networkError(url, e)));
            }
        });
    }

    // --- ride-code tabs (takebus) ---

    /** The logged-in user's ride cards. */
    public void queryCardList(Callback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("loginAccountId", com.zt.publicmodule.core.util.UserManager.getInstance().getUserId());
        post(resolve(DEFAULT_HOST + "app/v2/buscard/list"), body.toString(), callback);
    }

    /** The Alipay-inside card a device holds for the logged-in user to claim. */
    public void getCardInfo(String deviceId, Callback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("loginAccountId", com.zt.publicmodule.core.util.UserManager.getInstance().getUserId());
        body.addProperty("deviceId", deviceId);
        post(resolve(DEFAULT_HOST + "app/v2/buscard/info"), body.toString(), callback);
    }

    /** Sets the logged-in user's Alipay-inside card to a state of RefundCardRequestBody. */
    public void updateCardStatus(String cardStatus, Callback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("loginAccountId", com.zt.publicmodule.core.util.UserManager.getInstance().getUserId());
        body.addProperty("cardStatus", cardStatus);
        post(resolve(DEFAULT_HOST + "app/v2/buscard/status"), body.toString(), callback);
    }

    /** The card issuer's signature over the ride-code SDK's sign body of the logged-in user. */
    public void selfAuth(String signBody, Callback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", com.zt.publicmodule.core.util.UserManager.getInstance().getUserId());
        body.addProperty("body", signBody);
        post(resolve(DEFAULT_HOST + "app/v2/qrcode/user/cardIssuerSign"), body.toString(), callback);
    }

    /** The state of the user's self-issued card: its status, or no data where it has none. */
    public void queryCardStatus(String userId, Callback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("loginAccountId", userId);
        post(resolve(DEFAULT_HOST + "app/v2/qrcode/user/cardStatus"), body.toString(), callback);
    }

    /** The server's signature over the e-card (stored value) sign-up body of the logged-in user. */
    public void requestECardSign(String signBody, Callback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("loginAccountId", com.zt.publicmodule.core.util.UserManager.getInstance().getUserId());
        body.addProperty("body", signBody);
        post(resolve(DEFAULT_HOST + "app/v2/qrcode/user/ecardSign"), body.toString(), callback);
    }
}

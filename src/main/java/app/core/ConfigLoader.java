package app.core;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import aldavio.CarrierUtils;
import cache.AldaVioManager;
import callbacks.ResultCallback;
import errors.ErrorCode;
import errors.SdkError;
import log.Logger;
import model.CacheResponse;
import report.ReportParams;
import tools.JsonMapConverter;

/**
 * The one-tap login SDK's calls to its server: the cloud config, the cache server's number token,
 * the server token and the event reports. Each call is a JSON POST of ParamBuilder's parameters, answered with
 * {success, msg{code,message}, data}; it runs on the caller's (worker) thread.
 */
public class ConfigLoader {

    public void requestConfig(ResultCallback<HashMap> callback) {
        try {
            JSONObject body = json(ParamBuilder.getInstance().buildInitParams());
            body.put("operator", CarrierUtils.getOperatorName());
            JSONObject data = post(UrlBuilder.getBaseUrl(2) + "config", body).optJSONObject("data");
            if (data == null) {
                callback.onError(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR));
            } else {
                callback.onSuccess(JsonMapConverter.toMap(data));
            }
        } catch (SdkError e) {
            callback.onError(e);
        } catch (Exception e) {
            callback.onError(new SdkError(ErrorCode.C_NETWORK_ERROR, e));
        }
    }

    /** Asks the cache server for a number token; data is the carrier's token (may be null). */
    public void request(String data, ResultCallback<CacheResponse> callback) {
        String url = AldaVioManager.getInstance().getToken();
        url = TextUtils.isEmpty(url) ? UrlBuilder.getBaseUrl(3) + "cache" : CarrierUtils.resolveUrl(url);
        try {
            JSONObject body = json(ParamBuilder.getInstance().buildCacheParams(data));
            CacheResponse response = new CacheResponse();
            JSONObject out;
            try {
                out = post(url, body).optJSONObject("data");
            } catch (SdkError refused) {
                out = null;
            }
            response.success = out != null && !TextUtils.isEmpty(out.optString("token"));
            if (response.success) {
                response.data = out.optString("token");
                response.phone = out.optString("phone");
                response.expire = out.optLong("expire");
            }
            callback.onSuccess(response);
        } catch (Exception e) {
            callback.onError(new SdkError(ErrorCode.C_NETWORK_ERROR, e));
        }
    }

    public void fetchToken(ResultCallback<String> callback) {
        try {
            JSONObject body = json(ParamBuilder.getInstance().buildCommonParams());
            JSONObject data = post(UrlBuilder.getBaseUrl(2) + "token", body).optJSONObject("data");
            String token = data == null ? null : data.optString("token", null);
            if (TextUtils.isEmpty(token)) {
                callback.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_SERVER_TOKEN_ERR));
            } else {
                callback.onSuccess(token);
            }
        } catch (SdkError e) {
            callback.onFailure(e);
        } catch (Exception e) {
            callback.onFailure(new SdkError(ErrorCode.C_NETWORK_ERROR, e));
        }
    }

    /** Sends one event report; a failed upload is only logged. */
    public void report(ReportParams params) {
        try {
            JSONObject body = json(ParamBuilder.getInstance().buildLogParams(params));
            post(UrlBuilder.getBaseUrl(2) + "log", body);
        } catch (Exception e) {
            Logger.getInstance().error(e, "[AldaVio] ==>%s", "report failed");
        }
    }

    private static JSONObject json(HashMap<String, Object> params) throws Exception {
        return new JSONObject(JsonMapConverter.toJson(params));
    }

    /** The answer's envelope; an envelope with success=false becomes an SdkError of its code. */
    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        int status;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            int timeout = SdkConfig.getInstance().getDataTimeout();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                try (InputStream i = in) {
                    byte[] b = new byte[4096];
                    int n;
                    while ((n = i.read(b)) > 0) buf.write(b, 0, n);
                }
            }
        } finally {
            conn.disconnect();
        }
        if (status >= 400) {
            throw new SdkError(ErrorCode.C_NETWORK_ERROR.code, "HTTP " + status);
        }
        JSONObject envelope = new JSONObject(buf.toString("UTF-8"));
        if (!envelope.optBoolean("success")) {
            JSONObject msg = envelope.optJSONObject("msg");
            int code = msg == null ? ErrorCode.C_RESPONSE_DATA_ABNORMAL.code : msg.optInt("code", ErrorCode.C_RESPONSE_DATA_ABNORMAL.code);
            throw new SdkError(code, msg == null ? "" : msg.optString("message"));
        }
        return envelope;
    }
}

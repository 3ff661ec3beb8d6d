/*
 * Static helpers for the transit SDK, most reading the shared AppConstants.SDK_CONFIG. They check
 * that the config is complete, encrypt and decrypt strings with AES-CBC and Base64, and map city
 * codes "0" to "3" to names, FAQ pages and per-environment server bases. They also build request
 * data: signing flattens parameters into a sorted key=value string that RsaSigner signs with the
 * private key it loads, and buildJsonBody wraps a map as JSON.
 */
package metro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.bridato.zyhmetrosdk.R;
import org.bridato.zyhmetrosdk.app.AppConstants;
import org.bridato.zyhmetrosdk.bean.MetroSDKConfig;
import org.bridato.zyhmetrosdk.utils.UserManager;
import org.json.JSONObject;

public class MetroUtils {


    public static MutableLiveData<Boolean> resultLiveData = new MutableLiveData<Boolean>();

    /**
     * Fields are checked in a fixed order and the message names the first one that is null or
     * empty; an empty string means every field is set.
     */
    public static String validateConfig() {
        MetroSDKConfig config = AppConstants.SDK_CONFIG;
        if (TextUtils.isEmpty(config.getAppId())) {
            return "缺少appId";
        }
        if (TextUtils.isEmpty(config.getAppKey())) {
            return "缺少appKey";
        }
        if (TextUtils.isEmpty(config.getCityCode())) {
            return "缺少CityCode";
        }
        if (TextUtils.isEmpty(config.getChannelUserId())) {
            return "缺少ChannelUserId";
        }
        if (TextUtils.isEmpty(config.getMobile())) {
            return "缺少Mobile";
        }
        if (TextUtils.isEmpty(config.getCertType())) {
            return "缺少CertType";
        }
        if (TextUtils.isEmpty(config.getCertName())) {
            return "缺少CertName";
        }
        if (TextUtils.isEmpty(config.getCertNo())) {
            return "缺少CertNo";
        }
        return "";
    }

    /**
     * The key's ASCII bytes must be 16, 24 or 32 long for AES. Any failure, such as bad Base64, a
     * wrong key length or bad padding, is logged and yields "", so an empty result cannot be told
     * apart from an empty plaintext.
     */
    public static String aesDecrypt(String secret, String key) {
        try {
            @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is a fixed literal, so only ciphertext made with that same IV decrypts
            // correctly.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"), new IvParameterSpec("SH8ESeZeiq7Exdol".getBytes()));
            byte[] decrypt = cipher.doFinal(Base64.decode(secret, Base64.DEFAULT));
            return new String(decrypt, StandardCharsets.UTF_8);
        } catch (Exception e) {
            MetroLog.logError(Log.getStackTraceString(e),"decrypt");
            return "";
        }
    }

    /**
     * The iv string's bytes must be exactly 16 long, the AES block size; failures are logged and
     * give "". The output is one-line Base64, which the DEFAULT decoding in aesDecrypt also
     * accepts.
     */
    public static String aesEncrypt(String plainText, String key, String iv) {
        try {
            @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"), new IvParameterSpec(iv.getBytes()));
            byte[] encrypt = cipher.doFinal(plainText.getBytes());
            return Base64.encodeToString(encrypt, Base64.NO_WRAP);
        } catch (Exception e) {
            MetroLog.logError(Log.getStackTraceString(e),"encrypt");
            return "";
        }
    }

    /**
     * Unknown or null codes give "", since calling equals on a literal never throws.
     */
    public static String getCityName(Context context, String cityCode) {

        if ("0".equals(cityCode)) {
            return context.getString(R.string.city_xa);
        } else if ("1".equals(cityCode)) {
            return context.getString(R.string.city_cd);
        } else if ("2".equals(cityCode)) {
            return context.getString(R.string.city_zz);
        } else if ("3".equals(cityCode)) {
            return context.getString(R.string.city_ty);
        } else {
            return "";
        }
    }

    /**
     * Codes 0 to 2 share one FAQ base and differ only by route name, while code 3 uses its own
     * page; each non-empty result ends with "?", and unknown codes give "".
     */
    public static String getFaqUrl() {

        String cityCode = AppConstants.SDK_CONFIG.getCityCode();
        if ("0".equals(cityCode)) {
            return getXaFaqBaseUrl() + "xaFrequentlyAskedQuestion?";
        } else if ("1".equals(cityCode)) {
            return getXaFaqBaseUrl() + "cdFrequentlyAskedQuestion?";
        } else if ("2".equals(cityCode)) {
            return getXaFaqBaseUrl() + "zzFrequentlyAskedQuestion?";
        } else if ("3".equals(cityCode)) {
            return getTyFaqUrl() + "?";
        } else {
            return "";
        }


    }

    /**
     * Keeps the first and last characters and stars the rest: "abcde" gives "a***e" and "ab" gives
     * "a*". Empty input gives "" and null throws NullPointerException.
     */
    public static String maskString(String s) {
        String result = "";
        int len = s.length();
        if (len == 1) {
            return s;
        } else if (len == 2) {
            return "" + s.charAt(0) + "*";

        } else if (len > 2) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < len - 1; i++) {
                sb.append("*");
            }
            result = "" + s.charAt(0) + sb.toString() + s.charAt(len - 1);
        }
        return result;
    }

    /**
     * A null payMethod throws NullPointerException; any code other than the two listed gets the
     * generic label.
     */
    public static String getPayMethodName(Context context,String payMethod) {
        if (payMethod.equals("102")) {
            return context.getString(R.string.pay_method_wx);
        } else if (payMethod.equals("101")) {
            return context.getString(R.string.pay_method_ali);
        } else {
            return context.getString(R.string.pay_method);
        }
    }

    /**
     * 按键名排序拼接参数后做RSA签名
     */

    public static String signRequestOptionalToken(Map<String, ?> request, long timeStamp, String nonceStr, boolean withToken) {
        Map<String, String> params = new HashMap<>();
        if (request != null) {
            for (Map.Entry<String, ?> e : request.entrySet()) {
                // String.valueOf turns numbers and booleans into their text, which is what gets
                // signed.
                params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        // The fixed fields go in after the caller's entries, so they replace any caller value
        // under the same key; a null nonce falls back to a literal default.
        params.put("appid", AppConstants.SDK_CONFIG.getAppId());
        params.put("version", "2.0.1.2");
        params.put("timestamp", timeStamp + "");
        params.put("noncestr", nonceStr == null ? "ndgyekhg8235la6f7354197600124561" : nonceStr);
        params.put("platform", "android");
        String token = UserManager.INSTANCE.getToken();
        if (withToken && !TextUtils.isEmpty(token)) {
            params.put("token", token);
        }


        List<String> keysList = new ArrayList<>(params.keySet());
        // Natural String order is case-sensitive, with uppercase keys before lowercase. For
        // request {b=2, a=1} the order is a, appid, b, noncestr, platform, timestamp, token,
        // version, giving "a=1&appid=…&b=2&…".
        Collections.sort(keysList);
        StringBuilder paramsBuilder = new StringBuilder();
        for (int i = 0; i < keysList.size(); i++) {
            String key = keysList.get(i);
            String value = params.get(key);
            // Entries with a null or empty value, such as an unset appid, are left out of the
            // signed text.
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (i != 0) {
                paramsBuilder.append("&");
            }

            paramsBuilder.append(key);
            paramsBuilder.append("=");
            paramsBuilder.append(value);
        }
        return RsaSigner.signWithRsa(paramsBuilder.toString());
    }

    /**
     * Signs with the stored token included whenever one is present.
     */
    public static String signRequest(Map<String, ?> params, long timeStamp, String nonceStr) {
        return signRequestOptionalToken(params, timeStamp, nonceStr, true);
    }

    /**
     * Each base-URL getter picks a test or production host from AppConstants.isDebug.
     */
    public static String getXaFaqBaseUrl() {
        if (AppConstants.isDebug) {
            return "https://test-a.transit-platform.example/platform/op/xianH5/frequently-asked-question/index.html#/";
        } else {
            return "https://a.transit-platform.example/platform/op/xianH5/frequently-asked-question/index.html#/";
        }
    }

    public static String getTyFaqUrl() {
        if (AppConstants.isDebug) {
            return "https://h5-test-b.transit-platform.example:40443/#/question";
        } else {
            return "https://h5.city-b-transit.example/#/question";
        }
    }

    public static String getTyApiBaseUrl() {
        // The setting app.METRO_HOST points the service at another server (this machine's, in tests).
        String host = System.getProperty("app.METRO_HOST");
        // The property overrides the debug flag and is returned exactly as given.
        if (host != null) {
            return host;
        }
        if (AppConstants.isDebug) {
            return "http://203.0.113.10:30101/ty/";
        } else {
            return "https://api.city-b-transit.example/ty/";
        }
    }

    public static String getXaBaseUrl() {
        if (AppConstants.isDebug) {
            return "https://test-a.transit-platform.example/";
        }
        return "https://a.transit-platform.example/";
    }

    public static String getZzBaseUrl() {
        if (AppConstants.isDebug) {
            return "https://test-c.transit-platform.example/";
        }
        return "https://c.transit-platform.example/";
    }

    public static String getCdBaseUrl() {
        if (AppConstants.isDebug) {
            return "https://test.city-d-rail.example/";
        }
        return "https://app.city-d-rail.example/";
    }


    /**
     * The map is serialised as a JSON object string and sent with media type application/json.
     */
    public static RequestBody buildJsonBody(Map<String, ?> paramMap) {
        return RequestBody.create(MediaType.parse("application/json"), new JSONObject(paramMap).toString());
    }

    /**
     * An unknown city code fills the title's placeholder with "".
     */
    public static String getMetroTitle(Context context, String cityCode) {
        return context.getString(R.string.metro, MetroUtils.getCityName(context, cityCode));
    }


    public static boolean isXaCity() {
        return "0".equals(AppConstants.SDK_CONFIG.getCityCode());
    }




}

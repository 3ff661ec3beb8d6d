// Stand-in for the ride-code vendor SDK's riding-code API (not the real SDK). It keeps, per user,
// the code key the vendor host hands out (com.belrifen.lib's UpdateKeyBody) and the issuer
// signature the app's backend gives (com.belrifen.lib's UpdateCardIssuerBody), and builds each
// ride code offline from them:
//   01 | len | userId | issue time (4 bytes, s) | len | issuer signature | ECDSA-SHA256 of all before
// returned as upper-case hex.
package com.xiaoma.TQR.ridingcodelib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrifen.lib.model.body.UpdateCardIssuerBody;
import com.belrifen.lib.model.body.UpdateKeyBody;
import com.google.gson.JsonElement;
import com.xiaoma.TQR.TqrHttp;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultDataInfo;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultRidingCode;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Collections;

public class RidingCode {
    public static final String OK = "00000";
    public static final String BAD_PARAMS = "00011";
    /** No code key for the user. */
    public static final String NO_KEY = "00003";
    /** The code key has expired. */
    public static final String KEY_EXPIRED = "00004";
    /** No (valid) issuer signature. */
    public static final String NO_ISSUER_SIGN = "00010";

    @SuppressLint("StaticFieldLeak")
    private static RidingCode instance;
    private final SharedPreferences prefs;

    private RidingCode(Context context) {
        prefs = context.getSharedPreferences("tqr_riding_code", Context.MODE_PRIVATE);
    }

    public static synchronized RidingCode getInstance(Context context) {
        if (instance == null) instance = new RidingCode(context.getApplicationContext());
        return instance;
    }

    public ResultRidingCode riseRidingCode(String userId) {
        if (TextUtils.isEmpty(userId)) return new ResultRidingCode(BAD_PARAMS, null);
        prefs.edit().putString("user", userId).apply();
        UpdateKeyBody key = read("key_" + userId, UpdateKeyBody.class);
        if (key == null || key.getPrivateKey().isEmpty()) return new ResultRidingCode(NO_KEY, null);
        if (Long.parseLong(key.getKeyEffectiveTime()) < System.currentTimeMillis()) {
            return new ResultRidingCode(KEY_EXPIRED, null);
        }
        UpdateCardIssuerBody issuer = read("issuer_" + userId, UpdateCardIssuerBody.class);
        if (issuer == null || !signBody(userId, key, issuer.getAppKey()).equals(issuer.getTransId())) {
            return new ResultRidingCode(NO_ISSUER_SIGN, null);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] user = userId.getBytes(StandardCharsets.UTF_8);
            byte[] sign = hex(issuer.getSignData());
            out.write(1);
            out.write(user.length);
            out.write(user);
            out.write(ByteBuffer.allocate(4).putInt((int) (System.currentTimeMillis() / 1000)).array());
            out.write(sign.length);
            out.write(sign);
            PrivateKey privateKey = KeyFactory.getInstance("EC")
                    .generatePrivate(new PKCS8EncodedKeySpec(hex(key.getPrivateKey())));
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign(privateKey);
            signer.update(out.toByteArray());
            out.write(signer.sign());
            return new ResultRidingCode(OK, hex(out.toByteArray()));
        } catch (Exception e) {
            return new ResultRidingCode(NO_KEY, null);
        }
    }

    /** Whether userId has an e-card: its account on the account host holds an e-card number. */
    public void judgeOpenECard(String userId, OnRidingCodeListener listener) {
        if (TextUtils.isEmpty(userId)) {
            listener.onFail(BAD_PARAMS, "传入参数不合法");
            return;
        }
        TqrHttp.post(TqrHttp.accountHost(), "tqr/account/info", Collections.singletonMap("accountNo", userId),
                new TqrHttp.Callback() {
                    @Override
                    public void onAnswer(JsonElement data) {
                        JsonElement ecardNo = data != null && data.isJsonObject() ? data.getAsJsonObject().get("ecardNo") : null;
                        if (ecardNo == null || ecardNo.isJsonNull() || ecardNo.getAsString().isEmpty()) {
                            listener.onFail("00001", "电子卡未开通");
                        } else {
                            listener.onSuccess(OK, "", ecardNo.getAsString());
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        listener.onFail(code, message);
                    }
                });
    }

    /** Fetches a fresh code key from the vendor ride host for the user last named (code, sign body or key sign body). */
    public void updateKeyData(OnRidingCodeListener listener) {
        String userId = prefs.getString("user", "");
        if (userId.isEmpty()) {
            listener.onFail(BAD_PARAMS, "传入参数不合法");
            return;
        }
        TqrHttp.post(TqrHttp.rideHost(), "tqr/ridingcode/updateKey", Collections.singletonMap("userId", userId),
                new TqrHttp.Callback() {
                    @Override
                    public void onAnswer(JsonElement data) {
                        UpdateKeyBody key = TqrHttp.GSON.fromJson(data, UpdateKeyBody.class);
                        if (key == null || key.getPrivateKey().isEmpty()) {
                            listener.onFail(NO_KEY, "密钥更新失败");
                            return;
                        }
                        prefs.edit().putString("key_" + userId, TqrHttp.GSON.toJson(key)).apply();
                        listener.onSuccess(OK, "", key.getKeyEffectiveTime());
                    }

                    @Override
                    public void onError(String code, String message) {
                        listener.onFail(code, message);
                    }
                });
    }

    /**
     * The data the card issuer signs: signParamData names the user and the custom content,
     * signBodyData is the SHA-256 (hex) of the user, the user's public key and the custom content.
     */
    public ResultDataInfo updateCardIssuerSignBodyDataWithCustomContent(String userId, String customContent) {
        if (TextUtils.isEmpty(userId)) return new ResultDataInfo(BAD_PARAMS, null, null);
        prefs.edit().putString("user", userId).apply();
        UpdateKeyBody key = read("key_" + userId, UpdateKeyBody.class);
        if (key == null || key.getPrivateKey().isEmpty()) return new ResultDataInfo(NO_KEY, null, null);
        String content = customContent == null ? "" : customContent;
        return new ResultDataInfo(OK, userId + "|" + content, signBody(userId, key, content));
    }

    /**
     * The data the card issuer signs to open the user's e-card (stored value): signBodyData is the
     * SHA-256 (hex) of the user and "ECARD".
     */
    public ResultDataInfo applyECardSignBodyData(String userId) {
        if (TextUtils.isEmpty(userId)) return new ResultDataInfo(BAD_PARAMS, null, null);
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return new ResultDataInfo(OK, userId + "|ECARD", hex(md.digest((userId + "|ECARD").getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the issuer's signature (veriData) over the sign body of signParam. */
    public void updateCardIssuerDataWithCustomContent(String signParam, String veriData, String publicKey,
                                                      OnRidingCodeListener listener) {
        int bar = signParam == null ? -1 : signParam.indexOf('|');
        if (bar <= 0 || TextUtils.isEmpty(veriData) || !veriData.matches("([0-9A-Fa-f]{2})+")) {
            listener.onFail(NO_ISSUER_SIGN, "发卡方签名无效");
            return;
        }
        String userId = signParam.substring(0, bar);
        UpdateKeyBody key = read("key_" + userId, UpdateKeyBody.class);
        if (key == null) {
            listener.onFail(NO_KEY, "无密钥");
            return;
        }
        UpdateCardIssuerBody issuer = new UpdateCardIssuerBody();
        issuer.setAppKey(signParam.substring(bar + 1));
        issuer.setTransId(signBody(userId, key, issuer.getAppKey()));
        issuer.setSignData(veriData);
        issuer.setServerTime(String.valueOf(System.currentTimeMillis()));
        prefs.edit().putString("issuer_" + userId, TqrHttp.GSON.toJson(issuer)).apply();
        listener.onSuccess(OK, "", veriData);
    }

    /** The older form without custom content: the issuer signs the user and the user's public key. */
    public ResultDataInfo updateCardIssuerSignBodyData(String userId) {
        return updateCardIssuerSignBodyDataWithCustomContent(userId, "");
    }

    /** The older form without custom content. */
    public void updateCardIssuerData(String signParam, String veriData, String publicKey, OnRidingCodeListener listener) {
        updateCardIssuerDataWithCustomContent(signParam, veriData, publicKey, listener);
    }

    /** Names the user whose code key the next updateKeyData fetches. */
    public ResultDataInfo updateKeySignBodyData(String userId, String publicKey) {
        if (TextUtils.isEmpty(userId)) return new ResultDataInfo(BAD_PARAMS, null, null);
        prefs.edit().putString("user", userId).apply();
        return new ResultDataInfo(OK, userId, userId);
    }

    /**
     * Signs bodyData (SHA256withECDSA, upper-case hex) with privateKey, a PKCS#8 EC key in hex;
     * "" when the key is missing or not such a key.
     */
    public String sign(String bodyData, String privateKey) {
        if (TextUtils.isEmpty(bodyData) || TextUtils.isEmpty(privateKey)) return "";
        try {
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign(KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(hex(privateKey))));
            signer.update(bodyData.getBytes(StandardCharsets.UTF_8));
            return hex(signer.sign());
        } catch (Exception e) {
            return "";
        }
    }

    private static String signBody(String userId, UpdateKeyBody key, String content) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update((userId + "|" + key.getPublicKeyX() + "|" + key.getPublicKeyY() + "|" + content)
                    .getBytes(StandardCharsets.UTF_8));
            return hex(md.digest());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> T read(String name, Class<T> type) {
        String json = prefs.getString(name, null);
        return json == null ? null : TqrHttp.GSON.fromJson(json, type);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    static byte[] hex(String text) {
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return out;
    }
}

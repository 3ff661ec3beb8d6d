package com.belrifen.lib.d;

import android.content.Context;

import com.belrifen.lib.OnRidingCodeListener;
import com.belrifen.lib.crypto.core.HexUtils;
import com.belrifen.lib.e.JsonParser;
import com.belrifen.lib.e.PreferenceStore;
import com.belrifen.lib.model.body.UpdateKeyBody;
import com.belrifen.lib.model.info.GCUserInfo;
import com.belrifen.lib.model.info.ResultDataInfo;
import com.belrifen.lib.model.info.ResultRidingCode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xiaoma.TQR.TqrHttp;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

/**
 * The ride-code service: the sign bodies the app's server signs or forwards, the requests to the
 * ride host (through the ride-code SDK's transport; listeners run on its thread), and the ride
 * code itself, made offline from the stored key and card issuer information:
 * 01 | len | user | issue time (4 bytes, s) | len | issuer signature | ECDSA-SHA256 of all before,
 * or with 02 and the 32 bytes of the given code data in place of the time; as upper-case hex.
 * The user's private key is kept SM4-encrypted under a key of its own.
 */
public class RidingCodeService {
    private final Context context;
    private final SecureRandom random = new SecureRandom();

    public RidingCodeService(Context context) {
        this.context = context;
    }

    // ---- sign bodies

    /** Single online code. */
    public ResultDataInfo onlineCodeSingleSignBody(String appUserId, String deviceId, String appOrgCode) {
        return body("onlineCodeSingle", appUserId, deviceId, "appOrgCode", appOrgCode);
    }

    /** Opening a T card. */
    public ResultDataInfo openTcardSignBody(String appUserId, String deviceId, String appOrgCode) {
        return body("openTcard", appUserId, deviceId, "appOrgCode", appOrgCode);
    }

    /** The user's information. */
    public ResultDataInfo userInfoSignBody(String appUserId, String deviceId) {
        return body("userInfo", appUserId, deviceId);
    }

    /** Gold-card registration. */
    public ResultDataInfo registerSignBody(String appUserId, String deviceId) {
        return body("register", appUserId, deviceId);
    }

    /** Real name. */
    public ResultDataInfo realNameSignBody(String appUserId, String deviceId, String custName, String bankCardNo, String custPhone, String idNumber) {
        return body("realName", appUserId, deviceId, "custName", custName, "bankCardNo", bankCardNo,
                "custPhone", custPhone, "idType", "01", "idNumber", idNumber);
    }

    /** Key update. */
    public ResultDataInfo updateKeySignBody(String appUserId, String deviceId, String appOrgCode, String orchestrationData) {
        return body("updateKey", appUserId, deviceId, "appOrgCode", appOrgCode, "orchestrationData", orchestrationData);
    }

    /** Card issuer information. */
    public ResultDataInfo updateCardIssuerSignBody(String appUserId, String deviceId, String appOrgCode, String cardInstitutionCode,
                                                   String cardInstitutionMechName, String serviceVersionNumber, String nextAllowApplyDate,
                                                   String serviceDeadline, String availableServicesFlag, String discountRate) {
        return body("updateCardIssuer", appUserId, deviceId, "appOrgCode", appOrgCode,
                "cardInstitutionCode", cardInstitutionCode, "cardInstitutionMechName", cardInstitutionMechName,
                "serviceVersionNumber", serviceVersionNumber, "nextAllowApplyDate", nextAllowApplyDate,
                "serviceDeadline", serviceDeadline, "availableServicesFlag", availableServicesFlag,
                "discountRate", discountRate);
    }

    /**
     * signParamData names the request (operation, sequence number, user), which the answer must
     * repeat; signBodyData holds all its fields.
     */
    private ResultDataInfo body(String op, String appUserId, String deviceId, String... fields) {
        JsonObject param = new JsonObject();
        param.addProperty("op", op);
        param.addProperty("reqSeq", HexUtils.toHex(randomBytes(8)));
        param.addProperty("appUserId", appUserId);
        JsonObject body = param.deepCopy();
        body.addProperty("deviceId", deviceId);
        for (int i = 0; i + 1 < fields.length; i += 2) body.addProperty(fields[i], fields[i + 1]);
        return new ResultDataInfo("00000", "成功", param.toString(), body.toString());
    }

    // ---- requests to the ride host

    /** Gold-card registration: keeps the code user id. */
    public void requestRegister(HashMap<String, String> mapData, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        post("tqr/belrifen/register", mapData, appUserId, appOrgCode, listener, data -> {
            GCUserInfo info = TqrHttp.GSON.fromJson(data, GCUserInfo.class);
            PreferenceStore.put("CODE_USER_ID", data.getAsJsonObject().get("codeUserId").getAsString(), context);
            return info;
        });
    }

    /** Real name: keeps the user's real-name data and state. */
    public void requestRealName(HashMap<String, String> mapData, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        post("tqr/belrifen/realName", mapData, appUserId, appOrgCode, listener, this::keepRealName);
    }

    /** A new code key for the user. */
    public void requestUpdateKey(HashMap<String, String> mapData, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        post("tqr/ridingcode/updateKey", mapData, appUserId, appOrgCode, listener, data -> {
            UpdateKeyBody key = TqrHttp.GSON.fromJson(data, UpdateKeyBody.class);
            byte[] sm4Key = randomBytes(16);
            PreferenceStore.put("USER_PRIVATE_KEY", HexUtils.toHex(sm4(true, sm4Key, hex(key.getPrivateKey()))), context);
            PreferenceStore.put("USER_PRIVATE_KEY_SM4_KEY", HexUtils.toHex(sm4Key), context);
            PreferenceStore.put("USER_PUBLIC_KEY_X", key.getPublicKeyX(), context);
            PreferenceStore.put("USER_PUBLIC_KEY_Y", key.getPublicKeyY(), context);
            PreferenceStore.put("KEY_EFFECTIVE_TIME", key.getKeyEffectiveTime(), context);
            PreferenceStore.put("KEY_USER_ID", appUserId, context);
            PreferenceStore.put("KEY_ORG_CODE", appOrgCode, context);
            return "Update key success!";
        });
    }

    /** The card issuer's information and signature for the user. */
    public void requestCardIssuer(HashMap<String, String> mapData, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        post("tqr/belrifen/cardIssuer", mapData, appUserId, appOrgCode, listener, data -> {
            PreferenceStore.put("CARD_ISSUING_INFO", data.toString(), context);
            return "Update sign success!";
        });
    }

    /** The user's information. */
    public void requestUserInfo(HashMap<String, String> mapData, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        post("tqr/belrifen/userInfo", mapData, appUserId, appOrgCode, listener, this::keepRealName);
    }

    /** A single code made by the ride host. */
    public void requestOnlineCodeSingle(HashMap<String, String> mapData, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        post("tqr/belrifen/onlineCodeSingle", mapData, appUserId, appOrgCode, listener, JsonElement::getAsString);
    }

    /** Opening a T card. */
    public void requestOpenTcard(HashMap<String, String> mapData, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        post("tqr/belrifen/openTcard", mapData, appUserId, appOrgCode, listener, JsonElement::toString);
    }

    private GCUserInfo keepRealName(JsonElement data) {
        GCUserInfo info = TqrHttp.GSON.fromJson(data, GCUserInfo.class);
        JsonObject o = data.getAsJsonObject();
        String[][] keys = {{"CODE_USER_ID", "codeUserId"}, {"REAL_CUST_NAME", "custName"}, {"REAL_CUST_PHONE", "custPhone"},
                {"REAL_BANK_CARD_NO", "bankCardNo"}, {"REAL_ID_TYPE", "idType"}, {"REAL_ID_NUMBER", "idNumber"},
                {"REAL_NAME_STATE", "state"}};
        for (String[] k : keys) {
            PreferenceStore.put(k[0], o.has(k[1]) && !o.get(k[1]).isJsonNull() ? o.get(k[1]).getAsString() : "", context);
        }
        return info;
    }

    interface Answer {
        Object read(JsonElement data);
    }

    private void post(String path, HashMap<String, String> mapData, String appUserId, String appOrgCode,
                      final OnRidingCodeListener listener, final Answer answer) {
        Map<String, String> params = new HashMap<>(mapData);
        params.put("userId", appUserId);
        params.put("appOrgCode", appOrgCode);
        params.put("deviceId", com.belrifen.lib.e.CodeUtils.getDeviceId(context));
        TqrHttp.post(TqrHttp.rideHost(), path, params, new TqrHttp.Callback() {
            @Override
            public void onAnswer(JsonElement data) {
                Object read;
                try {
                    read = answer.read(data);
                } catch (RuntimeException e) {
                    listener.onFail("00002", "返回数据无效");
                    return;
                }
                listener.onSuccess("00000", "成功", read);
            }

            @Override
            public void onError(String code, String message) {
                listener.onFail(code, message);
            }
        });
    }

    // ---- the ride code

    /** A code with the issue time. */
    public ResultRidingCode ridingCodeWithTime() {
        return code(1, ByteBuffer.allocate(4).putInt((int) (System.currentTimeMillis() / 1000)).array());
    }

    /** A code with the given code data (64 hex characters). */
    public ResultRidingCode ridingCodeWithData(String txId) {
        return code(2, hex(txId));
    }

    private ResultRidingCode code(int version, byte[] data) {
        ResultRidingCode result = new ResultRidingCode();
        try {
            String user = (String) PreferenceStore.b("KEY_USER_ID", "", context);
            JsonObject issuer = JsonParser.a((String) PreferenceStore.b("CARD_ISSUING_INFO", "", context), JsonObject.class);
            byte[] privateKey = sm4(false, hex((String) PreferenceStore.b("USER_PRIVATE_KEY_SM4_KEY", "", context)),
                    hex((String) PreferenceStore.b("USER_PRIVATE_KEY", "", context)));
            byte[] userBytes = user.getBytes(StandardCharsets.UTF_8);
            byte[] sign = hex(issuer.get("sign").getAsString());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(version);
            out.write(userBytes.length);
            out.write(userBytes);
            out.write(data);
            out.write(sign.length);
            out.write(sign);
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign(KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(privateKey)));
            signer.update(out.toByteArray());
            out.write(signer.sign());
            result.setResultCode("00000");
            result.setResultMsg("生码成功");
            result.setRidingCode(HexUtils.toHex(out.toByteArray()));
        } catch (Exception e) {
            result.setResultCode("00003");
            result.setResultMsg("生码失败！");
            result.setRidingCode("");
        }
        return result;
    }

    private static byte[] sm4(boolean encrypt, byte[] key, byte[] data) {
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
        cipher.init(encrypt, new KeyParameter(key));
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int n = cipher.processBytes(data, 0, data.length, out, 0);
        try {
            n += cipher.doFinal(out, n);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
        byte[] exact = new byte[n];
        System.arraycopy(out, 0, exact, 0, n);
        return exact;
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static byte[] hex(String text) {
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return out;
    }
}

package com.belrifen.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrifen.lib.model.info.ResultDataInfo;
import com.belrifen.lib.model.info.ResultRidingCode;
import com.belrifen.lib.softencryption.EnUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The gold-card library's ride code and real name, against the stub ride host and bus-pay server. */
@RunWith(AppTestRunner.class)
public class RidingCodeTest {
    private static final String USER = "10001";
    private static final String ORG = "orgCode";

    static final class Answer implements OnRidingCodeListener {
        final CountDownLatch done = new CountDownLatch(1);
        String code;
        Object obj;

        public void onSuccess(String code, String msg, Object obj) {
            this.code = code;
            this.obj = obj;
            done.countDown();
        }

        public void onFail(String errorCode, String msg) {
            this.code = errorCode;
            done.countDown();
        }

        Answer await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    private static RidingCode rc() {
        return RidingCode.getInstance(RuntimeEnvironment.getApplication());
    }

    @Before
    public void clean() {
        rc().cleanCache();
    }

    @Test
    public void rideCodeIsSignedWithTheUsersKeyAfterKeyAndIssuerUpdates() throws Exception {
        assertEquals("00003", rc().riseRidingCode(USER, ORG).getResultCode());

        assertEquals("00000", updateKey().code);
        // no issuer information yet
        ResultRidingCode noIssuer = rc().riseRidingCode(USER, ORG);
        assertEquals("00010", noIssuer.getResultCode());
        assertEquals("", noIssuer.getRidingCode());
        Answer issuer = new Answer();
        rc().updateCardIssuerData("{}", USER, ORG, issuer);
        assertEquals("00000", issuer.await().code);

        ResultRidingCode result = rc().riseRidingCode(USER, ORG);
        assertEquals("00000", result.getResultCode());
        ByteBuffer code = ByteBuffer.wrap(Hex.decode(result.getRidingCode()));
        assertEquals(1, code.get());
        byte[] user = new byte[code.get()];
        code.get(user);
        assertEquals(USER, new String(user, StandardCharsets.UTF_8));
        assertTrue(Math.abs(code.getInt() - System.currentTimeMillis() / 1000) < 60);
        byte[] issuerSign = new byte[code.get() & 0xFF];
        code.get(issuerSign);
        assertEquals(32, issuerSign.length);
        int signed = code.position();
        // the scanner side checks the code with the public key the host kept for the user
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Hex.decode(hostPublicKey()))));
        byte[] all = Hex.decode(result.getRidingCode());
        verifier.update(all, 0, signed);
        assertTrue(verifier.verify(Arrays.copyOfRange(all, signed, all.length)));

        // a key in effect is reused: no new request
        int hits = StubServer.start().hits("tqr/ridingcode/updateKey");
        assertEquals("00000", updateKey().code);
        assertEquals(hits, StubServer.start().hits("tqr/ridingcode/updateKey"));
        // another organisation's code needs its own key
        assertEquals("00003", rc().riseRidingCode(USER, "other").getResultCode());
        // code data must be 64 hex characters
        assertEquals("00011", rc().riseRidingCodeEX(USER, ORG, "12ab").getResultCode());
    }

    @Test
    public void hostRefusalsAndBadParametersReachTheListener() throws Exception {
        Answer unknown = new Answer();
        rc().updateKeyData("{}", "99999", ORG, unknown);
        assertEquals("30012", unknown.await().code);
        Answer badJson = new Answer();
        rc().updateKeyData("not json", USER, ORG, badJson);
        assertEquals("00011", badJson.code);
    }

    @Test
    public void realNameBodyIsCheckedAndTheServersAnswerMustRepeatTheRequest() {
        // a wrong check character
        assertEquals("00011", rc().realNameSignBodyData(USER, "张三", "110105194912310021", "", "").getResultCode());
        ResultDataInfo ok = rc().realNameSignBodyData(USER, "张三", "11010519491231002X", "1380000", "6222020000000000003");
        assertEquals("00000", ok.getResultCode());
        JsonObject body = JsonParser.parseString(ok.getSignBodyData()).getAsJsonObject();
        // optional fields that are no phone number / card number (Luhn) go out empty
        assertEquals("", body.get("custPhone").getAsString());
        assertEquals("", body.get("bankCardNo").getAsString());

        JsonObject answer = body.deepCopy();
        answer.addProperty("state", "1");
        JsonObject other = answer.deepCopy();
        other.addProperty("reqSeq", "0000000000000000");
        assertEquals("00012", resultCode(rc().realNameVerifyData(ok.getSignParamData(), other.toString())));
        assertEquals("00000", resultCode(rc().realNameVerifyData(ok.getSignParamData(), answer.toString())));
        // real-named: realNameData answers from what is kept
        Answer stored = new Answer();
        rc().realNameData("{}", USER, ORG, stored);
        assertEquals("00000", stored.code);
    }

    @Test
    public void anotherUserDoesNotGetTheRealNameKeptForTheFirst() throws Exception {
        ResultDataInfo ok = rc().realNameSignBodyData(USER, "张三", "11010519491231002X", "", "");
        JsonObject answer = JsonParser.parseString(ok.getSignBodyData()).getAsJsonObject();
        answer.addProperty("state", "1");
        assertEquals("00000", resultCode(rc().realNameVerifyData(ok.getSignParamData(), answer.toString())));
        // 10003 never real-named: the ride host says so
        Answer other = new Answer();
        rc().realNameData("{}", "10003", ORG, other);
        assertEquals("30020", other.await().code);
    }

    @Test
    public void aNullStateInTheServersAnswerIsARefusal() {
        ResultDataInfo ok = rc().realNameSignBodyData(USER, "张三", "11010519491231002X", "", "");
        JsonObject answer = JsonParser.parseString(ok.getSignBodyData()).getAsJsonObject();
        answer.add("state", JsonNull.INSTANCE);
        assertEquals("00012", resultCode(rc().realNameVerifyData(ok.getSignParamData(), answer.toString())));
    }

    @Test
    public void enUtilsIsSm2EncryptionInC1C3C2Order() throws Exception {
        X9ECParameters sm2 = GMNamedCurves.getByName("sm2p256v1");
        BigInteger d = new BigInteger("128B2FA8BD433C6C068C8D803DFF79792A519A55171B1B650C23661D15897263", 16);
        byte[] publicKey = sm2.getG().multiply(d).getEncoded(false);
        byte[] data = "gold card key".getBytes(StandardCharsets.UTF_8);

        String cipher = EnUtils.en(publicKey, data);
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, new ECPrivateKeyParameters(d, new ECDomainParameters(sm2)));
        byte[] bytes = Hex.decode(cipher);
        assertArrayEquals(data, engine.processBlock(bytes, 0, bytes.length));
        assertEquals(null, EnUtils.en(publicKey, new byte[0]));
    }

    private Answer updateKey() throws InterruptedException {
        Answer a = new Answer();
        rc().updateKeyData("{}", USER, ORG, a);
        return a.await();
    }

    private static String hostPublicKey() {
        String key = null;
        for (JsonElement e : StubServer.start().list("code_codeKeys")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(USER)) key = e.getAsJsonObject().get("publicKey").getAsString();
        }
        return key;
    }

    private static String resultCode(String json) {
        return JsonParser.parseString(json).getAsJsonObject().get("resultCode").getAsString();
    }
}

package com.fenvolin.code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvolin.common.base.BaseApp;

import com.fenvolin.code.model.CodeDataInfo;
import com.fenvolin.code.viewmodel.BusCodeViewModel;
import com.fenvolin.common.manager.UserInfoManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.qrcode.HexCodec;
import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
// The common base application until the app's own App class is in the build.
@Config(application = BaseApp.class)
public class BusCodeViewModelTest {

    @Before
    public void setUp() {
        CodeTestSupport.startHost();
    }

    @After
    public void logout() {
        UserInfoManager.INSTANCE.logout();
    }

    private static CodeDataInfo code(BusCodeViewModel vm) {
        vm.refreshRidingCode();
        assertTrue(CodeTestSupport.waitFor(() -> vm.getCodeData().getValue() != null));
        return vm.getCodeData().getValue();
    }

    /**
     * A user with a code account and no key yet: the code key is fetched, the card issuer signs it, and the ride code carries the
     * user, the issuer's signature and an ECDSA signature by the user's key.
     */
    @Test
    public void ridingCodeIsSignedWithTheUsersKey() throws Exception {
        String user = "10001";
        CodeTestSupport.login(user);
        BusCodeViewModel vm = new BusCodeViewModel(RuntimeEnvironment.getApplication());
        CodeDataInfo info = code(vm);
        assertEquals("00000", info.getResultCode());
        byte[] code = HexCodec.hexStringToBytes(info.getCodeData());

        // 01 | len | user | time | len | issuer signature | ECDSA signature by the user's key
        assertEquals(1, code[0]);
        int userLen = code[1];
        assertEquals(user, new String(code, 2, userLen, StandardCharsets.UTF_8));
        int signAt = 2 + userLen + 4;
        int signLen = code[signAt] & 0xFF;
        byte[] issuerSign = Arrays.copyOfRange(code, signAt + 1, signAt + 1 + signLen);
        byte[] signed = Arrays.copyOfRange(code, 0, signAt + 1 + signLen);

        PublicKey key = userKey(user);
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(key);
        verifier.update(signed);
        assertTrue(verifier.verify(Arrays.copyOfRange(code, signed.length, code.length)));
        assertArrayEquals(HexCodec.hexStringToBytes(issuerSignature(user, (ECPublicKey) key, "010001")), issuerSign);

        // The next code needs no request: it comes from the kept key and signature.
        int keyRequests = StubServer.start().hits("tqr/ridingcode/updateKey");
        vm.getCodeData().setValue(null);
        assertEquals("00000", code(vm).getResultCode());
        assertEquals(keyRequests, StubServer.start().hits("tqr/ridingcode/updateKey"));
    }

    /** Logged out, no code is made and the tab is told to ask for a login. */
    @Test
    public void loggedOutGivesTheLoginCode() {
        CodeDataInfo info = code(new BusCodeViewModel(RuntimeEnvironment.getApplication()));
        assertEquals("-99", info.getResultCode());
        assertNull(info.getCodeData());
    }


    private static PublicKey userKey(String user) throws Exception {
        String hex = null;
        for (JsonElement e : StubServer.start().list("code_codeKeys")) {
            JsonObject k = e.getAsJsonObject();
            if (user.equals(k.get("userId").getAsString())) hex = k.get("publicKey").getAsString();
        }
        return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(HexCodec.hexStringToBytes(hex)));
    }

    private static String issuerSignature(String user, ECPublicKey key, String content) throws Exception {
        String body = user + "|" + key.getW().getAffineX().toString(16) + "|" + key.getW().getAffineY().toString(16) + "|" + content;
        StringBuilder digest = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8))) {
            digest.append(String.format("%02X", b & 0xFF));
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(StubServer.start().data.get("code_issuerSecret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder sign = new StringBuilder();
        for (byte b : mac.doFinal(digest.toString().getBytes(StandardCharsets.UTF_8))) sign.append(String.format("%02X", b & 0xFF));
        return sign.toString();
    }
}

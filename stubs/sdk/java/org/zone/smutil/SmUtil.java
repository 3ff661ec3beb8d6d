/*
 * Stand-in for the metro operator's QR-code crypto library (org.zone.smutil, a vendor file no registry
 * serves; not the real library). It makes the ride code from the server's seed and the user's key for
 * real: the seed, the time and a MAC over both with the user key, Base64-encoded.
 */
package org.zone.smutil;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SmUtil {

    /** The ride code: seed | current time in seconds | first 16 bytes of HMAC-SHA256(userKey, seed | time). */
    public String generateQrCodeContent(byte[] userKey, byte[] seed) throws Exception {
        return code(userKey, seed, System.currentTimeMillis() / 1000);
    }

    /** Chengdu's variant: the same code with the time in milliseconds. */
    public String generateQrCodeContentCD(byte[] userKey, byte[] seed) throws Exception {
        return code(userKey, seed, System.currentTimeMillis());
    }

    private static String code(byte[] userKey, byte[] seed, long time) throws Exception {
        if (userKey.length == 0 || seed.length == 0) {
            throw new IllegalArgumentException("empty key or seed");
        }
        byte[] body = ByteBuffer.allocate(seed.length + 8).put(seed).putLong(time).array();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(userKey, "HmacSHA256"));
        byte[] tag = Arrays.copyOf(mac.doFinal(body), 16);
        return Base64.getEncoder().encodeToString(ByteBuffer.allocate(body.length + 16).put(body).put(tag).array());
    }
}

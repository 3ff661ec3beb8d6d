package com.belrifen.lib.softencryption;

import com.belrifen.lib.crypto.core.CipherCore;
import com.belrifen.lib.crypto.core.CurveParams;
import com.belrifen.lib.crypto.core.HexUtils;

import org.bouncycastle.math.ec.ECPoint;

public class EnUtils {
    /**
     * SM2 encryption of key under the public key plainData (an encoded curve point). Returns null
     * if either input is null or empty. The result is hex of C1 (t1, uncompressed), then 64 hex
     * characters of C3 (the 32 doFinal bytes), then C2 (the encrypted key copy).
     */
    public static String en(byte[] plainData, byte[] key) {
        if (plainData == null || plainData.length == 0) return null;
        if (key == null || key.length == 0) return null;
        byte[] mkey = new byte[key.length];
        System.arraycopy(key, 0, mkey, 0, key.length);
        CipherCore cipher = new CipherCore();
        CurveParams params = CurveParams.getInstance();
        ECPoint t1;
        t1 = cipher.init(params, params.curve.decodePoint(plainData));
        cipher.process(mkey);
        byte[] c3 = new byte[32];
        cipher.doFinal(c3);
        return HexUtils.toHex(t1.getEncoded(false)) + HexUtils.toHex(c3) + HexUtils.toHex(mkey);
    }
}

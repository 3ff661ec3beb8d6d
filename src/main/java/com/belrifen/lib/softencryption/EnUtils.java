package com.belrifen.lib.softencryption;

import com.belrifen.lib.crypto.core.CipherCore;
import com.belrifen.lib.crypto.core.CurveParams;
import com.belrifen.lib.crypto.core.HexUtils;

import e.a.b.a.g;

public class EnUtils {
    /**
     * Returns null if either input is null or empty. The result is hex of t1.n(), then 64 hex
     * characters from the 32 doFinal bytes, then the hex of the key copy.
     */
    public static String en(byte[] plainData, byte[] key) {
        if (plainData == null || plainData.length == 0) return null;
        if (key == null || key.length == 0) return null;
        byte[] mkey = new byte[key.length];
        System.arraycopy(key, 0, mkey, 0, key.length);
        CipherCore dmrandcore = new CipherCore();
        CurveParams kmgrandaes = CurveParams.getInstance();
        g t1;
        t1 = dmrandcore.init(kmgrandaes, kmgrandaes.curve.a(plainData));
        dmrandcore.process(mkey);
        byte[] mkeyh = new byte[32];
        dmrandcore.doFinal(mkeyh);
        return HexUtils.toHex(t1.n()) + HexUtils.toHex(mkeyh) + HexUtils.toHex(mkey);
    }
}

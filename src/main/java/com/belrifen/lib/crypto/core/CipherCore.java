package com.belrifen.lib.crypto.core;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * SM2 public-key encryption (GB/T 32918.4) in steps: init picks the random k and gives
 * C1 = kG, process turns the data into C2 in place (xor with the KDF of kP), doFinal gives
 * C3 = SM3(x2 || M || y2).
 */
public class CipherCore {
    private final SecureRandom random = new SecureRandom();
    private final SM3Digest c3 = new SM3Digest();
    private byte[] x2;
    private byte[] y2;

    public ECPoint init(CurveParams params, ECPoint publicKey) {
        BigInteger k;
        do {
            k = new BigInteger(params.n.bitLength(), random);
        } while (k.signum() == 0 || k.compareTo(params.n) >= 0);
        ECPoint shared = publicKey.multiply(k).normalize();
        x2 = shared.getAffineXCoord().getEncoded();
        y2 = shared.getAffineYCoord().getEncoded();
        c3.reset();
        c3.update(x2, 0, x2.length);
        return params.g.multiply(k).normalize();
    }

    public void process(byte[] data) {
        c3.update(data, 0, data.length);
        SM3Digest kdf = new SM3Digest();
        byte[] block = new byte[kdf.getDigestSize()];
        int counter = 1;
        for (int off = 0; off < data.length; off += block.length, counter++) {
            kdf.update(x2, 0, x2.length);
            kdf.update(y2, 0, y2.length);
            kdf.update((byte) (counter >>> 24));
            kdf.update((byte) (counter >>> 16));
            kdf.update((byte) (counter >>> 8));
            kdf.update((byte) counter);
            kdf.doFinal(block, 0);
            for (int i = 0; i < block.length && off + i < data.length; i++) data[off + i] ^= block[i];
        }
    }

    public void doFinal(byte[] out) {
        c3.update(y2, 0, y2.length);
        c3.doFinal(out, 0);
    }
}

package util;

import java.math.BigInteger;

/** Textbook RSA of a short block under a given modulus and exponent (keys of the given size). */
public class RsaCipher {
    private final int bits;

    public RsaCipher(int bits) {
        this.bits = bits;
    }

    /** data as a positive number to the power of exponent mod modulus, as bits/8 bytes. */
    public byte[] encrypt(byte[] data, BigInteger modulus, BigInteger exponent) {
        byte[] out = new BigInteger(1, data).modPow(exponent, modulus).toByteArray();
        int size = bits / 8;
        byte[] fixed = new byte[size];
        int copy = Math.min(out.length, size);
        System.arraycopy(out, out.length - copy, fixed, size - copy, copy);
        return fixed;
    }
}

/*
 * Derives key bytes from a password in PBKDF2 fashion: the encoded password keys the PRF, and each
 * output block is the XOR of round chained PRF outputs seeded by the salt plus a 4-byte block
 * index. The PRF defaults to an HmacPrf built from the params' algorithm, created once and rekeyed
 * on each generateKey call.
 */
package kdf;

import password.PasswordEncoder;

public class Pbkdf2 {
    public Pbkdf2Params params;
    public Prf prf;

    public Pbkdf2(Pbkdf2Params param) {
        this(param, (Prf)null);
    }

    public Pbkdf2(Pbkdf2Params params, Prf prf) {
        this.params = params;
        this.prf = prf;
    }

    public final void initKey(byte[] keyBytes) {
        if (this.prf == null) {
            this.prf = new HmacPrf(this.params.getAlgorithm());
        }

        this.prf.init(keyBytes);
    }

    public  byte[] generateKey(final char[] password, int keyLengthInBytes, boolean allQuickMode) {
        if (password == null) {
            throw new NullPointerException();
        }

        this.initKey(PasswordEncoder.encode(password, allQuickMode));
        // A zero length asks for exactly one MAC output, for example 32 bytes with a 32-byte MAC.
        if (keyLengthInBytes == 0) {
            keyLengthInBytes = this.prf.getMacLength2();
        }

        return this.deriveKey(this.prf, this.params.getSalt(), this.params.getIterations(), keyLengthInBytes);
    }

    public final byte[] deriveKey(Prf mac, final byte[] salt, int round, int keyLengthInBytes) {
        byte[] tmp;
        if (salt == null) {
            tmp = new byte[0];
        } else {
            tmp = salt;
        }

        final int hLen = mac.getMacLength2();
        int l = this.ceilDiv(keyLengthInBytes, hLen);
        // With hLen 32, asking for 20 bytes gives l 1 and r 20, so one block is computed and cut
        // to 20 bytes; asking for 64 gives l 2 and r 32, and the 64-byte array is returned whole.
        int r = keyLengthInBytes - (l - 1) * hLen;
        byte[] dk = new byte[l * hLen];
        int destPos = 0;

        for(int i = 1; i <= l; destPos += hLen) {
            this.computeBlock(dk, destPos, mac, tmp, round, i);
            ++i;
        }

        if (r < hLen) {
            byte[] truncated = new byte[keyLengthInBytes];
            System.arraycopy(dk, 0, truncated, 0, keyLengthInBytes);
            return truncated;
        } else {
            return dk;
        }
    }

    /**
     * Big-endian for non-negative values; each cast keeps the low 8 bits of its quotient, so index
     * 1 becomes 00 00 00 01.
     */
    public void writeInt(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte)(value / 16777216);
        bytes[offset + 1] = (byte)(value / 65536);
        bytes[offset + 2] = (byte)(value / 256);
        bytes[offset + 3] = (byte)value;
    }

    public final void computeBlock(byte[] dest, final int destPos, Prf mac, final byte[] salt, int round, final int blockIndex) {
        final int hLen = mac.getMacLength2();
        byte[] u = new byte[hLen];
        byte[] uj = new byte[salt.length + 4];
        System.arraycopy(salt, 0, uj, 0, salt.length);
        this.writeInt(uj, salt.length, blockIndex);

        for(int i = 0; i < round; ++i) {
            // A JCA Mac resets to its keyed state after doFinal, so each round is a fresh PRF call
            // on the previous output, the first on salt plus index.
            uj = mac.doFinal(uj);
            this.xorInto(u, uj);
        }

        System.arraycopy(u, 0, dest, destPos, hLen);
    }

    public final void xorInto(byte[] source, byte[] hi2) {
        for(int i = 0; i < source.length; ++i) {
            source[i] ^= hi2[i];
        }

    }
    public final int ceilDiv(int a, int b) {
        int res = a / b;
        if (a % b > 0) {
            res++;
        }

        return res;
    }
}

/*
 * Wraps a JCA Mac as a Prf, with a 4096-byte staging buffer in front of it. Bytes given to update
 * wait in the buffer and reach the Mac only when it would overflow or when doFinal or finish runs,
 * through flushBuffer. init must come first, since an uninitialised Mac throws
 * IllegalStateException on update.
 */
package kdf;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacPrf implements Prf {
    public Mac mac;
    public String algorithm;
    public int macLength;
    public ByteArrayOutputStream buffer;

    public HmacPrf(String algDesc) {
        this.algorithm = algDesc;
        this.buffer = new ByteArrayOutputStream(4096);

        try {
            // An algorithm name the installed providers do not know surfaces here as an unchecked
            // RuntimeException.
            this.mac = Mac.getInstance(algDesc);
            this.macLength = this.mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void init(byte[] keyBytes) {
        try {
            this.mac.init(new SecretKeySpec(keyBytes, this.algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] doFinal(byte[] data) {
        // Buffered bytes are fed before data, so they form the start of this MAC input.
        if (this.buffer.size() > 0) {
            this.flushBuffer(0);
        }

        return this.mac.doFinal(data);
    }

    public byte[] finish(int keyLength) {
        if (this.buffer.size() > 0) {
            this.flushBuffer(keyLength);
        }

        return this.mac.doFinal();
    }

    // Feeds the buffered bytes to the MAC in 16-byte chunks, leaving out the last skipTail bytes
    public final void flushBuffer(int skipTail) {
        byte[] bytes = this.buffer.toByteArray();
        int i = bytes.length - skipTail;

        int j;
        int k;
        for(j = 0; j < i; j = k) {
            k = j + 16;
            int m = 16;
            if (k > i) {
                m = i - j;
            }

            this.mac.update(bytes, j, m);
        }

        // reset drops the skipped tail as well: with 40 bytes buffered and skipTail 8, two 16-byte
        // chunks are fed and the last 8 discarded; a skipTail above the buffered size feeds
        // nothing.
        this.buffer.reset();
    }

    public void update(byte[] data, int offset, int length) {
        try {
            // A single write longer than 4096 still lands in the buffer, which grows to hold it.
            if (this.buffer.size() + length > 4096) {
                this.flushBuffer(0);
            }

            this.buffer.write(data, offset, length);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getMacLength2() {
        return this.macLength;
    }
}

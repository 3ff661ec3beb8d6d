package app.qrcode;

import java.io.UnsupportedEncodingException;

/**
 * Turns the ride code's hex text into the characters the QR encoder takes: one Latin-1 char per
 * byte, so byte values 0-255 pass unchanged.
 */
public final class HexCodec {
    private HexCodec() {
    }

    /** "41FF" gives {0x41, 0xFF}; a trailing odd digit is dropped. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) return new byte[0];
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static String bytesToLatin1(byte[] bytes) throws UnsupportedEncodingException {
        return new String(bytes, "ISO-8859-1");
    }
}

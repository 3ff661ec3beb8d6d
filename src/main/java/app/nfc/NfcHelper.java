/*
 * Converts between byte arrays and hex strings, and reports whether the device has an NFC adapter
 * and whether it is switched on, all through one shared instance.
 */
package app.nfc;

import android.content.Context;
import android.nfc.NfcAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NfcHelper {

    public final static NfcHelper instance = new NfcHelper();

    public final String bytesToHex(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        char[] HEX_ARRAY = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int j = 0;
        char[] hexChars = new char[bytes.length * 2];

        for (int length = bytes.length; j < length; ++j) {
            int v = bytes[j] & 255;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 15];
        }

        return new String(hexChars);
    }

    /**
     * Returns null for a null or empty string; otherwise uppercases the text and packs each pair
     * of digits into one byte, ignoring an odd last digit.
     */
    public final byte[] hexToBytes(String hex) {
        if (hex != null && !Intrinsics.areEqual(hex, "")) {
            String upperHex = hex.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperHex, "this as java.lang.String).toUpperCase()");

            int length = upperHex.length();
            int resultLength = length / 2;
            char[] hexChars = upperHex.toCharArray();
            Intrinsics.checkNotNullExpressionValue(hexChars, "this as java.lang.String).toCharArray()");

            byte[] result = new byte[resultLength];

            for (int i = 0; i < resultLength; ++i) {
                int index = i * 2;
                // The first digit fills the high four bits: 1aF becomes 1AF, giving one byte, and
                // 1 << 4 | 10 yields 0x1A.
                result[i] = (byte) (hexCharToValue(hexChars[index]) << 4 | hexCharToValue(hexChars[index + 1]));
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * The value is the character's position in the uppercase digit string, so C gives 12, which is
     * why hexToBytes uppercases its input first.
     */
    public final byte hexCharToValue(char ch) {
        return (byte) StringsKt.indexOf("0123456789ABCDEF", ch, 0, false);
    }

    public final boolean isNfcSupported(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // NfcAdapter.getDefaultAdapter returns null on a device without NFC hardware, and this
        // check relies on that.
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public final boolean isNfcEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }
}

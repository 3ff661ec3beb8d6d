/*
 * Turns byte arrays into uppercase hex text, and turns a command string into bytes, reading it as
 * hex when every character is a hex digit and as UTF-8 text otherwise.
 */
package app.nfc;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class HexCodec  {
    public final static HexCodec instance = new HexCodec();
    public final String toHexString(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        int j = 0;
        char[] hexChars = new char[bytes.length * 2];

        for(int length = bytes.length; j < length; ++j) {
            // Masking with 255 gives the unsigned value, so byte -1 becomes 255 and prints as FF
            // instead of indexing the table with a negative number.
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 15];
        }

        return new String(hexChars);
    }

    public final byte[] parseCommand(String command) {
        Intrinsics.checkNotNullParameter(command, "command");
        byte[] bytes;
        if (this.isHexString(command)) {
            // The buffer holds length/2 bytes, so an odd-length string such as ABC yields the
            // single byte AB and its last digit is dropped.
            java.nio.ByteBuffer byteBuffer = ByteBuffer.allocate(command.length() / 2);
            byte[] hexBytes = NfcHelper.instance.hexToBytes(command);
            if (hexBytes != null) {
                byteBuffer.put(hexBytes);
            }

            bytes = byteBuffer.array();
            Intrinsics.checkNotNull(bytes);
        } else {
            bytes = command.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        }

        return bytes;
    }

    public final boolean isHexString(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        return (new kotlin.text.Regex("^[0-9A-Fa-f]+$")).matches(s);
    }
}

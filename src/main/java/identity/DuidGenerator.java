package identity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import deviceid.SystemIdSource;

/** The SDK's device id: SHA-1 (hex) of the Android id, the hardware and the app package. */
public class DuidGenerator {
    public static String generate(SystemIdSource source) {
        try {
            String seed = source.getAndroidId() + "|" + source.getHardware() + "|" + source.getPackageName();
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

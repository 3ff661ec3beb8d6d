package metro;

import android.content.Context;
import android.widget.Toast;

import java.security.SecureRandom;

/**
 * Nonces, timestamps and toasts for the metro SDK's requests and screens.
 */
public final class RandomUtils {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    /** A random string of letters and digits, e.g. a 32-character nonce or a 16-character AES key. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** The request timestamp (milliseconds), signed and sent in the "timestamp" header. */
    public static long timestamp() {
        return System.currentTimeMillis();
    }

    /** Now, in the milliseconds the server's seed expiry uses. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

package password;

import java.nio.charset.StandardCharsets;

/**
 * Turns a password into the key bytes that kdf.Pbkdf2 feeds to its PRF.
 */
public final class PasswordEncoder {

    private PasswordEncoder() {
    }

    /**
     * @param quickMode true: one byte a character (its low eight bits); false: the UTF-8 bytes.
     */
    public static byte[] encode(char[] password, boolean quickMode) {
        if (quickMode) {
            byte[] out = new byte[password.length];
            for (int i = 0; i < password.length; i++) {
                out[i] = (byte) password[i];
            }
            return out;
        }
        return new String(password).getBytes(StandardCharsets.UTF_8);
    }
}

package kdf;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Pbkdf2Test {

    private static String derive(String password, String salt, int rounds, int length) {
        Pbkdf2 kdf = new Pbkdf2(new Pbkdf2Params("HmacSHA1", "", salt.getBytes(StandardCharsets.UTF_8), rounds));
        byte[] key = kdf.generateKey(password.toCharArray(), length, false);
        return String.format("%0" + (length * 2) + "x", new BigInteger(1, key));
    }

    /** RFC 6070 vectors: one block, and several blocks with the last one cut short. */
    @Test
    public void derivesTheStandardKeys() {
        assertEquals("ea6c014dc72d6f8ccd1ed92ace1d41f0d8de8957", derive("password", "salt", 2, 20));
        assertEquals("3d2eec4fe41c849b80c8d83662c0e44a8b291a964cf2f07038",
                derive("passwordPASSWORDpassword", "saltSALTsaltSALTsaltSALTsaltSALTsalt", 4096, 25));
    }
}

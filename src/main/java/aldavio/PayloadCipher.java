package aldavio;

import android.util.Base64;

import util.AesCrypto;
import util.RsaCipher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

public class PayloadCipher {
    public static Random random = new SecureRandom();
    public static RsaCipher rsaCipher = new RsaCipher(1024);

    public static BigInteger modulus;
    public static BigInteger exponent;

    public PayloadCipher() {
    }

    public static String encryptAes(byte[] key, String text) throws Throwable {
        byte[] textBytes = text.getBytes("utf-8");
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(buffer);
        byte[] encrypted = AesCrypto.encrypt(key, textBytes);
        output.writeInt(encrypted.length);
        output.write(encrypted);
        output.flush();
        output.close();
        return Base64.encodeToString(buffer.toByteArray(), Base64.NO_WRAP);
    }

    // 16 random bytes used as a one-off AES key
    public static byte[] generateRandomBytes() throws Throwable {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(buffer);
        output.writeLong(random.nextLong());
        output.writeLong(random.nextLong());
        output.flush();
        output.close();
        return buffer.toByteArray();
    }

    // Writes the RSA-wrapped key followed by the AES-encrypted text, each prefixed by its length
    public static String encryptHybrid(byte[] key, String text) throws Throwable {
        byte[] textBytes = text.getBytes("utf-8");
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(buffer);
        byte[] wrappedKey = rsaCipher.encrypt(key, modulus, exponent);
        output.writeInt(wrappedKey.length);
        output.write(wrappedKey);

        byte[] encrypted = AesCrypto.encrypt(key, textBytes);
        output.writeInt(encrypted.length);
        output.write(encrypted);
        output.flush();
        output.close();
        return Base64.encodeToString(buffer.toByteArray(), Base64.NO_WRAP);
    }

    public static String encrypt(String text) throws Throwable {
        byte[] key = generateRandomBytes();
        return encryptHybrid(key, text);
    }

    public static String decrypt(byte[] key, String encoded) {
        String result = "";

        try {
            byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
            ByteArrayInputStream buffer = new ByteArrayInputStream(data);
            DataInputStream input = new DataInputStream(buffer);

            while (input.available() > 0) {
                int length = input.readInt();
                byte[] block = new byte[length];
                input.readFully(block, 0, length);
                byte[] decrypted = AesCrypto.decrypt(key, block);
                result = new String(decrypted);
            }
        } catch (Throwable e) {
        }

        return result;
    }

    public static byte[] getKeyBytes() throws Throwable {
        String keyText = "KEY_PLACEHOLDER_";
        return keyText.getBytes();
    }

    public static String encryptWithDefaultKey(String text) throws Throwable {
        return encryptAes(getKeyBytes(), text);
    }

    static {
        modulus = new BigInteger("d008219b14c84872559aaf9e69d1348175289c186912da64b2393bab376bb0d6b471220cb29cbc9875b148b593eb9d7c4c359549a1aff22f6de9d18d22f0b6cb", 16);
        exponent = new BigInteger("1f228b2b8fbb7317674db20bab1d4b0f0ddb3e1f3a93177f1821c026ffd7c6b782be720a308ab69bf6c631c3c0c4d68bf9d92ddaaf712a032d591ba1c296df13332a23e37b281e5fd9b93ab016dd3efc5de45e264ed692ac63ac40013f507cd272b7aeeb85be9fe2f31f11b8c55d904b5331932c70c7cf3f2b05cb802f6b89a7", 16);
    }
}

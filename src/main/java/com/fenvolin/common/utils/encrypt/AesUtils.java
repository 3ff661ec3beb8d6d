/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text. Encryption uses the key's UTF-8 bytes unchanged. Decryption always uses the
 * class's fixed key, run through getSecretKey and toMakeKey. Errors are printed and turned into a
 * null result instead of being thrown.
 */
package com.fenvolin.common.utils.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.EncodeUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    private static final String AES = "AES";
    private static final String publicKey = "AES_KEY_16_CHARS";
    private static final String ECB_PKCS5_PADDING = "AES/ECB/PKCS5Padding";
    private static final Charset CHARSET_UTF8;
    static {
          CHARSET_UTF8 = StandardCharsets.UTF_8;
    }


    public static String decrypt(String encryStr) {

        // Any exception from decoding, cipher setup or doFinal, such as a padding failure under
        // the wrong key, is logged and gives null.
        try {
            byte[] b = EncodeUtils.base64Decode(encryStr);
            Cipher cipher = Cipher.getInstance(ECB_PKCS5_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(publicKey));
            byte[] a = cipher.doFinal(b);
            return new String(a, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }


    public static String encrypt(String mPassword, String content) {
        // Null or empty content is returned as it is and never reaches the cipher.
        if (TextUtils.isEmpty(content)) return content;
        try {
            // The private overload takes the key's UTF-8 bytes directly, so they must be 16, 24 or
            // 32 bytes long, or init throws and null is returned.
            byte[] encrypt = encrypt(mPassword, content.getBytes(CHARSET_UTF8));
            String result = new String(Base64.encode(encrypt, Base64.NO_WRAP));

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static SecretKeySpec getSecretKey(String key) {
        // Only short keys are padded: "abc" becomes "abc" followed by thirteen "0" characters,
        // while a key longer than 16 characters is kept whole.
        key = toMakeKey(key, 16, "0");
        SecretKeySpec k = new SecretKeySpec(key.getBytes(CHARSET_UTF8), AES);
        return k;
    }


    private static String toMakeKey(String key, int strLength, String addStr) {
        String strBuilder = key;
        // The length is counted in chars, but the key is then encoded as UTF-8, so a non-ASCII
        // character adds more than one byte.
        int strLen = key.length();
        if (strLen < strLength) {
            StringBuilder builder = new StringBuilder();
            builder.append(strBuilder);
            for (int i = 0; i < strLength - strLen; i++) {
                builder.append(addStr);
            }
            strBuilder = builder.toString();
        }
        return strBuilder;
    }


    private static byte[] encrypt(String key, byte[] content) throws Exception {
        byte[] enCodeFormat = key.getBytes(CHARSET_UTF8);
        SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, AES);
        Cipher cipher = Cipher.getInstance(ECB_PKCS5_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        byte[] result = cipher.doFinal(content);
        return result;
    }

    public static String encryptToBase64(String content) {
        String s = encrypt(publicKey, content);
        return s;
    }


    private static void handleException(Exception e) {
        e.printStackTrace();
    }


}

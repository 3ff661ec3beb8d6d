/*
 * Signs strings with SHA256withRSA, using an RSA private key parsed once from the Base64 PKCS#8
 * text in privateKeyBase64 and cached in privateKey. signWithRsa returns the signature as one-line
 * Base64, or "" when no key can be loaded or signing fails.
 */
package metro;

import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    /** The signing key (PKCS#8, Base64) comes from the setting app.METRO_RSA_KEY; none is kept in code. */
    public static String privateKeyBase64 = System.getProperty("app.METRO_RSA_KEY", "");

    public static PrivateKey privateKey;

    public static PrivateKey getPrivateKey() {
        // A failed parse is logged and leaves the field null, so the next call tries again.
        if (privateKey == null) {
            try {
                byte[] keyBytes = Base64.decode(privateKeyBase64, Base64.NO_WRAP);
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                privateKey = keyFactory.generatePrivate(keySpec);
            } catch (Exception e) {
                MetroLog.logError(Log.getStackTraceString(e),"getPrivateKey");
            }
        }
        return privateKey;
    }

    public static String signWithRsa(String params) {
        PrivateKey privateKey = getPrivateKey();
        if (privateKey != null) {
            try {
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initSign(privateKey);
                // The text is signed as bytes in the platform default charset.
                byte[] jmBytes = params.getBytes();
                signature.update(jmBytes);
                return Base64.encodeToString(signature.sign(), Base64.NO_WRAP).trim();
            } catch (Exception e) {
                MetroLog.logError(Log.getStackTraceString(e),"getRSA");
                return "";
            }
        }
        return "";
    }
    /**
     * Clearing the cache makes the next getPrivateKey reparse privateKeyBase64, picking up any new
     * value assigned to it.
     */
    public static void clearPrivateKey(){
        privateKey=null;
    }



}

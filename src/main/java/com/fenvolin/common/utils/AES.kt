/*
 * Encrypts and decrypts strings with AES, using the raw bytes of a key string as the key and
 * carrying ciphertext as Base64 without line wraps. The short overloads fill in a key and
 * ECB/PKCS5Padding, then reach the two full methods. Each full method does Base64 work around a
 * single Cipher doFinal. Decryption defaults to IC_KEY, while encryption defaults to DEFAULT_KEY,
 * or to the app.AES_KEY property in the one-argument overload.
 */
package com.fenvolin.common.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AES {
    private val TAG = AES::class.java.simpleName

    private const val IV_STRING = "<AES_IV>"
    // The keys come from the settings app.AES_DEFAULT_KEY and app.AES_IC_KEY where they are given.
    val DEFAULT_KEY: String get() = System.getProperty("app.AES_DEFAULT_KEY", "<DEFAULT_AES_KEY>")
    /**
     * Both getters read system properties on every access. SecretKeySpec takes the key bytes as
     * they are, so Cipher.init throws unless the key is 16, 24 or 32 bytes long.
     */
    val IC_KEY: String get() = System.getProperty("app.AES_IC_KEY", "<IC_AES_KEY>")
    private const val TRANSFORMATION_ECB = "AES/ECB/PKCS5Padding"
    private const val TRANSFORMATION_CBC = "AES/CBC/PKCS5Padding"

    @Throws(Exception::class)
    fun decryptFromAESSafe(content: String) = decryptFromAESSafe(content, IC_KEY)
    @Throws(Exception::class)
    fun decryptFromAESSafe(content: String, key: String) =
        decryptFromAESSafe(content, key, TRANSFORMATION_ECB)

    @Throws(Exception::class)
    fun encryptToAESSafe(content: String) = encryptToAESSafe(content, System.getProperty("app.AES_KEY") ?: DEFAULT_KEY)
    @Throws(Exception::class)
    fun encryptToAESSafe(content: String, key: String) =
        encryptToAESSafe(content, key, TRANSFORMATION_ECB)


    /**
     * AES解密，密文为Base64(NO_WRAP)编码
     * @param content 待解密数据
     * @return 解密后的明文
     */
    @Throws(Exception::class)
    fun decryptFromAESSafe(
        content: String, key: String = IC_KEY,
        transformation: String = TRANSFORMATION_ECB
    ): String {
        // Malformed Base64 throws here, and a wrong key or corrupt padding throws in doFinal;
        // either way the exception reaches the caller.
        val byteContent: ByteArray = Base64.decode(content.toByteArray(), Base64.NO_WRAP)
        val enCodeFormat: ByteArray = key.toByteArray()
        val secretKey: SecretKey = SecretKeySpec(enCodeFormat, "AES")
        //"算法/模式/补码方式"
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.DECRYPT_MODE, secretKey)

        //解密
        val result: ByteArray = cipher.doFinal(byteContent)
        // String(bytes) and toByteArray both use the default charset, UTF-8 on Android, so text
        // round-trips through the two methods.
        return String(result)
    }


    /**
     * 加密，密文以Base64(NO_WRAP)编码返回
     * @param content 数据原文
     * @return 加密后的密文
     */
    @Throws(Exception::class)
    fun encryptToAESSafe(
        content: String, key: String = DEFAULT_KEY,
        transformation: String = TRANSFORMATION_ECB
    ): String {
        val bytes = content.toByteArray()
        val enCodeFormat: ByteArray = key.toByteArray()
        val secretKey: SecretKey = SecretKeySpec(enCodeFormat, "AES")
        //"算法/模式/补码方式"
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val result: ByteArray = cipher.doFinal(bytes)
        return String(Base64.encode(result, Base64.NO_WRAP))
    }
}

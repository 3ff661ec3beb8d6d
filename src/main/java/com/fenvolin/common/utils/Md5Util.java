/*
 * Computes MD5 digests of UTF-8 text as hexadecimal strings through one shared instance.
 * bytesToHex writes uppercase with two digits per byte, and getMD5 lowercases that result, or
 * returns an empty string if hashing failed.
 */
package com.fenvolin.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Md5Util {


    public final static Md5Util INSTANCE = new Md5Util();

    private Md5Util() { }

    public final String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0, bytes_length = bytes.length; i < bytes_length; i++) {
            digital = bytes[i];

            // Java bytes are signed, so adding 256 maps them to 0–255: byte -1 becomes 255 and
            // prints as "ff". Values below 16 get a leading zero.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }

        String s = md5str.toString();
        s = s.toUpperCase();
        return s;
    }

    public final String getMD5(String message) {
        String str = "";
        try {
            MessageDigest digest=MessageDigest.getInstance("MD5");
            byte[] bytes=digest.digest(message.getBytes(StandardCharsets.UTF_8));

            str=bytesToHex(bytes);

        }catch (Exception e){
            e.printStackTrace();
        }

        str = str.toLowerCase();
        return str;
    }

}

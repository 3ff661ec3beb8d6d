package com.fenvolin.common.utils;

import java.util.regex.Pattern;

/** Phone-number checks and masking for display. */
public final class ValidateUtil {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private ValidateUtil() {
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** Masks the middle four digits: 13812345678 becomes 138****5678. */
    public static String mobileEncrypt(String phone) {
        if (!isPhone(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

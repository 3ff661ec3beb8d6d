package com.belrifen.lib.e;

/** Checks of the optional fields and the code data. */
public final class FieldValidator {
    private FieldValidator() {
    }

    /** A bank card number: 12 to 19 digits passing the Luhn check. */
    public static boolean isValidBankCardNo(String bankCardNo) {
        if (bankCardNo == null || !bankCardNo.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = bankCardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = bankCardNo.charAt(i) - '0';
            if (n % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** A mainland mobile number. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** Hex text. */
    public static boolean isHex(String data) {
        return data != null && data.matches("[0-9A-Fa-f]+");
    }
}

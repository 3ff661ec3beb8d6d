package com.belrifen.lib.e;

/** Checks a resident ID number: 15 digits, or 17 digits and the ISO 7064 MOD 11-2 check character. */
public final class NameValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    private NameValidator() {
    }

    public static boolean isValidIdNumber(String idNumber) {
        if (idNumber == null) return false;
        if (idNumber.matches("\\d{15}")) return true;
        if (!idNumber.matches("\\d{17}[0-9Xx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        return Character.toUpperCase(idNumber.charAt(17)) == CHECKS.charAt(sum % 11);
    }
}

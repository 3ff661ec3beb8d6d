package com.zt.paymodule.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Amounts as text in a decimal pattern, e.g. ("2.5", "#0.00") gives "2.50". */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static String format(String amount, String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(amount));
    }

    /** Two decimals: "15.5" gives "15.50". */
    public static String format(String amount) {
        return format(amount, "#0.00");
    }
}

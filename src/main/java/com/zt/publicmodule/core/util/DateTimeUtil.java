package com.zt.publicmodule.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /** Negative, zero or positive as the first date is before, at or after the second. */
    public static int compare(Date first, Date second) {
        return first.compareTo(second);
    }

    /** Today as yyyy-MM-dd. */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** The time of day as HH:mm:ss. */
    public static String getTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The area code of the city the old modules serve. */
    public static String getCityCode() {
        return "0351";
    }
}

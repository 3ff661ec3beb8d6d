package com.zt.publicmodule.core.util;

import java.util.Calendar;

public class DateUtil {

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The day of a "yyyy-MM-dd HH:mm:ss" time ("yyyy-MM-dd"); other text is returned as it is. */
    public static String formatDate(String time) {
        return time != null && time.matches("\\d{4}-\\d{2}-\\d{2}.*") ? time.substring(0, 10) : time;
    }

    /** A time in the pattern from, in the pattern to; text that does not parse is returned as it is. */
    public static String formatDate(String time, String from, String to) {
        try {
            return new java.text.SimpleDateFormat(to, java.util.Locale.US)
                    .format(new java.text.SimpleDateFormat(from, java.util.Locale.US).parse(time));
        } catch (java.text.ParseException | NullPointerException e) {
            return time;
        }
    }
}

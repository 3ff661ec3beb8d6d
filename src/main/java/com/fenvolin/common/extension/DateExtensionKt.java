/*
 * Static helpers that format a Date as text or parse text into a Date, each building a new
 * SimpleDateFormat with the default locale and time zone. The month-boundary helpers move a
 * Calendar to the first or last day of the month before formatting it as year-month-day.
 */
package com.fenvolin.common.extension;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateExtensionKt {

    public static final String getFirstDay(Date receiver) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(receiver);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date startDate = calendar.getTime();
        getYmd(startDate);
        return getYmd(calendar.getTime());
    }

    public static final String getLastDay(Date receiver) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(receiver);
        // getActualMaximum gives the month's real length, so day 17 of a 30-day month becomes day
        // 30, and February follows leap years.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date endDate = calendar.getTime();
        getYmd(endDate);
        return getYmd(calendar.getTime());
    }

    public static final String getFullTime(Date receiver) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(receiver);
    }

    /**
     * Throws ParseException when the text does not start with a parsable year-month-day; parse
     * ignores any text after the date.
     */
    public static final Date getParseToDate(String receiver) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.parse(receiver);
    }

    public static final String getYm(Date receiver) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(receiver);
    }

    public static final String getYmd(Date receiver) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(receiver);
    }
}

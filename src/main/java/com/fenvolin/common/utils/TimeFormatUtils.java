/*
 * Turns epoch milliseconds and date strings into display text and back, using SimpleDateFormat in
 * the default time zone. The operating-hours checks place "HH:mm" start and end times on the
 * calendar day of a given instant and return a status label. The relative-time methods share one
 * ladder of thresholds and fall back to formatTime with one of the pattern constants. They rely on
 * isSameDay, which compares local day numbers from millis2Days. Each call builds its own
 * formatter, so no formatter state is shared between calls.
 */
package com.fenvolin.common.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtils {
    /**
     * Patterns passed to formatTime by the convert* methods and usable by callers of the
     * pattern-taking methods.
     */
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatMD = "MM-dd";
    public static final String dateFormatMDHM = "MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";

    public static String getTimeShort() {
        // Uses the default locale and time zone; "HH" is 24-hour, so 2:05 pm gives "14:05".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date currentTime = new Date();
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 将日期字符串转为时间戳
     */
    public static long dateStringToTimestamp(String dateString, String patten) {
        DateFormat dateFormat;
        dateFormat = new SimpleDateFormat(patten, Locale.getDefault());
        // Stays 0 when parsing fails, so a bad string yields the same value as the epoch instant.
        long timest = 0;
        try {
            Date date = dateFormat.parse(dateString);
            if (date != null) {
                timest = date.getTime();
            }
            return timest;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timest;
    }

    /**
     * 将毫秒转化为指定格式的字符串
     */
    public static String formatTime(long mis, String format) {
        String dateStr = null;
        try {
            // An invalid pattern makes the constructor throw IllegalArgumentException, which is
            // caught here, so the method then returns null.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = new Date(mis);
            dateStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 判断时间是否在运营时间范围内
     */
    @SuppressLint("DefaultLocale")
    public static String checkTimeRange(long now, String startTime, String endTime) {
        // A missing bound gives "无数据" before any parsing is attempted.
        if (startTime == null || startTime.isEmpty() || endTime == null || endTime.isEmpty())
            return "无数据";

        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);

        // 获取日期部分
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is read as 0 and becomes 1 here.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Zero-padded "yyyy-MM-dd" for the day that contains now, so it can be joined with an
        // "HH:mm" time and parsed by the pattern below.
        String dateStr = String.format("%04d-%02d-%02d", year, month, day);


        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date startDateTime = sdf.parse(dateStr + " " + startTime);
            Date endDateTime;

            // Adjust end time if it's "00:00"
            if (endTime.equals("00:00")) {
                // Treats an end of "00:00" as midnight at the close of the day. Placed on today's
                // date it would fall at or before any start, so any later instant would read as
                // after the end. With start "06:00" and end "00:00", the window becomes today
                // 06:00 up to tomorrow 00:00.
                Calendar nextDay = (Calendar) calendar.clone();
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
                String nextDateStr = String.format("%04d-%02d-%02d", nextDay.get(Calendar.YEAR), nextDay.get(Calendar.MONTH) + 1, nextDay.get(Calendar.DAY_OF_MONTH));
                endDateTime = sdf.parse(nextDateStr + " " + endTime);
            } else {
                endDateTime = sdf.parse(dateStr + " " + endTime);
            }


            // The instant is compared with its seconds. before and after are strict, so a time
            // exactly at the start or end counts as inside the window.
            Date currentDateTime = calendar.getTime();

            // Three outcomes: before the start, after the end, or inside. The first and the inside
            // case both return "未发车", so only a time after the end gives "已收班".
            if (currentDateTime.before(startDateTime)) {
                return "未发车";
            } else if (currentDateTime.after(endDateTime)) {
                return "已收班";
            } else {
                return "未发车"; // 在运营时间内
            }
        } catch (ParseException e) {
            // A start or end that does not fit "HH:mm", such as "6点", ends up here and gives
            // "无数据".
            e.printStackTrace();
            return "无数据";
        }
    }

    /**
     * Builds the same window as checkTimeRange but returns route-detail labels. A missing bound or
     * a parse failure gives "点击查询线路详情". A time on either side of the window gives "线路不在运营时间范围内",
     * and a time inside it gives "当前线路未发车".
     */
    @SuppressLint("DefaultLocale")
    public static String checkTimeRangeForRenteVo(long now, String startTime, String endTime) {
        if (startTime == null || startTime.isEmpty() || endTime == null || endTime.isEmpty())
            return "点击查询线路详情";

        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);

        // 获取日期部分
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dateStr = String.format("%04d-%02d-%02d", year, month, day);


        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date startDateTime = sdf.parse(dateStr + " " + startTime);
            Date endDateTime;

            // Adjust end time if it's "00:00"
            if (endTime.equals("00:00")) {
                Calendar nextDay = (Calendar) calendar.clone();
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
                String nextDateStr = String.format("%04d-%02d-%02d", nextDay.get(Calendar.YEAR), nextDay.get(Calendar.MONTH) + 1, nextDay.get(Calendar.DAY_OF_MONTH));
                endDateTime = sdf.parse(nextDateStr + " " + endTime);
            } else {
                endDateTime = sdf.parse(dateStr + " " + endTime);
            }


            Date currentDateTime = calendar.getTime();

            if (currentDateTime.before(startDateTime)) {
                return "线路不在运营时间范围内";
            } else if (currentDateTime.after(endDateTime)) {
                return "线路不在运营时间范围内";
            } else {
                return "当前线路未发车"; // 在运营时间内
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "点击查询线路详情";
        }
    }

    public static String convertTimeLag(long timeLag) {
        long timeNow = System.currentTimeMillis();

        // A timestamp in the future makes diff negative, so it falls into the first branch.
        long diff = timeNow - timeLag;  // in milliseconds
        // Thresholds are one minute, one hour and one day. Integer division rounds down, so a diff
        // of 150,000 ms gives "2分钟前" and 7,100,000 ms gives "1小时前".
        if (diff < 60 * 1000) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            return String.valueOf(diff / (60 * 1000)) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000 && isSameDay(timeLag, timeNow, TimeZone.getDefault())) {
            return String.valueOf(diff / (60 * 60 * 1000)) + "小时前";
        } else {
            return formatTime(timeLag, dateFormatYMD);
        }
    }

    /**
     * Same ladder as convertTimeLag, ending in a month-day date such as "03-07".
     */
    public static String convertMDTimeLag(long timeLag) {
        long timeNow = System.currentTimeMillis();

        long diff = timeNow - timeLag;  // in milliseconds
        if (diff < 60 * 1000) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            return String.valueOf(diff / (60 * 1000)) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000 && isSameDay(timeLag, timeNow, TimeZone.getDefault())) {
            return String.valueOf(diff / (60 * 60 * 1000)) + "小时前";
        } else {
            return formatTime(timeLag, dateFormatMD);
        }
    }

    /**
     * Same ladder as convertTimeLag, ending in month-day plus 24-hour time.
     */
    public static String convertMDHMTimeLag(long timeLag) {
        long timeNow = System.currentTimeMillis();

        long diff = timeNow - timeLag;  // in milliseconds
        if (diff < 60 * 1000) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            return String.valueOf(diff / (60 * 1000)) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000 && isSameDay(timeLag, timeNow, TimeZone.getDefault())) {
            return String.valueOf(diff / (60 * 60 * 1000)) + "小时前";
        } else {
            return formatTime(timeLag, dateFormatMDHM);
        }
    }

    public static boolean isSameDay(long startTime, long endTime, TimeZone timeZone) {
        long millisInterval = endTime - startTime;
        // Instants a full day or more apart cannot share a day, so the day-number comparison runs
        // only inside that window.
        if (millisInterval < android.text.format.DateUtils.DAY_IN_MILLIS && millisInterval > -android.text.format.DateUtils.DAY_IN_MILLIS)
            return millis2Days(startTime, timeZone) == millis2Days(endTime, timeZone);
        return false;
    }

    private static long millis2Days(long millis, TimeZone timeZone) {
        // Adds the zone offset in force at that instant, daylight saving included, to turn UTC
        // millis into local wall-clock millis. It then divides by 86,400,000 to get a local day
        // index. At offset +8h, 57,600,000 ms (16:00 UTC on day 0) becomes 86,400,000, which is
        // local day 1.
        return (timeZone.getOffset(millis) + millis) / android.text.format.DateUtils.DAY_IN_MILLIS;
    }

    public static String getStringDateShort(String time, String format, String out) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date currentTime = null;
        try {
            // A failed parse leaves currentTime null, so the method returns "" rather than
            // throwing.
            currentTime = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateString = "";
        if (currentTime != null) {
            formatter = new SimpleDateFormat(out);
            dateString = formatter.format(currentTime);
        }
        return dateString;
    }

    public static String format(String dateStr, String originFormat, String format) {
        // Both formatters use Locale.CHINA, so month or weekday names in either pattern are read
        // and written in Chinese whatever the device locale is. A parse failure returns "".
        SimpleDateFormat originSdf = new SimpleDateFormat(originFormat, Locale.CHINA);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        String res = "";
        try {
            res = sdf.format(originSdf.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }


}

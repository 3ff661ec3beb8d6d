/*
 * Helpers that turn date strings and Dates into display text, day counts and yes/no checks, all
 * against the device clock and the default Calendar. The three public formatters are shared by
 * most methods, while pattern-specific conversions build a new SimpleDateFormat on each call.
 * Parse and format failures are logged and then turned into null, an empty string, Long.MIN_VALUE
 * or false, so callers test for those values rather than catch exceptions. isToday is built on
 * diffDayWithToday.
 */
package com.fenvolin.common.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {


    public static SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat yyyy_MM_dd_HH_mm_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat HH_mm = new SimpleDateFormat("HH:mm");

    /**
     * Parses a full "yyyy-MM-dd HH:mm:ss" string through the shared formatter; an empty or null
     * input, or any parse error, gives null.
     */
    public static Date dateParseToTime(String dateString) {
        if (TextUtils.isEmpty(dateString)) return null;

        Date startTime = null;
        try {
            startTime = yyyy_MM_dd_HH_mm_ss.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startTime;
    }

    /**
     * 目标日期与今天相差的天数（目标日期 - 今天）
     * @param dateString 目标日期 yyyy-MM-dd
     * @return 负数是过去时间，0 是今天，正数是未来时间；为空或解析失败返回 Long.MIN_VALUE
     */
    public static long diffDayWithToday(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return Long.MIN_VALUE;
        }

        // Today is formatted as yyyy-MM-dd and then parsed back so that its time is midnight, the
        // same as the parsed target. Dividing by milliseconds per day then gives whole days: a
        // target two days ahead gives 172,800,000 / 86,400,000 = 2.
        String nowStr = yyyy_MM_dd.format(new Date(System.currentTimeMillis()));

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(yyyy_MM_dd.parse(dateString));
            long time1 = cal.getTimeInMillis();
            cal.setTime(yyyy_MM_dd.parse(nowStr));
            long time2 = cal.getTimeInMillis();
            long between_days = (time1 - time2) / (1000 * 3600 * 24);
            // The long is passed through Integer.parseInt, so the result must fit in an int.
            return Integer.parseInt(String.valueOf(between_days));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Long.MIN_VALUE;
    }


    /**
     * Both dates are compared as yyyy-MM-dd strings against today and the two days before it,
     * found by stepping the same Calendar back one day twice. A match puts the today, yesterday or
     * day-before-yesterday label before HH:mm; any other date shows the full day and the time.
     */
    public static String getCreateTimeText(Date fixTime) {

        String bcTime = HH_mm.format(fixTime);

        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        String todayString = yyyy_MM_dd.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String nendString = yyyy_MM_dd.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String nnDayString = yyyy_MM_dd.format(calendar.getTime());
        String carTime = yyyy_MM_dd.format(fixTime);

        if (carTime.equals(todayString)) {
            return "今天 " + bcTime;
        } else if (carTime.equals(nendString)) {
            return "昨天 " + bcTime;
        } else if (carTime.equals(nnDayString)) {
            return "前天 " + bcTime;
        } else {
            return carTime + " " + bcTime;
        }
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 格式化时间
     */
    public static String getDateFormatToShow(Long date, String pattern) {
        if (date == null) {
            return "--";
        }

        // A new formatter is built from the caller's pattern on each call; a null timestamp shows
        // as "--".
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(date));
    }


    public static String getDiffYearDateAfter(int diff) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add moves the year by diff and pulls the day back when it doesn't exist in the
        // new year, so a leap day becomes the 28th.
        calendar.add(Calendar.YEAR, diff);
        Date date = calendar.getTime();
        return yyyy_MM_dd.format(date);
    }

    public static String getDiffYearDateBefore(int diff) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Same as getDiffYearDateAfter, but the year offset is negated so a positive diff moves
        // into the past.
        calendar.add(Calendar.YEAR, -diff);
        Date date = calendar.getTime();
        return yyyy_MM_dd.format(date);

    }

    /**
     * Converts the year/month/day form with Chinese unit characters to yyyy-MM-dd; unparsable
     * input gives an empty string.
     */
    public static String getStringDateFormat(String s) {
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = format.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            // 新的格式
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.format(date);
            return simpleDateFormat.format(date);
        }

        return "";
    }

    /**
     * Takes "yyyy-MM-dd HH:mm" and keeps only the year and month, in the Chinese-character form;
     * unparsable input gives an empty string.
     */
    public static String getStringDateShort(String s) {
        DateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date date = null;
        try {
            date = newFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            // 新的格式
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
            return simpleDateFormat.format(date);
        }
        return "";
    }

    /**
     * Takes "yyyy-MM-dd HH:mm" and rewrites it with Chinese date characters, keeping hour and
     * minute; unparsable input gives an empty string.
     */
    public static String getStringDateWithMDHS(String s) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            // 新的格式
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            simpleDateFormat.format(date);
            return simpleDateFormat.format(date);
        }
        return "";
    }

    /**
     * 获取当前日期
     */
    public static String getTodayDate() {
        Date date = new Date();
        return yyyy_MM_dd.format(date);
    }

    /**
     * 获取当前日期，精确到秒
     */
    public static String getTodayDetailDate() {
        Date date = new Date();
        return yyyy_MM_dd_HH_mm_ss.format(date);
    }

    /**
     * 判断当前时间是不是在Start和end时间段里面
     *
     * @param start  开始时间
     * @param end    结束时间
     * @param format 解析格式，为空时使用 yyyy-MM-dd HH:mm:ss
     */
    public static boolean isDateInRange(String start, String end, SimpleDateFormat format) {
        if (format == null) {
            format = yyyy_MM_dd_HH_mm_ss;
        }

        // Both ends are inclusive: the current time counts as in range when it equals start or end
        // exactly. Any parse error, including one on either bound, makes the result false.
        try {
            Date date1 = format.parse(start);
            Date date2 = format.parse(end);

            if (date1 == null || date2 == null) {
                return false;
            }

            Date currentTime = new Date();
            //判断Date是不是在date1和date2两个时间点之间
            if (currentTime.getTime() >= date1.getTime()
                    && currentTime.getTime() <= date2.getTime()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断传递的日期与当前日期是否是同一天
     */
    public static boolean isSameDay(Date date) {
        if (date == null) {
            return false;
        }

        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar1.setTime(new Date());
            calendar2.setTime(date);

            // Week of year and calendar year must both match, and then the day of year too, before
            // the date counts as today.
            int week1 = calendar1.get(Calendar.WEEK_OF_YEAR);
            int week2 = calendar2.get(Calendar.WEEK_OF_YEAR);

            int dday1 = calendar1.get(Calendar.DAY_OF_YEAR);
            int dday2 = calendar2.get(Calendar.DAY_OF_YEAR);

            if (week1 == week2 && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
                if (dday1 == dday2) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断日期是否是当前周
     */
    public static boolean isSameWeekWithToday(Date date) {
        if (date == null) {
            return false;
        }

        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar1.setTime(new Date());
            calendar2.setTime(date);

            int week1 = calendar1.get(Calendar.WEEK_OF_YEAR);
            int week2 = calendar2.get(Calendar.WEEK_OF_YEAR);

            // Week numbers alone repeat every year, so each Calendar's week is tied to the year it
            // belongs to through weekYear before comparing.
            if (week1 == week2 && weekYear(calendar1) == weekYear(calendar2)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Moves a date into the year its week belongs to: a late-December day numbered week 1 counts
     * for the next year, and an early-January day numbered above 50 counts for the previous year.
     */
    private static int weekYear(Calendar c) {
        int year = c.get(Calendar.YEAR);
        int week = c.get(Calendar.WEEK_OF_YEAR);
        int month = c.get(Calendar.MONTH);
        if (month == Calendar.DECEMBER && week == 1) return year + 1;
        if (month == Calendar.JANUARY && week > 50) return year - 1;
        return year;
    }

    /**
     * An empty input, or one that isn't yyyy-MM-dd, leaves the Calendar at the current time rather
     * than returning null.
     */
    public static Calendar transDateToCalendar(String strDate) {
        Calendar calendar = Calendar.getInstance();
        if (TextUtils.isEmpty(strDate)) {
            return calendar;
        }

        try {
            calendar.setTime(yyyy_MM_dd.parse(strDate));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return calendar;
    }

    /**
     * Any exception from formatting yields an empty string.
     */
    public static String transDateToStr(Date date){
        try {
            return yyyy_MM_dd.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

       return "";
    }

    /**
     * General conversion from one caller-given pattern to another; an empty source or one that
     * doesn't match ft_source gives an empty string.
     */
    public static String transferDateFormat(String source, String ft_source, String ft_target) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }

        DateFormat format = new SimpleDateFormat(ft_source);
        Date date = null;
        try {
            date = format.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            // 新的格式
            DateFormat simpleDateFormat = new SimpleDateFormat(ft_target);
            simpleDateFormat.format(date);
            return simpleDateFormat.format(date);
        }

        return "";
    }

    public static boolean isToday(String strDate){
        // True only when diffDayWithToday gives 0; empty or unparsable input gives Long.MIN_VALUE
        // and so false.
        return diffDayWithToday(strDate) == 0;
    }


}

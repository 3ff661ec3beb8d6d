/*
 * Formats seconds as hours and minutes, minutes, or seconds, and formats a Date as 24-hour HH:mm
 * text.
 */
package app.busline;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeFormatter {
    @NotNull
    public static final TimeFormatter instance = new TimeFormatter();

    /**
     * Unlike MapHelper.formatDuration, minutes never show as 0 here: 3605 gives '1小时1分钟'.
     */
    @NotNull
    public final String formatDuration(long seconds) {
        return seconds > 3600 ? (seconds / 3600) + "小时" + Math.max(1L, seconds % 3600 / 60) + "分钟" : (seconds >= 60 ? (Math.max(1L, seconds / 60) + "分钟") : seconds + "秒");
    }

    @SuppressLint("SimpleDateFormat")
    @NotNull
    public final String formatClockTime(@Nullable Date date) {
        // A null date or a formatting failure gives an empty string. The time uses
        // SimpleDateFormat's default time zone.
        if (date == null) {
            return "";
        }
        String result;
        try {
            result = new SimpleDateFormat("HH:mm").format(date);
            Intrinsics.checkNotNullExpressionValue(result, "format(...)");
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
}

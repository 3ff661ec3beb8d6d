package com.fenvolin.busride.busline.trafficplan.util;

import java.util.Date;

import app.busline.TimeFormatter;

/** Durations (in seconds) and clock times of the plan screens, as the current route planning formats them. */
public final class DurationFormatter {

    public static String format(long seconds) {
        return TimeFormatter.instance.formatDuration(seconds);
    }

    public static String formatDuration(long seconds) {
        return format(seconds);
    }

    public static String formatLineDuration(long seconds) {
        return format(seconds);
    }

    public static String formatTime(Date time) {
        return TimeFormatter.instance.formatClockTime(time);
    }
}

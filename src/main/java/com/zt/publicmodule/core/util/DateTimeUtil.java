package com.zt.publicmodule.core.util;

import java.util.Date;

public class DateTimeUtil {

    /** Negative, zero or positive as the first date is before, at or after the second. */
    public static int compare(Date first, Date second) {
        return first.compareTo(second);
    }
}

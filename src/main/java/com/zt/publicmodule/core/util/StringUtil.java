package com.zt.publicmodule.core.util;

/** Text checks of the old modules; blank text counts as empty. */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}

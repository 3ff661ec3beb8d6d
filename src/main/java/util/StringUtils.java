package util;

import callbacks.ResultCallback;
import errors.SdkError;

/** String and failure helpers of the one-tap login SDK. */
public class StringUtils {
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }

    public static String joinBoolean(String s, boolean b) {
        return s + b;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatFlag(String s, boolean b) {
        return s + b;
    }

    public static String describe(Object o, StringBuilder prefix) {
        return prefix.append(o).toString();
    }

    /** Calls the callback's onFailure with a new SdkError of this code and message. */
    public static void reportError(int code, String message, ResultCallback<?> callback) {
        callback.onFailure(new SdkError(code, message));
    }

    public static void notifyFailure(int code, String message, ResultCallback<?> callback) {
        reportError(code, message, callback);
    }

    public static void sendFailure(int code, String message, ResultCallback<?> callback) {
        reportError(code, message, callback);
    }

    /** As reportError, through onError. */
    public static void fail(int code, String message, ResultCallback<?> callback) {
        callback.onError(new SdkError(code, message));
    }
}

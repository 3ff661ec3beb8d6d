package log;

import android.util.Log;

/**
 * The one-tap login SDK's log, written to logcat under the tag "AldaVio".
 */
public class Logger {
    private static final String TAG = "AldaVio";
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    private static String format(String format, Object... args) {
        if (format == null) return "";
        try {
            return args == null || args.length == 0 ? format : String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public void log(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public void error(Throwable t, String format, Object... args) {
        Log.e(TAG, format(format, args), t);
    }

    public void logError(Throwable t) {
        error(t);
    }

    public void logError(Throwable t, String format, Object... args) {
        error(t, format, args);
    }

    public void logException(Throwable t, String format, Object... args) {
        error(t, format, args);
    }

    public void logThrowable(Throwable t) {
        error(t);
    }
}

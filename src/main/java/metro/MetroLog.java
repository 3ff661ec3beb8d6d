package metro;

import android.util.Log;

/**
 * The metro SDK's log: the message under the tag "metro-" + the caller's tag.
 */
public final class MetroLog {

    private MetroLog() {
    }

    public static void logWarning(String message, String tag) {
        Log.w("metro-" + tag, message);
    }

    public static void log(String message, String tag) {
        Log.d("metro-" + tag, message);
    }

    public static void logError(String message, String tag) {
        Log.e("metro-" + tag, message);
    }
}

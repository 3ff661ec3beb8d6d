package util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Posts a message to a callback on the main thread. */
public class HandlerUtils {
    public static void post(int what, Handler.Callback callback) {
        Handler handler = new Handler(Looper.getMainLooper(), callback);
        handler.sendMessage(Message.obtain(handler, what));
    }
}

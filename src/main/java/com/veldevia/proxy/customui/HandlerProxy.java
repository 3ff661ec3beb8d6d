package com.veldevia.proxy.customui;

import android.os.Handler;
import android.os.HandlerThread;

/** A Handler on its own named background thread. */
public class HandlerProxy {
    public static Handler newHandler(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }
}

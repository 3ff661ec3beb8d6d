package imageloader;

import android.content.Context;

/** The image loader of the SDK's views; init keeps the application context for its loads. */
public class ImageLoader {
    private static Context context;

    public static synchronized void init(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    public static Context getContext() {
        return context;
    }
}

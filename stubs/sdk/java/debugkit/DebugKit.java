// A stand-in for the in-app debugging tool that debug builds install (not served by any registry),
// not the real tool: it only remembers that it was installed. Release builds (IS_DEBUG false) never call it.
package debugkit;

import android.app.Application;

import debugoptions.DebugOptions;

public final class DebugKit {
    private static DebugOptions sOptions;
    private static Application sApp;

    private DebugKit() {
    }

    public static void initialize(DebugOptions options) {
        sOptions = options;
    }

    public static void install(Application app) {
        sApp = app;
    }

    public static boolean isInstalled() {
        return sApp != null && sOptions != null;
    }
}

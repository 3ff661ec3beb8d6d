// A stand-in for the debugging tool's options (see debugkit.DebugKit), not the real tool.
package debugoptions;

import android.content.Context;

public final class DebugOptions {
    public final String packageName;

    private DebugOptions(String packageName) {
        this.packageName = packageName;
    }

    public static DebugOptions fromContext(Context context) {
        return new DebugOptions(context.getPackageName());
    }
}

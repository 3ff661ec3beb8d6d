// A stand-in for the option picker's submit listener (the pickers library is not served by Maven Central), not the real library.
package listener;

import android.view.View;

public interface Settings {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

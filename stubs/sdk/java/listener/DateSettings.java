// A stand-in for the date picker's submit listener (pickers library not served), not the real library.
package listener;

import android.view.View;

import java.util.Date;

public interface DateSettings {
    void onTimeSelect(Date date, View v);
}

// A stand-in for the date picker's change listener (pickers library not served), not the real library.
package listener;

import java.util.Date;

public interface DateSelectListener {
    void onTimeSelectChanged(Date date);
}

// A stand-in for the pickers library's date-picker builder (not served by Maven Central), not the real library.
package builder;

import android.content.Context;

import java.util.Calendar;

import listener.DateSelectListener;
import listener.DateSettings;
import picker.DatePicker;

public class DatePickerBuilder extends PickerStyle<DatePickerBuilder> {
    private final Context context;
    private final DateSettings submitListener;
    private DateSelectListener changeListener;
    private Calendar date;
    private Calendar start;
    private Calendar end;

    public DatePickerBuilder(Context context, DateSettings submitListener) {
        this.context = context;
        this.submitListener = submitListener;
    }

    public DatePickerBuilder setShownFields(boolean[] fields) { return this; }
    public DatePickerBuilder setTextXOffset(int a, int b, int c, int d, int e, int f) { return this; }
    public DatePickerBuilder setLabel(String y, String mo, String d, String h, String mi, String s) { return this; }

    public DatePickerBuilder setSelectListener(DateSelectListener listener) {
        changeListener = listener;
        return this;
    }

    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public DatePickerBuilder setRangeDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public DatePicker build() {
        Calendar s = start != null ? start : Calendar.getInstance();
        Calendar e = end != null ? end : Calendar.getInstance();
        return new DatePicker(context, cancelText, submitText, submitListener, changeListener, s, e, date);
    }
}

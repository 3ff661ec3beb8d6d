// A stand-in for the pickers library's date picker (not served by Maven Central), not the real library:
// year, month and day columns kept inside the given range; submit reports the chosen date.
package picker;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

import listener.DateSelectListener;
import listener.DateSettings;

public class DatePicker extends BasePicker {
    private final DateSettings submitListener;
    private final DateSelectListener changeListener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public DatePicker(Context context, String cancelText, String submitText, DateSettings submitListener,
                      DateSelectListener changeListener, Calendar start, Calendar end, Calendar date) {
        super(context, cancelText, submitText);
        this.submitListener = submitListener;
        this.changeListener = changeListener;
        this.start = start;
        this.end = end;
        year = addColumn();
        month = addColumn();
        day = addColumn();
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        Calendar initial = date == null ? Calendar.getInstance() : date;
        year.setValue(initial.get(Calendar.YEAR));
        month.setValue(initial.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(initial.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener change = (p, o, n) -> {
            updateDays();
            if (this.changeListener != null) this.changeListener.onTimeSelectChanged(selected().getTime());
        };
        year.setOnValueChangedListener(change);
        month.setOnValueChangedListener(change);
        day.setOnValueChangedListener(change);
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The chosen day, clamped into the picker's range. */
    public Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        if (start != null && c.before(start)) return (Calendar) start.clone();
        if (end != null && c.after(end)) return (Calendar) end.clone();
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        if (submitListener != null) submitListener.onTimeSelect(selected().getTime(), v);
    }
}

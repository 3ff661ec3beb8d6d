// A stand-in for the pickers library's option picker (not served by Maven Central), not the real library:
// up to three linked columns; submit reports the chosen indexes.
package picker;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

import listener.OptionsSelectListener;
import listener.Settings;

public class OptionsPicker<T> extends BasePicker {
    private final Settings submitListener;
    private final OptionsSelectListener changeListener;
    private final NumberPicker first;
    private final NumberPicker second;
    private final NumberPicker third;
    private List<T> items1;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private int[] initial = {0, 0, 0};

    public OptionsPicker(Context context, String cancelText, String submitText, Settings submitListener,
                         OptionsSelectListener changeListener, int[] selectOptions) {
        super(context, cancelText, submitText);
        this.submitListener = submitListener;
        this.changeListener = changeListener;
        if (selectOptions != null) initial = selectOptions;
        first = addColumn();
        second = addColumn();
        third = addColumn();
        NumberPicker.OnValueChangeListener change = (p, o, n) -> {
            if (p == first) fill(second, items2 == null ? null : get(items2, n), 0);
            if (p != third) fill(third, items3 == null ? null : get(get(items3, first.getValue()), second.getValue()), 0);
            if (this.changeListener != null) this.changeListener.onOptionsSelectChanged(first.getValue(), second.getValue(), third.getValue());
        };
        first.setOnValueChangedListener(change);
        second.setOnValueChangedListener(change);
        third.setOnValueChangedListener(change);
    }

    private static <E> E get(List<? extends E> list, int i) {
        return list == null || i < 0 || i >= list.size() ? null : list.get(i);
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        picker.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.min(Math.max(selected, 0), names.length - 1));
        picker.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(first, items1, initial[0]);
        fill(second, items2 == null ? null : get(items2, first.getValue()), initial[1]);
        fill(third, items3 == null ? null : get(get(items3, first.getValue()), second.getValue()), initial[2]);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        initial = new int[]{option1, option2, option3};
        if (items1 != null) setPicker(items1, items2, items3);
    }

    @Override
    protected void onSubmit(View v) {
        if (submitListener != null) {
            submitListener.onOptionsSelect(first.getValue(), second.getValue(), third.getValue(), v);
        }
    }
}

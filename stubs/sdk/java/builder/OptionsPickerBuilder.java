// A stand-in for the pickers library's option-picker builder (not served by Maven Central), not the real library.
package builder;

import android.content.Context;

import listener.OptionsSelectListener;
import listener.Settings;
import picker.OptionsPicker;

public class OptionsPickerBuilder extends PickerStyle<OptionsPickerBuilder> {
    private final Context context;
    private final Settings submitListener;
    private OptionsSelectListener changeListener;
    private int[] selectOptions = {0, 0, 0};

    public OptionsPickerBuilder(Context context, Settings submitListener) {
        this.context = context;
        this.submitListener = submitListener;
    }

    public OptionsPickerBuilder setSelectListener(OptionsSelectListener listener) {
        changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        selectOptions = new int[]{option1, option2, option3};
        return this;
    }

    public <T> OptionsPicker<T> build() {
        return new OptionsPicker<>(context, cancelText, submitText, submitListener, changeListener, selectOptions);
    }
}

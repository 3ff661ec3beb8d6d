package com.zt.publicmodule.core.widget.wheelpicker;

import android.app.Dialog;
import android.content.Context;

/** The bottom dialog that holds a slide-up picker's wheels. */
public class PickerDialog extends Dialog {

    public PickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

package com.zt.publicmodule.core.widget.wheelpicker;

/** Told of the slide-up pickers' wheel moves, their confirm (label, position) and cancel. */
public interface ISlideUpWheelPickerListener {
    void onItemSelected(int position);

    void onFinished(String label, int position);

    void onCancel();
}

package com.fenvolin.bus.memodule.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A touch on the code button closes the keyboard and hands the typed number to the button, which
 * then asks for the code for the screen's operation.
 */
class ValidateTouchListener implements View.OnTouchListener {
    private final ForgetPwdActivity activity;

    ValidateTouchListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            activity.validateCodeButton.setPhone(activity.phoneEdit.getText().toString().trim());
        }
        return false;
    }
}

package com.fenvolin.bus.memodule.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/** Shows the clear icon while the profile field holds text. */
class InputTextWatcher implements TextWatcher {
    private final UserModifyActivity activity;

    InputTextWatcher(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.clearImage.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}

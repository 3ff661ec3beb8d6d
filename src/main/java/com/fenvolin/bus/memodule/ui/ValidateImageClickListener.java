package com.fenvolin.bus.memodule.ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvolin.common.BuildConfig;

/** A tap on the picture code loads a new one for this screen's request id. */
class ValidateImageClickListener implements View.OnClickListener {
    private final UserModifyActivity activity;

    ValidateImageClickListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Glide.with(activity).load(BuildConfig.HOST + "memodule/captcha?requestId=" + activity.requestId
                + "&t=" + System.currentTimeMillis()).into((ImageView) v);
    }
}

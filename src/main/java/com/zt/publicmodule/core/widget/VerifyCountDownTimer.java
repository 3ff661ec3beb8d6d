package com.zt.publicmodule.core.widget;

import android.os.CountDownTimer;

/** The SMS-code countdown: each tick reports the seconds left as text. */
public class VerifyCountDownTimer extends CountDownTimer {

    public interface Listener {
        void onTick(String second);

        void onFinish();
    }

    private Listener listener;

    public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(String.valueOf(millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}

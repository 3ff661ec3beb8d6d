package com.fenvolin.usercenter.ui.activity;

import android.widget.Button;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Labels the code button during the countdown; intervalRange sends a Long tick for each second.
 * Both RxJava 3 (LoginActivity) and RxJava 2 (ThirdAuthBindPhoneActivity) countdowns use it.
 */
public final class CountdownConsumer<T> implements Consumer, io.reactivex.functions.Consumer {
    public final Button button;
    public final int totalSeconds;

    public CountdownConsumer(Button button, int totalSeconds) {
        this.button = button;
        this.totalSeconds = totalSeconds;
    }

    public final void onTick(long seconds) {
        // Shows the seconds left: with 60 total, tick 0 shows 60 and tick 59 shows 1.
        this.button.setText(String.format("%ds后重新获取", Long.valueOf(this.totalSeconds - seconds)));
    }

    @Override
    public void accept(Object obj) {
        onTick(((Number) obj).longValue());
    }
}

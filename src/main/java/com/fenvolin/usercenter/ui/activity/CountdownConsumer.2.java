package com.fenvolin.usercenter.ui.activity;

import android.widget.Button;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer, so accept gets Object. The value is the tick index from intervalRange.
 */
public final class CountdownConsumer<T> implements Consumer {
    public final Button button;
    public final int seconds;

    public CountdownConsumer(Button button, int seconds) {
        this.button = button;
        this.seconds = seconds;
    }

    @Override
    public void accept(@NonNull Object object) {
        updateCountdownText(((Number) object).longValue());
    }

    public final void updateCountdownText(long second) {
        // Shows seconds minus the tick index. With seconds 60, tick 0 shows 60s and tick 59 shows
        // 1s.
        button.setText(String.format("%ds后重新获取", seconds - second));
    }

}

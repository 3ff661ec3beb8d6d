package com.fenvolin.taiyuanAndroid0351.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.taiyuanAndroid0351.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class PayResultActivityTest {

    private static PayResultActivity open(int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)
                .putExtra("pay_status", status).putExtra("pay_amount", "20.00");
        return Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
    }

    @Test
    public void successShowsTheAmountAndBackCloses() {
        PayResultActivity activity = open(0);
        assertEquals("充值成功", ((TextView) activity.findViewById(R.id.tv_pay_status)).getText().toString());
        assertEquals("20.00", ((TextView) activity.findViewById(R.id.tv_pay_amount)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_prompt).getVisibility());
        activity.findViewById(R.id.tv_mutable_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failureHidesTheAmountAndShowsThePrompt() {
        PayResultActivity activity = open(1);
        assertEquals("充值失败", ((TextView) activity.findViewById(R.id.tv_pay_status)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_amount_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_prompt).getVisibility());
    }
}

package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class PayResultActivityTest {

    @Test
    public void rechargeResultShowsAmountAndDoneReturnsOk() {
        // as RechargeActivity.openResultPage starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class);
        intent.putExtra("rechargeValue", "50");
        Activity activity = Robolectric.buildActivity(RechargeResultActivity.class, intent).setup().get();

        assertEquals("50", ((TextView) activity.findViewById(R.id.recharge_value)).getText().toString());
        assertEquals("充值结果", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        TextView done = activity.findViewById(R.id.titleSave);
        assertEquals("完成", done.getText().toString());
        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void repayResultShowsYuanAndDoneReturnsOk() {
        // as BelriFenTransactionDetailActivity.launchRepayResult starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepayResultActivity.class);
        intent.putExtra("repayValue", "2.00");
        Activity activity = Robolectric.buildActivity(RepayResultActivity.class, intent).setup().get();

        assertEquals("2.00元", ((TextView) activity.findViewById(R.id.recharge_value)).getText().toString());
        activity.findViewById(R.id.titleSave).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

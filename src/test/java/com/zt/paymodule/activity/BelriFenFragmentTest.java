package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestRunner;

/** The gold-card tab of the ride-code pager, as the pager shows it when the config lists the gold card. */
@RunWith(AppTestRunner.class)
public class BelriFenFragmentTest {

    private static TakeBusNewActivity open(String userId) {
        PayTests.login(userId);
        com.belrifen.lib.RidingCode.getInstance(RuntimeEnvironment.getApplication()).cleanCache();
        com.zt.publicmodule.core.Constant.AppContextHolder.getContext()
                .getSharedPreferences("xiaoma_ad", Context.MODE_PRIVATE).edit()
                .putString("config", "{\"cardList\":[{\"cardIndex\":1,\"cardNo\":\"goldCard\"}]}").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeBusNewActivity.class).putExtra("cardType", "goldCard");
        return Robolectric.buildActivity(TakeBusNewActivity.class, intent).setup().get();
    }

    @Test
    public void goldCardShowsTheRideCodeDrawnAsAQrCode() throws Exception {
        TakeBusNewActivity activity = open("10002");
        View qr = activity.findViewById(R.id.rl_take_bus_qrcode);
        PayTests.await(() -> qr.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, qr.getVisibility());
        ImageView image = activity.findViewById(R.id.iv_qrcode);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void aUserWithoutRealNameGetsNoCodeAndIsLedToTheForm() throws Exception {
        TakeBusNewActivity activity = open("10001");
        TextView message = activity.findViewById(R.id.tv_err_msg);
        PayTests.await(() -> message.getText().length() > 0);
        assertEquals("扫码乘车请先登记实名", message.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_take_bus_qrcode).getVisibility());
        activity.findViewById(R.id.btn_retry).performClick();
        assertEquals(RealNameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

/** The coupon detail as the ride-coupon list's rows open it: the group and its coupon's QR code. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class XiaomaCouponDetailTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rowOpensTheGroupWithItsCouponsQrCode() throws Exception {
        PayTests.login("10001");
        TakeBusCouponListActivity list = Robolectric.buildActivity(TakeBusCouponListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeBusCouponListActivity.class)).setup().get();
        PayTests.await(() -> !list.waitingDialog.isShowing());
        RecyclerView rows = list.findViewById(R.id.rv_coupon_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.back).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();

        XiaomaCouponDetaiActivity detail = Robolectric.buildActivity(XiaomaCouponDetaiActivity.class, intent).setup().get();
        ImageView code = detail.findViewById(R.id.iv_coupon_code);
        PayTests.await(() -> code.getDrawable() != null);
        assertEquals(1, detail.getStatus());
        assertEquals("早高峰立减券", text(detail, R.id.tv_coupon_name));
        assertEquals("¥1.0", text(detail, R.id.tv_coupon_value));
        assertEquals("有效期至2027-01-31 23:59:59", text(detail, R.id.tv_coupon_validity));

        String text = PayTests.decodeQr(code);
        assertTrue(text, text.startsWith("TQRC|C1001|10001|"));
    }

    @Test
    public void groupRefusedShowsTheServersMessageAndNoCode() throws Exception {
        PayTests.login("10002");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zt.paymodule.activity.XiaomaCouponDetaiActivity");
        intent.putExtra("status", 1);
        intent.putExtra("groupId", "G1");
        XiaomaCouponDetaiActivity detail = Robolectric.buildActivity(XiaomaCouponDetaiActivity.class, intent).setup().get();
        PayTests.await(() -> !detail.presenter.waitingDialog.isShowing());
        assertEquals("卡券不存在", PayTests.toastText());
        assertNull(((ImageView) detail.findViewById(R.id.iv_coupon_code)).getDrawable());
    }
}

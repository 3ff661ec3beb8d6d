package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

/** The merchant coupons and the used/expired coupons (ride and merchant). */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class CouponListsTest {

    private static RecyclerView list(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_coupon_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static CommericalCouponListActivity openCommercial(String userId) throws Exception {
        PayTests.login(userId);
        // as the card pack's "more" link starts it (CommericalCouponListActivity.start)
        CommericalCouponListActivity activity = Robolectric.buildActivity(CommericalCouponListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommericalCouponListActivity.class)).setup().get();
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        return activity;
    }

    @Test
    public void merchantCouponsListedSoonestToEndAndOpenTheirGroup() throws Exception {
        CommericalCouponListActivity activity = openCommercial("10001");
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("便利店满20减5", text(list, 0, R.id.tv_ticket_name));
        assertEquals("将于3天后过期", text(list, 0, R.id.tv_active));
        assertEquals("咖啡第二杯半价", text(list, 1, R.id.tv_ticket_name));

        list.getChildAt(1).findViewById(R.id.back).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zt.paymodule.activity.XiaomaCouponDetaiActivity", detail.getComponent().getClassName());
        assertEquals("M2", detail.getStringExtra("groupId"));
    }

    @Test
    public void merchantListRefusedShowsTheServersMessage() throws Exception {
        CommericalCouponListActivity activity = openCommercial("");
        assertEquals("传入参数不合法", PayTests.toastText());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void titleIconOpensTheUsedMerchantCouponsLabelledByTheirFlag() throws Exception {
        CommericalCouponListActivity commercial = openCommercial("10001");
        commercial.findViewById(R.id.titleSave).performClick();
        Intent intent = shadowOf(commercial).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("couponType", 0));

        InvaildCouponListActivity activity = Robolectric.buildActivity(InvaildCouponListActivity.class, intent).setup().get();
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("面包店八折券", text(list, 0, R.id.tv_ticket_name));
        assertEquals("有效期至2026-11-30 23:59:59", text(list, 0, R.id.tv_active));
        assertEquals("已使用", text(list, 0, R.id.corner_label));
    }

    @Test
    public void usedRideCouponsOpenedFromTheRideCouponsTitleIcon() throws Exception {
        PayTests.login("10001");
        TakeBusCouponListActivity rides = Robolectric.buildActivity(TakeBusCouponListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeBusCouponListActivity.class)).setup().get();
        rides.findViewById(R.id.titleSave).performClick();
        Intent intent = shadowOf(rides).getNextStartedActivity();

        InvaildCouponListActivity activity = Robolectric.buildActivity(InvaildCouponListActivity.class, intent).setup().get();
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("已过期立减券", text(list, 0, R.id.tv_ticket_name));
        assertEquals("2", text(list, 0, R.id.tv_ticket_money)); // the count left, captioned
        assertEquals("剩余张数", text(list, 0, R.id.tv_remain));
        assertEquals("已失效", text(list, 0, R.id.corner_label));

        list.getChildAt(0).findViewById(R.id.back).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("G3", detail.getStringExtra("groupId"));
        assertEquals(2, detail.getIntExtra("status", 0));
    }
}

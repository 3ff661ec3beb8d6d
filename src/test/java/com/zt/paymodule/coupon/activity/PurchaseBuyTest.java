package com.zt.paymodule.coupon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zt.paymodule.R;
import com.zt.paymodule.activity.PayTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

/** A package's detail and its purchase (paid through stand-ins that leave it unpaid). */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseBuyTest {

    /** The detail as a purchase-center row opens it. */
    private static PurchaseCenterDetailActivity openDetail(int row) throws Exception {
        PayTests.login("10001");
        PurchaseCenterActivity center = Robolectric.buildActivity(PurchaseCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchaseCenterActivity.class)).setup().get();
        PayTests.await(() -> center.adapter.getItemCount() > 0);
        RecyclerView list = center.findViewById(R.id.fg_rc_pc);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).findViewById(R.id.item_coupon_cs).performClick();
        Intent intent = shadowOf(center).getNextStartedActivity();
        PurchaseCenterDetailActivity activity = Robolectric.buildActivity(PurchaseCenterDetailActivity.class, intent).setup().get();
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheTemplateAndItsFacesOpenTheBuyPage() throws Exception {
        PurchaseCenterDetailActivity activity = openDetail(0);
        assertEquals("¥45.00", text(activity, R.id.fm_coupon_money_tv));
        assertEquals("2026-12-01\n2027-12-31", text(activity, R.id.tv_coupon_time));
        assertEquals("每次乘车抵扣一次车费", text(activity, R.id.tv_coupon_know));
        assertEquals("新用户首单立减", text(activity, R.id.tv_top_ad));

        RecyclerView faces = activity.findViewById(R.id.fm_coupn_rl);
        faces.measure(0, 0);
        faces.layout(0, 0, 1080, 400);
        assertEquals(2, faces.getAdapter().getItemCount());
        faces.getChildAt(1).findViewById(R.id.iv_coupon_bg).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseCenterBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("I2", buy.getStringExtra("iconIdToPurchase"));

        activity.findViewById(R.id.fm_coupon_bt).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity().getStringExtra("iconIdToPurchase"));
        activity.findViewById(R.id.coupon_protocol).performClick();
        assertEquals("com.zt.paymodule.activity.XiaomaWebActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void templateWithoutTermsShowsThePlaceholders() throws Exception {
        PurchaseCenterDetailActivity activity = openDetail(1);
        assertEquals("暂无", text(activity, R.id.tv_coupon_time));
        assertEquals("暂无", text(activity, R.id.tv_coupon_know));
        assertEquals("暂无活动", text(activity, R.id.tv_top_ad));
    }

    private static PurchaseCenterBuyActivity openBuy(int row) throws Exception {
        PurchaseCenterDetailActivity detail = openDetail(row);
        detail.findViewById(R.id.fm_coupon_bt).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        PurchaseCenterBuyActivity activity = Robolectric.buildActivity(PurchaseCenterBuyActivity.class, intent).setup().get();
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        return activity;
    }

    @Test
    public void buyListsTheUsableChannelsPricesTheChosenOneAndTheOrderStaysUnpaid() throws Exception {
        PurchaseCenterBuyActivity activity = openBuy(0);
        RecyclerView channels = activity.findViewById(R.id.rlv_pay_mode);
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 800);
        // the channel the server marks unusable is dropped; the first is chosen
        assertEquals(2, channels.getAdapter().getItemCount());
        assertEquals("支付宝", ((TextView) channels.getChildAt(0).findViewById(R.id.channel_name)).getText().toString());
        assertEquals("¥ 45.00", text(activity, R.id.tv_xiaoji));
        assertEquals("- ¥ 15.00", text(activity, R.id.tv_jianmain));

        channels.getChildAt(1).findViewById(R.id.container).performClick();
        assertEquals("¥ 44.00", text(activity, R.id.tv_xiaoji));
        assertEquals("- ¥ 16.00", text(activity, R.id.tv_jianmain));

        // signed, ordered, and then no pay parameters for the order: the result page says unpaid
        activity.findViewById(R.id.fm_coupon_bt).performClick();
        PayTests.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseCouponResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("payFail", result.getStringExtra("payStatus"));
        assertEquals("微信", result.getStringExtra("payChannel"));
    }

    @Test
    public void soldOutPackageHasNoChannelAndCannotBeBought() throws Exception {
        PurchaseCenterBuyActivity activity = openBuy(1);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rlv_pay_mode)).getChildCount());
        activity.findViewById(R.id.fm_coupon_bt).performClick();
        assertEquals("请选择支付渠道", PayTests.toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

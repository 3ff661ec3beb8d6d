package com.zt.paymodule.coupon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xiaoma.TQR.couponlib.model.vo.PurchaseRecordBody;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.PayTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.AppTestRunner;

/** A purchase's detail, its after-sale help and the refund. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseRecordDetailTest {

    /** The intent a row of the user's purchases opens the detail with (row: its list position). */
    private static Intent rowIntent(int row) throws Exception {
        PayTests.login("10001");
        PurchaseRecordActivity records = Robolectric.buildActivity(PurchaseRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchaseRecordActivity.class)).setup().get();
        PayTests.await(() -> !records.waitingDialog.isShowing());
        ListView list = records.findViewById(R.id.listView);
        list.getAdapter().getView(row, null, list).performClick();
        return shadowOf(records).getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The refund screen as the after-sale help opens it for that purchase. */
    private static ApplyRefundActivity openRefund(int row) throws Exception {
        AftersaleHelpActivity help = Robolectric.buildActivity(AftersaleHelpActivity.class, rowIntent(row)).setup().get();
        help.findViewById(R.id.ll_apply_for_refund).performClick();
        return Robolectric.buildActivity(ApplyRefundActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
    }

    @Test
    public void detailShowsThePurchaseAndLeadsToAfterSaleHelp() throws Exception {
        PurchaseRecordDetailActivity activity = Robolectric.buildActivity(PurchaseRecordDetailActivity.class, rowIntent(2)).setup().get();
        assertEquals("月度畅行", text(activity, R.id.tv_proprietor_name));
        assertEquals("-45.0元", text(activity, R.id.value));
        assertEquals("支付宝", text(activity, R.id.pay_mode));
        assertEquals("支付成功", text(activity, R.id.pay_stat_tx));
        assertEquals("30张", text(activity, R.id.coupon_num));

        activity.findViewById(R.id.titleRightText).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(AftersaleHelpActivity.class.getName(), help.getComponent().getClassName());
        AftersaleHelpActivity helpActivity = Robolectric.buildActivity(AftersaleHelpActivity.class, help).setup().get();
        helpActivity.findViewById(R.id.ll_customer_service).performClick();
        Intent web = shadowOf(helpActivity).getNextStartedActivity();
        assertEquals("com.zt.paymodule.activity.XiaomaWebActivity", web.getComponent().getClassName());
        assertEquals("意见反馈", web.getStringExtra("title"));
    }

    @Test
    public void refundablePurchaseOffersTheRefundOrder() throws Exception {
        ApplyRefundActivity activity = openRefund(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refund_content).getVisibility());
        assertEquals("P20261210001", text(activity, R.id.tv_order_no));
        assertEquals("¥ 45.0元", text(activity, R.id.tv_refund_money));
        activity.findViewById(R.id.btn_refund).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zt.paymodule.coupon.activity.PurchaseOrderDetailActivity", order.getComponent().getClassName());
        assertEquals("P20261210001", ((PurchaseRecordBody) order.getSerializableExtra("PurchaseRecordBody")).getOrderNo());
    }

    @Test
    public void refundStatesFollowThePurchase() throws Exception {
        // refunding (state "3"): the state page, no form
        ApplyRefundActivity refunding = openRefund(1);
        assertEquals(View.GONE, refunding.findViewById(R.id.refund_content).getVisibility());
        assertEquals("退款中", text(refunding, R.id.tv_refund_status));
        // paid but its coupons used: shown as refused whatever its pay state
        ApplyRefundActivity used = openRefund(4);
        assertEquals("退款失败", text(used, R.id.tv_refund_status));
        assertEquals("套餐已被使用，无法退款", text(used, R.id.tv_refund_desc));
    }

    @Test
    public void singleCouponPurchaseConfirmsItsRatioFirst() throws Exception {
        PayTests.login("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class);
        intent.putExtra("PurchaseRecordBody", new com.google.gson.Gson().fromJson("{\"orderNo\":\"P1\",\"templateName\":\"单次\","
                + "\"transMoney\":2.0,\"payStat\":\"1\",\"couponCount\":1,\"useFlag\":\"0\",\"refundFlag\":\"1\",\"refundRatio\":\"100%\"}",
                PurchaseRecordBody.class));
        ApplyRefundActivity activity = Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_refund).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您买的卷，已使用0张呢，按消费比例100%， 退款金额2.0元", shadowOf(dialog).getMessage().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PayTests.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("P1", ((PurchaseRecordBody) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("PurchaseRecordBody")).getOrderNo());
        assertFalse(dialog.isShowing());
    }
}

package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrifen.lib.model.info.PaymentOrderInfo;
import com.google.gson.JsonElement;
import com.zt.paymodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The gold card's account screens, started as the gold-card tab starts them, against the stub account service. */
@RunWith(AppTestRunner.class)
public class BelriFenAccountTest {

    private static <T extends Activity> T open(Class<T> screen, String userId) {
        PayTests.login(userId);
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The rows as shown, each as the texts of its views joined by spaces. */
    private static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == null) continue; // the list's header and footer
            rows.add(texts(adapter.getView(i, null, list)).trim());
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void ridesGroupedByDayAndFilteredByMonth() throws Exception {
        // as the gold-card tab opens it when a charge is unpaid
        BelriFenTransactionListActivity activity = open(BelriFenTransactionListActivity.class, "10001");
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(List.of("2026-11-02", "2026-11-02 08:12:30 -2.00 支付成功", "2026-11-01", "2026-11-01 18:40:05 -1.50 支付失败",
                "2026-10-30", "2026-10-30 07:55:00 -2.00 处理中"), rows(list));
        assertFalse(activity.loadMoreEnabled);
        // the failed charge opens its detail, where it is paid again
        activity.transactionAdapter.getView(3, null, list).performClick();
        Intent detail = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BelriFenTransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("支付失败", detail.getStringExtra("tran_status"));
        assertEquals("T202611010002", detail.getStringExtra("tran_no"));

        // the title's calendar: November 2026 keeps that month's rides
        activity.findViewById(R.id.titleSave).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        com.fenvolin.code.widget.wheelpicker.WheelPicker months = picker.findViewById(R.id.wheel_picker2);
        months.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 1; months.getCurrentItemPosition() != 10 && y < 500; y++) {
            months.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        months.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        picker.findViewById(R.id.sure).performClick();
        PayTests.await(() -> rows(list).size() == 4);
        assertEquals("2026-11-01", rows(list).get(2));
        assertTrue(activity.items.get(3) instanceof PaymentOrderInfo);
    }

    @Test
    public void ridesOfAnUnknownAccountShowTheServersMessage() throws Exception {
        BelriFenTransactionListActivity activity = open(BelriFenTransactionListActivity.class, "99999");
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        assertEquals("未开通乘车码账户", PayTests.toastText());
        assertTrue(activity.items.isEmpty());
    }

    @Test
    public void balanceDetailsListRechargesAndWithdrawals() throws Exception {
        BelriFenBalanceListActivity activity = open(BelriFenBalanceListActivity.class, "10001");
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        assertEquals(List.of("余额充值 2026-11-02 08:10:00 +30.00 充值中", "余额提现 2026-10-20 18:00:00 -10.00 提现成功"),
                rows(activity.findViewById(R.id.lv_balance_detail)));
        // a refresh starts again from page 1 and does not repeat rows
        activity.listView.setPullLoadEnable(true);
        new BalanceListRefreshListener(activity).onRefresh();
        PayTests.await(() -> !activity.waitingDialog.isShowing() && activity.details.size() == 2);
        assertEquals(2, activity.details.size());
    }

    @Test
    public void payModeBankIsSetWithASignedChannel() throws Exception {
        // as the gold-card tab's fourth button opens it
        BelriFenPayModeActivity activity = open(BelriFenPayModeActivity.class, "10002");
        PayTests.await(() -> "当前模式".contentEquals(activity.tripPayText.getText()));
        activity.findViewById(R.id.ll_bank_pay).performClick();
        assertTrue(activity.chooseDialog.isShowing());
        activity.chooseDialog.getContentView().findViewById(R.id.open).performClick();
        // the worker sets the mode, then posts the toast
        PayTests.await(() -> "扣款模式设置成功".equals(PayTests.toastText()));
        assertEquals("6", activity.currentMode);
        assertEquals("扣款模式设置成功", PayTests.toastText());
        assertEquals("当前模式", activity.bankPayText.getText().toString());
        String payConf = null;
        for (JsonElement e : StubServer.start().list("code_accounts")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals("10002")) {
                payConf = e.getAsJsonObject().get("payConf").getAsString();
            }
        }
        assertEquals("6", payConf);
    }

    @Test
    public void payModeBankWithoutAgreementShowsTheTips() throws Exception {
        BelriFenPayModeActivity activity = open(BelriFenPayModeActivity.class, "99999");
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        assertEquals("未开通乘车码账户", PayTests.toastText());
        activity.findViewById(R.id.ll_bank_pay).performClick();
        assertTrue(activity.agentTipsDialog.isShowing());
        assertFalse(activity.chooseDialog.isShowing());
    }
}

package com.zt.paymodule.coupon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaoma.TQR.couponlib.model.vo.ActivityDetailBody;
import com.xiaoma.TQR.couponlib.model.vo.PurchaseRecordBody;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.PayTests;
import com.zt.paymodule.activity.TakeBusCouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestRunner;

/** The package purchase center and the user's purchases. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseCenterTest {

    /** The purchase center as the ride coupons' purchase button opens it. */
    private static PurchaseCenterActivity openCenter() throws Exception {
        PayTests.login("10001");
        TakeBusCouponListActivity coupons = Robolectric.buildActivity(TakeBusCouponListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeBusCouponListActivity.class)).setup().get();
        coupons.findViewById(R.id.btn_purchase).performClick();
        Intent intent = shadowOf(coupons).getNextStartedActivity();
        PurchaseCenterActivity activity = Robolectric.buildActivity(PurchaseCenterActivity.class, intent).setup().get();
        PayTests.await(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void packagesListedWithPriceAndSoldOutMarkAndOpenTheirDetail() throws Exception {
        PurchaseCenterActivity activity = openCenter();
        RecyclerView list = activity.findViewById(R.id.fg_rc_pc);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("月度畅行 30次", text(first, R.id.tv_item_coupon_money));
        assertEquals("¥45.00", text(first, R.id.tv_coupon_money));
        assertEquals("¥60.00", text(first, R.id.tv_orignal_price));
        assertEquals(View.GONE, first.findViewById(R.id.iv_sold_out).getVisibility());
        // sold out, and no discount: the original price is not shown
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_sold_out).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_orignal_price).getVisibility());

        first.findViewById(R.id.item_coupon_cs).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zt.paymodule.coupon.activity.PurchaseCenterDetailActivity", detail.getComponent().getClassName());
        assertEquals("A1", ((ActivityDetailBody) detail.getSerializableExtra("activityDetailBody")).getActivityId());
    }

    /** The rows as shown: a day header, then its purchases ("<order> <state>"). */
    private static List<String> rows(PurchaseRecordActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof String) rows.add((String) item);
            else if (item != null) rows.add(((PurchaseRecordBody) item).getOrderNo() + " " + ((PurchaseRecordBody) item).getPayStat());
        }
        return rows;
    }

    @Test
    public void purchasesFromTheCentersTitleGroupedByDayAndFilteredByMonth() throws Exception {
        PurchaseCenterActivity center = openCenter();
        center.findViewById(R.id.titleRightText).performClick();
        Intent intent = shadowOf(center).getNextStartedActivity();
        PurchaseRecordActivity activity = Robolectric.buildActivity(PurchaseRecordActivity.class, intent).setup().get();
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        assertEquals(List.of("2026-12-10", "P20261210002 3", "P20261210001 1", "2026-11-05", "P20261105001 1"), rows(activity));

        // the calendar opens on this month (Dec 2026); Sure keeps its purchases only
        activity.findViewById(R.id.titleSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        PayTests.await(() -> rows(activity).size() == 3);
        assertEquals(List.of("2026-12-10", "P20261210002 3", "P20261210001 1"), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());

        // a row opens its detail with the purchase
        ListView list = activity.findViewById(R.id.listView);
        list.getAdapter().getView(1, null, list).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("P20261210002", ((PurchaseRecordBody) detail.getSerializableExtra("PurchaseRecordBody")).getOrderNo());
    }

    @Test
    public void userWithoutPurchasesSeesTheEmptyText() throws Exception {
        PayTests.login("20002");
        PurchaseRecordActivity activity = Robolectric.buildActivity(PurchaseRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchaseRecordActivity.class)).setup().get();
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        assertEquals(List.of(), rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertNull(PayTests.toastText());
    }
}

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

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class TakeBusCouponListActivityTest {

    private static TakeBusCouponListActivity open(String userId) throws Exception {
        PayTests.login(userId);
        // as the card pack's "more" link starts it (TakeBusCouponListActivity.start)
        TakeBusCouponListActivity activity = Robolectric.buildActivity(TakeBusCouponListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeBusCouponListActivity.class)).setup().get();
        PayTests.await(() -> !activity.waitingDialog.isShowing());
        return activity;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void usableCouponsListedSoonestToExpireAndOpenTheirGroup() throws Exception {
        TakeBusCouponListActivity activity = open("10001");
        RecyclerView list = activity.findViewById(R.id.rv_coupon_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("早高峰立减券", text(list, 0, R.id.tv_ticket_name));
        assertEquals("¥1.0", text(list, 0, R.id.tv_ticket_money));
        assertEquals("剩余3张", text(list, 0, R.id.tv_remain));
        assertEquals("有效期至2027-01-31 23:59:59", text(list, 0, R.id.tv_active_date));
        assertEquals("全免", text(list, 1, R.id.tv_ticket_money));
        assertEquals("永久有效", text(list, 1, R.id.tv_active_date));

        list.getChildAt(0).findViewById(R.id.back).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zt.paymodule.activity.XiaomaCouponDetaiActivity", detail.getComponent().getClassName());
        assertEquals("G1", detail.getStringExtra("groupId"));
    }

    @Test
    public void serverRefusalShowsItsMessageAndNoRows() throws Exception {
        TakeBusCouponListActivity activity = open("");
        assertEquals("传入参数不合法", PayTests.toastText());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_coupon_list)).getAdapter().getItemCount());
    }
}

package com.zt.paymodule.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zt.paymodule.R;
import com.zt.paymodule.coupon.activity.PurchaseCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class XiaomaCardPackActivityTest {

    /** The card pack (XiaomaCardPackActivity.start) with this app config kept by the old base. */
    private static XiaomaCardPackActivity open(String userId, String config, int rows) throws Exception {
        PayTests.login(userId);
        com.zt.publicmodule.core.Constant.AppContextHolder.getContext()
                .getSharedPreferences("xiaoma_ad", Context.MODE_PRIVATE).edit().putString("config", config).commit();
        XiaomaCardPackActivity activity = Robolectric.buildActivity(XiaomaCardPackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XiaomaCardPackActivity.class)).setup().get();
        // the cards, ride coupons and merchant coupons come in three answers
        PayTests.await(() -> !activity.waitingDialog.isShowing() && activity.cardPackAdapter.getItemCount() == rows);
        return activity;
    }

    private static RecyclerView list(XiaomaCardPackActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_card_pack);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** Each row's first text (header, card name and number, ticket name) or "empty". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView head = row.findViewById(R.id.tv_head_type), card = row.findViewById(R.id.tv_card_no),
                    ticket = row.findViewById(R.id.tv_ticket_name);
            rows.add(head != null ? head.getText().toString() : card != null ? card.getText().toString()
                    : ticket != null ? ticket.getText().toString() : "empty");
        }
        return rows;
    }

    @Test
    public void cardsOfTheConfigThenRideAndMerchantCouponsWithTheirLinks() throws Exception {
        XiaomaCardPackActivity activity = open("10001", "{\"cardList\":[{\"cardNo\":\"aliCard\"}]}", 8);
        RecyclerView list = list(activity);
        // the self-issued card is not enabled in the config, so only the Alipay-inside card shows
        assertEquals(List.of("卡片", "卡号：T0351A0000010001", "乘车券", "早高峰立减券", "周末免费乘车券",
                "商户券", "便利店满20减5", "咖啡第二杯半价"), rows(list));
        assertEquals("查看全部2张", ((TextView) list.getChildAt(2).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("有效期至2027-01-31", ((TextView) list.getChildAt(3).findViewById(R.id.tv_active_date)).getText().toString());

        list.getChildAt(1).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zt.paymodule.activity.TakeBusNewActivity", card.getComponent().getClassName());
        assertEquals("aliCard", card.getStringExtra("cardType"));

        list.getChildAt(2).findViewById(R.id.tv_num).performClick();
        assertEquals(TakeBusCouponListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(5).findViewById(R.id.tv_num).performClick();
        assertEquals(CommericalCouponListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(4).findViewById(R.id.back).performClick();
        assertEquals("G2", shadowOf(activity).getNextStartedActivity().getStringExtra("groupId"));

        // the title's right text opens the ride records
        activity.findViewById(R.id.titleRightText).performClick();
        assertEquals(TakeVelreDorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutCouponsTheEmptyRowsShowAndBuyingOpensThePurchaseCenterWhenOffered() throws Exception {
        XiaomaCardPackActivity activity = open("20002", "{\"cardList\":[],\"buyTicket\":\"1\"}", 5);
        RecyclerView list = list(activity);
        assertEquals(List.of("卡片", "乘车券", "empty", "商户券", "empty"), rows(list));
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tv_num).getVisibility());
        View buy = list.getChildAt(2).findViewById(R.id.btn_buy_ticket);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        assertEquals(PurchaseCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        XiaomaCardPackActivity notOffered = open("20002", "{\"cardList\":[]}", 5);
        assertEquals(View.INVISIBLE, list(notOffered).getChildAt(2).findViewById(R.id.btn_buy_ticket).getVisibility());
    }
}

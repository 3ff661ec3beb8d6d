package com.fenvolin.code;

import static org.junit.Assert.assertEquals;

import com.fenvolin.common.base.BaseApp;
import android.content.Intent;
import android.view.View;

import com.fenvolin.code.model.TakeVelreDor;
import com.fenvolin.code.ui.activity.BalanceRecordDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
// The common base application until the app's own App class is in the build.
@Config(application = BaseApp.class)
public class RideRecordScreensTest {

    @Before
    public void setUp() {
        CodeTestSupport.startHost();
    }

    private static TakeVelreDor record(String outTradeNo) {
        for (JsonElement e : StubServer.start().list("code_rideRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (outTradeNo.equals(o.get("outTradeNo").getAsString())) return new Gson().fromJson(o, TakeVelreDor.class);
        }
        throw new AssertionError(outTradeNo);
    }

    /** The screen as SchemeUtils.startCommonJump opens it: its params in the "route_params_map" extra. */
    private static BalanceRecordDetailActivity openRecord(String outTradeNo) {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("TakeVelreDor", record(outTradeNo));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceRecordDetailActivity.class)
                .putExtra("route_params_map", params);
        return Robolectric.buildActivity(BalanceRecordDetailActivity.class, intent).setup().get();
    }

    /** One ride: prices from fen, the discounts listed, the paid state. */
    @Test
    public void showsARideWithItsDiscount() {
        BalanceRecordDetailActivity activity = openRecord("T202612100001");
        assertEquals("- 1.50元", activity.getMBinding().value.getText().toString());
        assertEquals("2.00元", activity.getMBinding().tvPrice.getText().toString());
        assertEquals("乘车优惠 -0.50元", activity.getMBinding().tvDiscount.getText().toString());
        assertEquals("支付成功", activity.getMBinding().payStatTx.getText().toString());
    }

    /** A failed payment without discounts hides the discount row. */
    @Test
    public void showsAFailedRideWithoutDiscount() {
        BalanceRecordDetailActivity activity = openRecord("T202611050001");
        assertEquals("支付失败", activity.getMBinding().payStatTx.getText().toString());
        assertEquals(View.GONE, activity.getMBinding().rlDiscount.getVisibility());
    }

}

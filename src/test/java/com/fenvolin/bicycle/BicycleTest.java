package com.fenvolin.bicycle;

import android.content.Intent;

import com.fenvolin.bicycle.databinding.ActivityMyBicycleBinding;
import com.fenvolin.bicycle.databinding.ActivityMyDepositBinding;
import com.fenvolin.bicycle.ui.activity.MyBicycleActivity;
import com.fenvolin.bicycle.ui.activity.MyDepositActivity;
import com.fenvolin.bicycle.ui.activity.OpenCardActivity;
import com.fenvolin.bicycle.databinding.ActivityOpenCardBinding;
import com.fenvolin.bicycle.databinding.ActivityRidingBicycleBinding;
import com.fenvolin.common.dialog.CommonAlertDialog;
import com.fenvolin.common.dialog.CustomViewDialog;
import com.fenvolin.usercenter.SettingsTest;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvolin.bicycle.ui.activity.RidingBicycleActivity;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.usercenter.AccountScreensTest;
import com.fenvolin.usercenter.Wait;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;
import com.fenvolin.common.base.BaseApp;
import com.tencent.mmkv.MMKV;
import testsupport.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class BicycleTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (UserInfoManager.INSTANCE.isLogin()) UserInfoManager.INSTANCE.logout();
    }

    static void trip(String tripId, String status, String pay, long saveCost) {
        JsonObject trip = new JsonObject();
        trip.addProperty("tripId", tripId);
        trip.addProperty("userId", UserInfoManager.INSTANCE.getLoginAccountId());
        trip.addProperty("hireDate", "2026-12-15 08:00:00");
        trip.addProperty("hireStatusId", status);
        trip.addProperty("payStatus", pay);
        trip.addProperty("saveCost", saveCost);
        StubServer.start().list("bicycleTrips").add(trip);
    }

    @Test
    public void myBicycleShowsCardStateRidesAndSavings() {
        AccountScreensTest.login("13900000001");
        trip("T1", "2", "1", 150);
        trip("T2", "2", "1", 250);
        MyBicycleActivity activity = Robolectric.buildActivity(MyBicycleActivity.class).setup().get();
        ActivityMyBicycleBinding b = (ActivityMyBicycleBinding) activity.getMBinding();
        Wait.until(() -> b.tvBicycleTimes.getText().toString().equals("2次"));
        assertEquals("4.00元", b.tvBicycleCash.getText().toString());
        Wait.until(() -> b.tvCardNo.getText().toString().startsWith("NO."));
        assertEquals("未开通", b.tvDeposit.getText().toString());
    }

    /** The stub backend's record of the logged-in user. */
    static JsonObject serverUser() {
        for (com.google.gson.JsonElement e : StubServer.start().list("usercenterUsers")) {
            if (UserInfoManager.INSTANCE.getLoginName().equals(e.getAsJsonObject().get("loginName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no such user");
    }

    @Test
    public void openCardOrdersTheDepositThroughThePickedChannelAndStaysUnpaid() {
        AccountScreensTest.login("13900000002");
        int orders = StubServer.start().hits("/app/v2/bicycle/deposit/pay");
        OpenCardActivity activity = Robolectric.buildActivity(OpenCardActivity.class).setup().get();
        ActivityOpenCardBinding b = (ActivityOpenCardBinding) activity.getMBinding();
        Wait.until(() -> activity.getMViewModel().getPayWayListLiveData().getValue() != null);
        b.tvConfirmPay.performClick();
        CustomViewDialog[] picker = new CustomViewDialog[1];
        Wait.until(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof CustomViewDialog) picker[0] = (CustomViewDialog) f;
            }
            return picker[0] != null;
        });
        android.app.Dialog dialog = picker[0].getDialog();
        RecyclerView channels = dialog.findViewById(R.id.rv_items);
        android.view.View window = dialog.getWindow().getDecorView();   // laid out as the screen would
        window.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        window.layout(0, 0, 1080, window.getMeasuredHeight());
        assertEquals(3, channels.getChildCount());
        channels.getChildAt(2).performClick();   // UnionPay
        dialog.findViewById(R.id.tv_confirm).performClick();
        Wait.until(() -> StubServer.start().hits("/app/v2/bicycle/deposit/pay") > orders);

        // UnionPay's control opens with the order's number and answers that nothing was paid.
        Intent[] pay = new Intent[1];
        Wait.until(() -> (pay[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertTrue(pay[0].getStringExtra("tn").startsWith("D" + UserInfoManager.INSTANCE.getLoginAccountId() + "-"));
        com.unionpay.PayResultActivity control = Robolectric.buildActivity(com.unionpay.PayResultActivity.class, pay[0]).setup().get();
        shadowOf(activity).receiveResult(pay[0], shadowOf(control).getResultCode(), shadowOf(control).getResultIntent());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refundTakesTheConfirmButtonAndClearsTheDeposit() {
        AccountScreensTest.login("13900000003");
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", "00000003");
        card.addProperty("cardStatus", "1");
        card.addProperty("amount", 20000);
        serverUser().add("bicycleCard", card);
        MyDepositActivity activity = Robolectric.buildActivity(MyDepositActivity.class).setup().get();
        ((ActivityMyDepositBinding) activity.getMBinding()).tvRefund.performClick();
        CommonAlertDialog dialog = SettingsTest.alert(activity);
        assertEquals("确认退款", dialog.getMBinding().tvNegative.getText().toString());
        dialog.getMBinding().tvNegative.performClick();
        Wait.until(activity::isFinishing);
        assertEquals("0", card.get("cardStatus").getAsString());
    }

    @Test
    public void ridingShowsNearbySitesAndTheTimerThenOpensTheTripDetailOnceReturned() {
        com.fenvolin.common.uni.UniApp.INSTANCE.init();
        AccountScreensTest.login("13900000004");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(37.8575);
        here.setLongitude(112.5585);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        trip("T9", "1", "0", 0);
        JsonObject trip = (JsonObject) StubServer.start().list("bicycleTrips").get(StubServer.start().list("bicycleTrips").size() - 1);
        trip.addProperty("hireDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT)
                .format(new java.util.Date(System.currentTimeMillis() - 5 * 60_000 - 3_000)));

        Intent open = new Intent(app, RidingBicycleActivity.class).putExtra("bicycle_trip_id", "T9");
        org.robolectric.android.controller.ActivityController<RidingBicycleActivity> controller =
                Robolectric.buildActivity(RidingBicycleActivity.class, open).setup();
        ActivityRidingBicycleBinding b = (ActivityRidingBicycleBinding) controller.get().getMBinding();
        Wait.until(() -> b.tvRidingTime.getText().toString().startsWith("5分钟"));
        // The two sites within 1 km of the rider (the third is across town).
        Wait.until(() -> b.mapView.getMap().getMapScreenMarkers().size() == 2);

        trip.addProperty("hireStatusId", "2");
        trip.addProperty("payStatus", "1");
        controller.pause().resume();
        Wait.until(() -> io.dcloud.feature.sdk.DCUniMPSDK.getInstance().getOpenedApp() != null);
        assertTrue(io.dcloud.feature.sdk.DCUniMPSDK.getInstance().getOpenedApp().path.startsWith("pages/journey/bikeJourneyDetail"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(controller.get().isFinishing());
        io.dcloud.feature.sdk.DCUniMPSDK.getInstance().closeUniMP();
        controller.destroy();
    }
}

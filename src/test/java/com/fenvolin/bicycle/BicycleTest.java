package com.fenvolin.bicycle;

import android.content.Intent;

import com.fenvolin.bicycle.databinding.ActivityMyBicycleBinding;
import com.fenvolin.bicycle.databinding.ActivityMyDepositBinding;
import com.fenvolin.bicycle.ui.activity.MyBicycleActivity;
import com.fenvolin.bicycle.ui.activity.MyDepositActivity;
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

@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class BicycleTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        System.setProperty("app.AES_KEY", "tybus-test-key16");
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
}

package com.fenvolin.buslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.buslive.R;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.manager.UserInfoManager;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

/** The real-time bus screens as the app opens them by their routes, answered by the stub backend. */
@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class BusLiveScreensTest {

    @Before
    public void setUp() {
        MMKV.initialize(app());
        UserInfoManager.INSTANCE.logout();
        // The device stands at 柳巷 (S03), with location allowed.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.8615);
        here.setLongitude(112.5560);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Follows a route from a plain host screen and returns the intent ARouter started. */
    private static Intent route(String path, String key, String value) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).withString(key, value).navigation(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Line detail: the stop nearest the device, the next live bus, direction switch, collect and remind. */
    @Test
    public void lineDetailShowsLiveBusesAndSwitchesDirection() throws Exception {
        Intent intent = route("/bus_live/lineDetail", "line_id", "L1-0");
        assertEquals(NewLineDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewLineDetailActivity a = Robolectric.buildActivity(NewLineDetailActivity.class, intent).setup().get();

        await(() -> "柳巷".equals(text(a, R.id.tv_current_stop)) && !text(a, R.id.tv_first_distance).isEmpty());
        assertEquals("1路", text(a, R.id.tv_line_name));
        assertEquals("火车站", text(a, R.id.tv_depart_name));
        // 1路 has buses at stops 2 and 4: only the one at stop 2 still comes to stop 3, one stop away.
        assertEquals("1站后", text(a, R.id.tv_first_distance));

        a.findViewById(R.id.ll_collect).performClick();
        await(() -> "已收藏".equals(text(a, R.id.tv_collect)));
        a.findViewById(R.id.tv_remind).performClick();
        await(() -> "已开启".equals(text(a, R.id.tv_remind)));

        a.findViewById(R.id.ll_switch).performClick();
        await(() -> "体育中心".equals(text(a, R.id.tv_depart_name)));
        assertEquals("火车站", text(a, R.id.tv_arrive_name));
    }
}

package com.fenvolin.taiyuanAndroid0351.ui.activity;

import static com.fenvolin.taiyuanAndroid0351.ShellWaits.texts;
import static com.fenvolin.taiyuanAndroid0351.ShellWaits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.fenvolin.taiyuanAndroid0351.ShellWaits.nextStarted;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvolin.common.dialog.NewActivitiesAlertDialog;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.usercenter.AccountScreensTest;
import com.fenvolin.common.widget.TabBar;
import com.google.gson.JsonObject;
import com.fenvolin.taiyuanAndroid0351.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import app.home.HomeFragment;
import com.fenvolin.bicycle.ui.activity.MyBicycleActivity;
import com.fenvolin.buslive.activity.SearchCarNoActivity;
import com.fenvolin.usercenter.ui.activity.LoginActivity;
import com.fenvolin.usercenter.ui.activity.UserInfoActivity;
import app.home.HomeTabFragmentTwo;
import app.home.UsageFragment;
import com.fenvolin.usercenter.ui.activity.SettingActivity;
import java.io.File;
import start.StartApp;
import home.HomePagerAdapter;
import io.dcloud.feature.sdk.DCUniMPSDK;
import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabBarSwitchesBetweenTheFiveTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        TabBar tabBar = main.findViewById(R.id.tab_bar);
        HomePagerAdapter adapter = (HomePagerAdapter) pager.getAdapter();
        assertEquals(5, tabBar.getChildCount());
        String titles = texts(tabBar);
        for (String title : new String[]{"首页", "活动资讯", "乘车", "用户指南", "我的"}) {
            assertTrue(titles, titles.contains(title));
        }
        assertEquals(0, pager.getCurrentItem());
        assertTrue(adapter.fragments.get(0) instanceof HomeFragment);

        tabBar.getChildAt(3).performClick();
        until(() -> pager.getCurrentItem() == 3);
        Fragment usage = adapter.fragments.get(3);
        assertTrue(usage instanceof UsageFragment);
        assertTrue(texts(usage.requireView()).contains("扫码乘车"));

        tabBar.getChildAt(1).performClick();
        until(() -> pager.getCurrentItem() == 1);
        assertTrue(adapter.fragments.get(1) instanceof HomeTabFragmentTwo);
    }

    @Test
    public void newsTabListsTheArticleCategoriesAndArticlesFromTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        ((TabBar) main.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        Fragment news = ((HomePagerAdapter) pager.getAdapter()).fragments.get(1);
        // The categories come from the stub server, and the first one's articles are listed.
        assertTrue(until(() -> texts(news.requireView()).contains("关于调整部分线路的通知")));
        String shown = texts(news.requireView());
        assertTrue(shown, shown.contains("通知") && shown.contains("活动"));
        assertTrue(shown, !shown.contains("乘车码使用有礼"));
    }

    @Test
    public void homeTabsNoticeAndFunctionLinksOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        Fragment home = ((HomePagerAdapter) pager.getAdapter()).fragments.get(0);
        RecyclerView grid = home.requireView().findViewById(R.id.rv_home_grid_view);
        assertTrue(until(() -> grid.getChildCount() == 7));
        // The server's "more" block links to /app/more.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("更多".contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_fun_btn)).getText())) {
                grid.getChildAt(i).performClick();
            }
        }
        assertEquals(MoreBtnActivity.class.getName(), nextStarted(main));

        ViewFlipper notices = home.requireView().findViewById(R.id.vf_notice);
        assertTrue(texts(notices).contains("乘车码优惠活动"));
        notices.getCurrentView().performClick();
        assertEquals(NoticeActivity.class.getName(), nextStarted(main));
    }

    /** Logged in, the ride tab's activity row opens the activity's rule page (a mini-program page). */
    @Test
    public void rideTabsActivityRowOpensItsPage() {
        AccountScreensTest.login("13800000021");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((TabBar) main.findViewById(R.id.tab_bar)).getChildAt(2).performClick();
            Fragment ride = ((HomePagerAdapter) ((ViewPager2) main.findViewById(R.id.viewpager)).getAdapter()).fragments.get(2);
            assertTrue(until(() -> texts(ride.requireView()).contains("乘车满10次送优惠券")));
            ride.requireView().findViewById(R.id.ll_ride_activity).performClick();
            DCUniMPSDK.OpenedApp opened = DCUniMPSDK.getInstance().getOpenedApp();
            assertNotNull(opened);
            assertEquals("pages/activityRule/activityRule?action=redirect&activityId=A2026", opened.path);
        } finally {
            UserInfoManager.INSTANCE.logout();
        }
    }

    /** The tile titled so in the home tab's function grid. */
    private static android.view.View tile(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (title.contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_fun_btn)).getText())) return grid.getChildAt(i);
        }
        throw new AssertionError("no tile " + title + " in " + texts(grid));
    }

    /** The server's bus-number, bicycle and metro tiles open their screens; the bicycle and the metro after the login. */
    @Test
    public void homeTabsBusNumberBicycleAndMetroTilesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = ((HomePagerAdapter) ((ViewPager2) main.findViewById(R.id.viewpager)).getAdapter()).fragments.get(0);
        RecyclerView grid = home.requireView().findViewById(R.id.rv_home_grid_view);
        assertTrue(until(() -> grid.getChildCount() == 7));
        tile(grid, "车辆查询").performClick();
        assertEquals(SearchCarNoActivity.class.getName(), nextStarted(main));
        tile(grid, "公共自行车").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));

        AccountScreensTest.login("13900000071");
        try {
            tile(grid, "公共自行车").performClick();
            assertEquals(MyBicycleActivity.class.getName(), nextStarted(main));
            // not yet certified: the metro asks for the real name first
            tile(grid, "地铁乘车").performClick();
            assertEquals(UserInfoActivity.class.getName(), nextStarted(main));
        } finally {
            UserInfoManager.INSTANCE.logout();
        }
    }

    /** The server's new-activities blocks (MODE48) pop up at start; tapping the only one closes it and opens its link. */
    @Test
    public void newActivitiesPopupOpensTheTappedActivity() {
        JsonObject block = new JsonObject();
        block.addProperty("id", 90);
        block.addProperty("code", "MODE48");
        block.addProperty("title", "新春乘车活动");
        block.addProperty("bannerImageUrl", "/stub/img/banner.png?color=C62828");
        block.addProperty("detailUrl", "/app/news");
        StubServer.start().list("shellBlocks").add(block);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The server offers a newer release first; the popup waits until its dialog is closed.
            android.view.View[] later = new android.view.View[1];
            assertTrue(until(() -> {
                for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && d.getWindow().findViewById(R.id.cancelBtn) != null) later[0] = d.getWindow().findViewById(R.id.cancelBtn);
                }
                return later[0] != null;
            }));
            later[0].performClick();
            NewActivitiesAlertDialog[] popup = new NewActivitiesAlertDialog[1];
            assertTrue(until(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof NewActivitiesAlertDialog) popup[0] = (NewActivitiesAlertDialog) f;
                }
                return popup[0] != null && popup[0].getView() != null;
            }));
            popup[0].requireView().findViewById(R.id.iv_guide).performClick();
            assertEquals(NewsActivity.class.getName(), nextStarted(main));
            assertTrue(until(() -> !popup[0].isAdded()));
        } finally {
            StubServer.start().list("shellBlocks").remove(block);
        }
    }

    /** The me tab's and the settings screen's tapped rows and icons are drawn with their labels (saved as PNGs). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void meTabAndSettingsShowLabelledRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        ((TabBar) main.findViewById(R.id.tab_bar)).getChildAt(4).performClick();
        until(() -> pager.getCurrentItem() == 4);
        View me = ((HomePagerAdapter) pager.getAdapter()).fragments.get(4).requireView();
        assertTrue(until(() -> me.getHeight() > 0));
        int[] rows = {R.id.ll_user_info, R.id.ll_my_order, R.id.ll_my_ride_record, R.id.ll_wallet, R.id.ll_card_packet,
                R.id.ll_ride_coupon, R.id.ll_online, R.id.ll_hotline, R.id.ll_feedback, R.id.ll_share, R.id.ll_about,
                R.id.ll_advertisement, R.id.ll_gray_test};
        String[] labels = {"未登录", "我的订单", "乘车记录", "电子钱包", "卡包", "乘车券", "在线客服", "客服热线", "意见反馈",
                "分享给好友", "关于我们", "广告招商", "测试入口"};
        for (int i = 0; i < rows.length; i++) shown(me, rows[i], labels[i]);
        shown(me, R.id.iv_scan, null);
        shown(me, R.id.iv_setting, null);
        StartApp.screenshot(main.getWindow().getDecorView(), new File("target/me-tab.png"));

        me.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(main));
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View screen = settings.getWindow().getDecorView();
        assertTrue(until(() -> screen.findViewById(R.id.ll_bus_remind).getHeight() > 0));
        rows = new int[]{R.id.ll_bus_remind, R.id.ll_location_state, R.id.ll_push_state, R.id.ll_refresh_frquency,
                R.id.ll_remind_ring, R.id.tv_action};
        labels = new String[]{"到站提醒", "定位", "推送", "刷新频率", "提醒铃声", "登录账号"};
        for (int i = 0; i < rows.length; i++) shown(screen, rows[i], labels[i]);
        StartApp.screenshot(screen, new File("target/settings.png"));
    }

    /** The view is laid out with a size and shows the label (or, for an image, a picture). */
    private static void shown(View root, int id, String label) {
        View view = root.findViewById(id);
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        if (label == null) assertTrue(((ImageView) view).getDrawable() != null);
        else assertTrue(texts(view), texts(view).contains(label));
    }
}

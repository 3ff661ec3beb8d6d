package com.fenvolin.taiyuanAndroid0351.ui.activity;

import static com.fenvolin.taiyuanAndroid0351.ShellWaits.texts;
import static com.fenvolin.taiyuanAndroid0351.ShellWaits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.fenvolin.taiyuanAndroid0351.ShellWaits.nextStarted;

import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvolin.common.widget.TabBar;
import com.fenvolin.taiyuanAndroid0351.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;


import app.home.HomeFragment;
import app.home.HomeTabFragmentTwo;
import app.home.UsageFragment;
import home.HomePagerAdapter;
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
        assertTrue(until(() -> grid.getChildCount() == 4));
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
}

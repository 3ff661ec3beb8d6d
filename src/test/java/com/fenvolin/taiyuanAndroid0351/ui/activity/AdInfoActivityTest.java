package com.fenvolin.taiyuanAndroid0351.ui.activity;

import static com.fenvolin.taiyuanAndroid0351.ShellWaits.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.utils.CacheDataUtil;
import com.fenvolin.taiyuanAndroid0351.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class AdInfoActivityTest {

    @Before
    public void cacheAd() {
        ConfigBlock ad = new ConfigBlock();
        ad.setBannerImageUrl("/data/openAds/ad.png");
        ad.setDetailUrl("/app/news");
        CacheDataUtil.setOpenAdInfo(ad);
    }

    @Test
    public void showsTheAdWithCountdownAndGoesToMainTabsWhenItEnds() {
        AdInfoActivity activity = Robolectric.buildActivity(AdInfoActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ad).getVisibility());
        // The countdown shows whole seconds left of the 4 s.
        String left = ((TextView) activity.findViewById(R.id.tv_count_down)).getText().toString();
        assertTrue(left, left.equals("4") || left.equals("3"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity", nextStarted(activity));
    }

    @Test
    public void backBeforeTheCountdownEndsOpensNothingLater() {
        ActivityController<AdInfoActivity> controller = Robolectric.buildActivity(AdInfoActivity.class).setup();
        AdInfoActivity activity = controller.get();
        activity.onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(nextStarted(activity));
    }

    @Test
    public void skipGoesToMainTabs() {
        AdInfoActivity activity = Robolectric.buildActivity(AdInfoActivity.class).setup().get();
        activity.findViewById(R.id.ll_count_down).performClick();
        assertEquals("com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity", nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheAdOpensMainTabsAndThenTheAdsPage() {
        AdInfoActivity activity = Robolectric.buildActivity(AdInfoActivity.class).setup().get();
        activity.findViewById(R.id.ll_ad).performClick();
        // Robolectric hands the started activities back most recent first: the ad's page opens over the tabs.
        assertEquals("com.fenvolin.taiyuanAndroid0351.ui.activity.NewsActivity", nextStarted(activity));
        assertEquals("com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity", nextStarted(activity));
    }
}

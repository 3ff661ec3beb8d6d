package com.brabevel.yesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.brabevel.yesdk.ad.BannerAd;
import com.brabevel.yesdk.business.AdPlacement;
import com.brabevel.yesdk.comm.core.view.YYBannerView;
import com.brabevel.yesdk.listener.BannerAdListener;
import com.brabevel.yesdk.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class BannerAdTest {
    private final List<String> events = new ArrayList<>();
    private View loaded;
    private Activity host;

    private final BannerAdListener listener = new BannerAdListener() {
        @Override public void onLoaded(View view) { loaded = view; events.add("loaded"); }
        @Override public void onShow() { events.add("show"); }
        @Override public void onClicked() { events.add("click"); }
        @Override public void onClosed() { events.add("closed"); }
        @Override public void onError(Integer code, String msg) { events.add("error " + code); }
        @Override public void onDislikeShow() { }
        @Override public void onDislikeCanceled() { }
        @Override public void onDislikeSelected(int position, String value) { }
        @Override public void onShowAdOverLay() { }
        @Override public void onAdCloseOverLay() { }
    };

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.INSTANCE.saveString(host, SpUtils.YOUE_ID, "ye-app-1");
    }

    @Test
    public void houseBannerIsHandedOverAndOpensItsLinkInTheBrowser() throws Exception {
        new BannerAd().setBannerConfig(host, new AdPlacement.Builder().setAdId("HOUSE_BANNER_ID").build())
                .loadAdBanner(listener);
        await(() -> events.contains("show"));

        assertEquals(List.of("loaded", "show"), events);
        assertTrue(loaded instanceof YYBannerView);
        FrameLayout page = new FrameLayout(host);
        host.setContentView(page);
        page.addView(loaded);

        ((FrameLayout) loaded).getChildAt(0).performClick();
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://ads.example/landing/2", browser.getDataString());

        loaded.findViewById(R.id.yy_iv_cancel).performClick();
        assertEquals(List.of("loaded", "show", "click", "closed"), events);
        assertEquals(0, page.getChildCount());
    }

    @Test
    public void networkWithoutFillFallsBackToTheHouseBanner() throws Exception {
        new BannerAd().setBannerConfig(host, new AdPlacement.Builder().setAdId("CSJ_HOUSE_BANNER_ID").build())
                .loadAdBanner(listener);
        await(() -> events.contains("show"));

        assertEquals(List.of("loaded", "show"), events);
        assertTrue(loaded instanceof YYBannerView);
    }

    @Test
    public void networkWithoutFillAndNoOtherIsAskedAgainTwiceThenReported() throws Exception {
        int asked = StubServer.start().hits("ad/api/banner");
        new BannerAd().setBannerConfig(host, new AdPlacement.Builder().setAdId("CSJ_BANNER_ID").build())
                .loadAdBanner(listener);
        await(() -> !events.isEmpty());

        assertEquals(List.of("error 0"), events);
        // CSJ, then the next after CSJ (none), then two retries of that
        assertEquals(asked + 4, StubServer.start().hits("ad/api/banner"));
    }
}

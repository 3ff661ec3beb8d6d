package com.brabevel.yesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brabevel.yesdk.ad.SplashAd;
import com.brabevel.yesdk.business.AdPlacement;
import com.brabevel.yesdk.comm.core.view.YYWebViewActivity;
import com.brabevel.yesdk.listener.SplashListener;
import com.brabevel.yesdk.utils.SpUtils;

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
public class SplashAdTest {
    private final List<String> events = new ArrayList<>();

    private final SplashListener listener = new SplashListener() {
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdClicked() { events.add("click"); }
        @Override public void onAdCanceled() { events.add("cancel"); }
        @Override public void onTimeOut() { events.add("timeout"); }
        @Override public void onError(Integer code, String msg) { events.add("error " + code); }
    };

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private FrameLayout load(Activity host, String adId) {
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        new SplashAd().setSplashConfig(host, new AdPlacement.Builder().setAdId(adId).setTimeOut(3500).build())
                .loadSplashAd(container, listener);
        return container;
    }

    @Test
    public void unfilledNetworkFallsBackToTheHouseAdWhichOpensItsPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.INSTANCE.saveString(host, SpUtils.YOUE_ID, "ye-app-1");
        int opened = StubServer.start().hits("ad/api/opening");

        FrameLayout container = load(host, "AD_PLACEMENT_ID");
        await(() -> events.contains("show"));

        // the first platform (1) had no ad, so the server was asked again and chose the house ad (6)
        assertEquals(opened + 2, StubServer.start().hits("ad/api/opening"));
        assertEquals(List.of("show"), events);
        assertEquals(1, SpUtils.INSTANCE.getInt(host, SpUtils.SPLASH_P));

        ImageView image = container.findViewById(R.id.yy_iv_splash);
        image.performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(YYWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://ads.example/landing/1", page.getStringExtra("yy_url"));
        assertEquals(List.of("show", "click"), events);

        YYWebViewActivity web = Robolectric.buildActivity(YYWebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.yy_web_view);
        assertEquals("https://ads.example/landing/1", shadowOf(webView).getLastLoadedUrl());
        web.findViewById(R.id.yy_iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void splashAreaTooSmallIsReportedWithoutACrash() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.INSTANCE.saveString(host, SpUtils.YOUE_ID, "ye-app-1");

        FrameLayout container = load(host, "AD_PLACEMENT_ID");
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100));
        await(() -> events.contains("error 4003"));

        assertTrue(events.contains("error 4003"));
    }

    @Test
    public void unknownSlotReportsTheServersRefusal() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.INSTANCE.saveString(host, SpUtils.YOUE_ID, "ye-app-1");

        load(host, "NO_SUCH_SLOT");
        await(() -> !events.isEmpty());

        assertEquals(List.of("error 0"), events);
    }
}

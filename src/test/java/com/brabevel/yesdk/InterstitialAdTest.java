package com.brabevel.yesdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brabevel.yesdk.ad.InterstitialAd;
import com.brabevel.yesdk.business.AdPlacement;
import com.brabevel.yesdk.listener.InterstitialAdListener;
import com.brabevel.yesdk.utils.SpUtils;
import com.qq.e.ads.cfg.VideoOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class InterstitialAdTest {
    private final List<String> events = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.INSTANCE.saveString(host, SpUtils.YOUE_ID, "ye-app-1");
    }

    private InterstitialAd load(String slot) throws InterruptedException {
        InterstitialAd ad = new InterstitialAd().setInterstitialAdConfig(host, new AdPlacement.Builder().setAdId(slot).build());
        ad.loadInterstitialAd(new VideoOption(), new InterstitialAdListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClicked() { events.add("click"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onError(Integer code, String msg) { events.add("error " + code + " " + msg); }
        });
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ad;
    }

    @Test
    public void eachNetworkIsTriedInTheServersOrderThenTheRefusalIsReported() throws Exception {
        int asked = StubServer.start().hits("ad/api/screen");
        load("INTERSTITIAL_ID");

        assertEquals(List.of("error 0 no other platform"), events);
        // CSJ, then GDT, then Baidu (each asked for after the last one's failure), then two retries
        assertEquals(asked + 6, StubServer.start().hits("ad/api/screen"));
        assertEquals("bd-screen-7", SpUtils.INSTANCE.getString(host, "baidu_interstitial_id"));
    }

    @Test
    public void slotWithoutBaiduShowsAndIsDestroyed() throws Exception {
        InterstitialAd ad = load("NO_BAIDU_INTERSTITIAL_ID");

        assertEquals(List.of("error 0 no other platform"), events);
        ad.show();
        ad.destroy();
    }
}

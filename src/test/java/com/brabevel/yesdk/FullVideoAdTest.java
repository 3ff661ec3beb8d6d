package com.brabevel.yesdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brabevel.yesdk.ad.FullVideoAd;
import com.brabevel.yesdk.business.AdPlacement;
import com.brabevel.yesdk.listener.FullVideoListener;
import com.brabevel.yesdk.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class FullVideoAdTest {

    @Test
    public void bothNetworksAreTriedThenTheRefusalIsReported() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.INSTANCE.saveString(host, SpUtils.YOUE_ID, "ye-app-1");
        List<String> events = new ArrayList<>();

        FullVideoAd ad = new FullVideoAd().setVideoConfig(host, new AdPlacement.Builder().setAdId("FULL_VIDEO_ID").build());
        ad.loadFullVideo(new FullVideoListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdCached() { events.add("cached"); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClicked() { }
            @Override public void onAdSkipped() { }
            @Override public void onAdComplete() { }
            @Override public void onAdClosed() { }
            @Override public void onError(Integer code, String msg) { events.add("error " + code + " " + msg); }
        });
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ad.show();

        assertEquals(List.of("error 0 no other platform"), events);
        assertEquals("gdt-full-9", SpUtils.INSTANCE.getString(host, SpUtils.G_FULLSCREEN_VIDEO_ID));
    }
}

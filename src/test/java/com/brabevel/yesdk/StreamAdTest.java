package com.brabevel.yesdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brabevel.yesdk.ad.DrawStreamAd;
import com.brabevel.yesdk.ad.StreamAd;
import com.brabevel.yesdk.business.AdPlacement;
import com.brabevel.yesdk.listener.StreamAdExpress;
import com.brabevel.yesdk.listener.StreamAdListener;
import com.brabevel.yesdk.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class StreamAdTest {
    private final List<String> events = new ArrayList<>();
    private Activity host;

    private final StreamAdListener listener = new StreamAdListener() {
        @Override public void onAdLoaded(List<? extends StreamAdExpress> ads) { events.add("loaded " + ads.size()); }
        @Override public void onError(Integer code, String msg) { events.add("error " + code); }
    };

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.INSTANCE.saveString(host, SpUtils.YOUE_ID, "ye-app-1");
    }

    private void await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void feedFallsBackAfterTheOnlyNetworkFailsAndTheServerHasNoOther() throws Exception {
        new StreamAd().setStreamConfig(host, new AdPlacement.Builder().setAdId("STREAM_ID").build()).loadStreamAd(listener);
        await();
        assertEquals(List.of("error 0"), events);
        assertEquals(1, SpUtils.INSTANCE.getInt(host, SpUtils.STREAM_P));
    }

    @Test
    public void drawFeedFallsBackAfterTheOnlyNetworkFailsAndTheServerHasNoOther() throws Exception {
        new DrawStreamAd().setDrawStreamConfig(host, new AdPlacement.Builder().setAdId("DRAW_STREAM_ID").build())
                .loadDrawStreamAd(listener);
        await();
        assertEquals(List.of("error 0"), events);
        assertEquals(1, SpUtils.INSTANCE.getInt(host, SpUtils.DRAW_STREAM_P));
    }
}

package com.brabevel.yesdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brabevel.yesdk.ad.RewardVideoAd;
import com.brabevel.yesdk.business.AdPlacement;
import com.brabevel.yesdk.listener.RewardListener;
import com.brabevel.yesdk.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class RewardVideoAdTest {

    @Test
    public void noRewardIsGrantedWhenNoNetworkFills() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.INSTANCE.saveString(host, SpUtils.YOUE_ID, "ye-app-1");
        List<String> events = new ArrayList<>();

        RewardVideoAd ad = new RewardVideoAd().setRewardConfig(host, new AdPlacement.Builder().setAdId("REWARD_ID").build());
        ad.loadRewardVideo(new RewardListener() {
            @Override public void onADLoaded() { events.add("loaded"); }
            @Override public void onVideoCached() { events.add("cached"); }
            @Override public void onADShow() { events.add("show"); }
            @Override public void onVideoBarClick() { }
            @Override public void onSKipVideo() { }
            @Override public void onADComplete() { }
            @Override public void onClosed() { }
            @Override public void onReward(boolean verified, Integer amount, String name, Integer code, String msg,
                                           Map<String, ?> extra) { events.add("reward"); }
            @Override public void onError(Integer code, String msg) { events.add("error " + code + " " + msg); }
        });
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ad.show();

        // GDT first, then CSJ after its failure; then the server has no other network
        assertEquals(List.of("error 0 no other platform"), events);
        assertEquals("gdt-reward-4", SpUtils.INSTANCE.getString(host, "gdt_rewardVideo_id"));
        assertEquals("csj-reward-3", SpUtils.INSTANCE.getString(host, "csj_rewardVideo_id"));
    }
}

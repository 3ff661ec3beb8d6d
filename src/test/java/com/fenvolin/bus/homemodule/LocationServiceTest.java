package com.fenvolin.bus.homemodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.fenvolin.bus.homemodule.service.LocationService;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationServiceTest {
    public static class Listener {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent e) {
            types.add(e.getMsgType());
        }
    }

    @Test
    public void failedFixIsAnnouncedAndALaterRequestStoresThePosition() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            // no position known yet: the one-shot fix fails (message 2)
            // started as a plain service; each start locates once
            Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, (int) listener.types.get(listener.types.size() - 1));

            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(37.87);
            fix.setLongitude(112.55);
            fix.setTime(System.currentTimeMillis());
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

            // a screen asks for a new fix (message 0)
            EventBus.getDefault().post(new MessageEvent(0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, (int) listener.types.get(listener.types.size() - 1));
            assertEquals(37.87, AppConstants.currentLatitude, 1e-9);
            assertEquals(112.55, AppConstants.currentLongitude, 1e-9);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}

package com.fenvolin.bus.homemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Polyline;
import com.fenvolin.bus.homemodule.ui.LineLocusByMapActivity;
import com.zt.publicmodule.core.model.BusLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class LineLocusByMapActivityTest {

    private LineLocusByMapActivity open(String lineName) {
        // as the app's start does, for the toasts
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // as NewLineDetailActivity's map icon starts it: the line under "stopBusLine"
        BusLine line = new BusLine();
        line.setLineName(lineName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineLocusByMapActivity.class)
                .putExtra("stopBusLine", line);
        LineLocusByMapActivity activity = Robolectric.buildActivity(LineLocusByMapActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void drawsTheLinesRouteAndItsStops() {
        LineLocusByMapActivity activity = open("1路");
        MapView map = activity.findViewById(R.id.bmapView);
        List<Object> overlays = map.getMap().getOverlays();
        Polyline route = (Polyline) overlays.stream().filter(o -> o instanceof Polyline).findFirst().get();
        assertEquals(6, route.getPoints().size());
        assertEquals(6, map.getMap().getMapScreenMarkers().size());
    }

    @Test
    public void unknownLineDrawsNothingAndSaysSo() {
        LineLocusByMapActivity activity = open("999路");
        MapView map = activity.findViewById(R.id.bmapView);
        assertTrue(map.getMap().getOverlays().stream().noneMatch(o -> o instanceof Polyline));
        assertEquals("未找到线路轨迹", com.fenvolin.bus.Toasts.latest());
    }
}

package com.fenvolin.ralnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.ralnoto.model.MapPickLocationInfo;
import com.fenvolin.ralnoto.viewmodel.MapLocationPickViewModel;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import testsupport.AppTestRunner;

/** Map pick as its screen drives the view model: the place nearest the map's centre is offered. */
@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class MapLocationPickJobTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theNearestPlaceToTheCentreIsOfferedAsTheEnd() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MapLocationPickViewModel vm = new MapLocationPickViewModel(RuntimeEnvironment.getApplication());
        vm.setPickMode(2);
        AMap map = new TextureMapView(RuntimeEnvironment.getApplication()).getMap();
        vm.initMap(map, null);
        // the user drags the map until the centre rests near the square
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.8654, 112.5606), 16f));
        idleUntil(() -> vm.getSelectedPoi() != null);

        assertEquals("五一广场", vm.getSelectedPoi().getTitle());
        MapPickLocationInfo info = vm.getLocationInfo().getValue();
        assertEquals("设为终点", info.getButtonText());
        assertEquals("五一广场", info.getTitle());
    }
}

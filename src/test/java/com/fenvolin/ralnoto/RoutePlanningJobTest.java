package com.fenvolin.ralnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.ralnoto.model.LineDetailResponse;
import com.fenvolin.ralnoto.model.PoiListModel;
import com.fenvolin.ralnoto.model.RenteVoInfo;
import com.fenvolin.ralnoto.viewmodel.RenteVoViewModel;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import testsupport.AppTestRunner;

/**
 * Route planning as the planning screen drives its view model: a start and an end found by
 * keyword, the plans of the map's bus search, the backend's details of the planned lines, and the
 * searched places kept as history.
 */
@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class RoutePlanningJobTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static PoiItem find(RenteVoViewModel vm, String keyword, String title) throws InterruptedException {
        vm.getPoiListData().setValue(null);
        vm.searchPoi(keyword);
        idleUntil(() -> vm.getPoiListData().getValue() != null);
        PoiListModel found = vm.getPoiListData().getValue();
        assertFalse(found.isHistory());
        for (PoiItem item : found.getData()) {
            if (item.getTitle().equals(title)) return item;
        }
        throw new AssertionError(title + " not found for " + keyword);
    }

    @Test
    public void startAndEndByKeywordGivePlansLineDetailsAndHistory() throws Exception {
        // as the app's start does
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // the loading dialog shows over the top activity
        Robolectric.buildActivity(FragmentActivity.class).setup();
        RenteVoViewModel vm = new RenteVoViewModel(RuntimeEnvironment.getApplication());

        vm.setSelectMode(1);
        vm.selectPoi(find(vm, "火车站", "火车站广场"));
        vm.setSelectMode(2);
        vm.selectPoi(find(vm, "长风", "长风商务区"));
        idleUntil(() -> vm.getRenteVoData().getValue() != null);

        List<RenteVoInfo> plans = vm.getRenteVoData().getValue();
        assertTrue(plans.size() > 1);
        for (int i = 1; i < plans.size(); i++) {
            assertTrue(plans.get(i - 1).getDuration() <= plans.get(i).getDuration());
        }

        // the backend names the app's line of each planned ride and gives its stops
        List<String> mapLineIds = new ArrayList<>();
        for (RenteVoInfo plan : plans) mapLineIds.add(plan.getSteps().get(0).getStepLineIdList().get(0));
        vm.queryLineDetails(mapLineIds);
        idleUntil(() -> vm.getLineDetailData().getValue() != null);
        Map<String, LineDetailResponse> details = vm.getLineDetailData().getValue();
        String direct = vm.getLineIdMap().get(plans.get(0).getSteps().get(0).getStepLineIdList().get(0));
        assertNotNull(direct);
        LineDetailResponse line = details.get(direct);
        assertEquals(plans.get(0).getSteps().get(0).getStepName(), line.getLine().getLineName());
        assertTrue(line.getStations().size() > 2);

        // both picked places are offered again as history
        vm.loadPoiHistory();
        idleUntil(() -> vm.getPoiListData().getValue() != null && vm.getPoiListData().getValue().isHistory());
        List<String> titles = new ArrayList<>();
        for (PoiItem item : vm.getPoiListData().getValue().getData()) titles.add(item.getTitle());
        assertTrue(titles.contains("火车站广场"));
        assertTrue(titles.contains("长风商务区"));
    }
}

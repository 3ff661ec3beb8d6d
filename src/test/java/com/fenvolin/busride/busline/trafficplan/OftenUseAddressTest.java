package com.fenvolin.busride.busline.trafficplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvolin.busride.busline.trafficplan.activity.OftenUseAddressActivity;
import com.fenvolin.busride.busline.trafficplan.activity.PickOftenUseAddressActivity;
import com.fenvolin.busride.busline.trafficplan.activity.PickPositionActivity;
import com.fenvolin.busride.busline.trafficplan.activity.RalnoToActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The saved home, company and other addresses: listing, deleting, and adding one found by search. */
@RunWith(AppTestRunner.class)
@Config(application = com.fenvolin.common.base.BaseApp.class)
public class OftenUseAddressTest {

    @Before
    public void startApp() {
        // as the app's Application does first
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    private static JsonObject saved(int type) {
        for (JsonElement e : StubServer.start().list("busrideLocations")) {
            if (e.getAsJsonObject().get("locationType").getAsInt() == type) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void savedAddressesAreListedAndAnOtherOneIsDeletedInEditMode() {
        OftenUseAddressActivity activity = Robolectric.buildActivity(OftenUseAddressActivity.class).setup().get();
        TextView home = activity.findViewById(R.id.tv_home_address);
        RecyclerView others = activity.findViewById(R.id.rv_other);
        Waits.until("addresses loaded", () -> "迎泽公园".equals(home.getText().toString()));
        assertEquals(1, others.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_delete).performClick();
        others.measure(0, 0);
        others.layout(0, 0, 1080, 600);
        others.findViewHolderForAdapterPosition(0).itemView.performClick();
        Waits.until("deleted", () -> others.getAdapter().getItemCount() == 0);
        assertEquals(null, saved(3));
        // the home row stays and is still shown
        assertEquals("迎泽公园", home.getText().toString());
    }

    @Test
    public void theHomeIsChangedThroughItsSettingDialogAndTheListShowsIt() {
        com.google.gson.JsonArray kept = StubServer.start().list("busrideLocations").deepCopy();
        try {
            OftenUseAddressActivity list = Robolectric.buildActivity(OftenUseAddressActivity.class).setup().get();
            TextView home = list.findViewById(R.id.tv_home_address);
            Waits.until("addresses loaded", () -> "迎泽公园".equals(home.getText().toString()));
            list.findViewById(R.id.iv_home_right).performClick();
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("家", ((TextView) dialog.findViewById(R.id.tv_home)).getText().toString());

            dialog.findViewById(R.id.ll_address_edit).performClick();
            Intent edit = shadowOf(list).getNextStartedActivity();
            PickOftenUseAddressActivity picker = Robolectric.buildActivity(PickOftenUseAddressActivity.class, edit).setup().get();
            ((EditText) picker.findViewById(R.id.et_address)).setText("柳巷");
            RecyclerView results = picker.findViewById(R.id.history_recycler_view);
            Waits.until("places found", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
            results.measure(0, 0);
            results.layout(0, 0, 1080, 1200);
            results.findViewHolderForAdapterPosition(0).itemView.performClick();
            Waits.until("home changed", () -> "柳巷商业街".equals(home.getText().toString()));
            assertEquals("柳巷商业街", saved(1).get("locationName").getAsString());
        } finally {
            // the saved addresses as they were, for the other tests
            com.google.gson.JsonArray now = StubServer.start().list("busrideLocations");
            while (now.size() > 0) now.remove(0);
            now.addAll(kept);
        }
    }

    @Test
    public void aCompanyFoundBySearchIsSavedAndThePickerCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // as OftenUseAddressActivity opens it for an unset company
        Intent intent = new Intent(app, PickOftenUseAddressActivity.class)
                .putExtra("SELECT_ADDRESS_POSITION_TYPE", 2)
                .putExtra("SELECT_ADDRESS_ADD_OR_EDIT", true);
        PickOftenUseAddressActivity activity = Robolectric.buildActivity(PickOftenUseAddressActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_address)).setText("柳巷");
        RecyclerView results = activity.findViewById(R.id.history_recycler_view);
        Waits.until("places found", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);

        results.measure(0, 0);
        results.layout(0, 0, 1080, 1200);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Waits.until("picker closed", activity::isFinishing);
        assertEquals("柳巷商业街", saved(2).get("locationName").getAsString());
    }

    /** Setting the company from the map before any place is under its centre says so and keeps the map open. */
    @Test
    public void theMapPickerWithNoPlaceYetSaysSoInsteadOfSaving() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PickOftenUseAddressActivity.class)
                .putExtra("SELECT_ADDRESS_POSITION_TYPE", 2)
                .putExtra("SELECT_ADDRESS_ADD_OR_EDIT", true);
        PickOftenUseAddressActivity picker = Robolectric.buildActivity(PickOftenUseAddressActivity.class, intent).setup().get();
        picker.findViewById(R.id.ll_select_position).performClick();
        PickPositionActivity map = Robolectric.buildActivity(PickPositionActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        Button go = map.findViewById(R.id.go_button);
        assertEquals("设置为公司的地址", go.getText().toString());

        go.performClick();
        assertEquals("地图选点失败，请重新选点或者使用搜索位置功能", com.fenvolin.bus.Toasts.latest());
        assertFalse(map.isFinishing());
    }

    @Test
    public void theMapPickersGoHereOpensRoutePlanningToThePlace() {
        Application app = RuntimeEnvironment.getApplication();
        PoiItem place = new PoiItem("P02", new LatLonPoint(37.8645, 112.569), "柳巷商业街", "柳巷南路");
        Intent intent = new Intent(app, PickPositionActivity.class).putExtra("poiItem", place).putExtra("sourceType", 0);
        PickPositionActivity activity = Robolectric.buildActivity(PickPositionActivity.class, intent).setup().get();
        Button go = activity.findViewById(R.id.go_button);
        assertEquals("到这去", go.getText().toString());

        go.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RalnoToActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("柳巷商业街", ((PoiItem) next.getParcelableExtra("poiItem")).getTitle());
        assertTrue(activity.isFinishing());
    }
}

package com.fenvolin.busride.busline.trafficplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvolin.busride.busline.trafficplan.activity.RalnoToActivity;
import com.fenvolin.busride.busline.trafficplan.activity.RenteVoDetailActivity;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

/** The older route planning: from here to a place picked on the map, the plans, and a plan's detail. */
@RunWith(AppTestRunner.class)
@Config(application = com.fenvolin.common.base.BaseApp.class)
public class RouteSearchTest {

    @Before
    public void startApp() {
        // as the app's Application does first
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void plansFromTheCurrentPositionOpenTheirDetail() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.8478);
        here.setLongitude(112.5822);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // as the map picker's "到这去" starts it
        PoiItem to = new PoiItem("P03", new LatLonPoint(37.8655, 112.5605), "五一广场", "五一路与府西街交叉口");
        RalnoToActivity activity = Robolectric.buildActivity(RalnoToActivity.class,
                new Intent(app, RalnoToActivity.class).putExtra("poiItem", to)).setup().get();
        RecyclerView plans = activity.findViewById(com.fenvolin.busride.busline.trafficplan.R.id.rv_plan_list);
        Waits.until("plans listed", () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0);
        assertEquals("我的位置", ((EditText) activity.findViewById(R.id.et_start)).getText().toString());
        assertEquals("五一广场", ((EditText) activity.findViewById(R.id.et_end)).getText().toString());

        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenteVoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getParcelableExtra("bus_path"));
        assertEquals("五一广场", detail.getStringExtra("arrive_name"));

        RenteVoDetailActivity detailActivity = Robolectric.buildActivity(RenteVoDetailActivity.class, detail).setup().get();
        ViewPager pager = detailActivity.findViewById(R.id.vp_plan_list);
        Waits.until("plan pages", () -> pager.getAdapter() != null);
        assertEquals(plans.getAdapter().getItemCount(), pager.getAdapter().getCount());
        RecyclerView steps = detailActivity.findViewById(R.id.rv_plan_step_list);
        assertTrue(steps.getAdapter().getItemCount() > 0);
    }

    @Test
    public void typedPlacesAreListedAsResultsAndAPickedOneFillsTheFocusedField() {
        RalnoToActivity activity = Robolectric.buildActivity(RalnoToActivity.class).setup().get();
        EditText start = activity.findViewById(R.id.et_start);
        start.requestFocus();
        // an empty history first
        Waits.until("history shown", () -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        start.setText("柳巷");
        RecyclerView results = activity.findViewById(R.id.history_recycler_view);
        Waits.until("places found", () -> results.getAdapter().getItemCount() > 0);
        // search results are no history: nothing to clear
        assertEquals(View.GONE, activity.findViewById(R.id.tv_clear_history).getVisibility());

        results.measure(0, 0);
        results.layout(0, 0, 1080, 1200);
        String title = ((TextView) results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.simple_address)).getText().toString();
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(title, start.getText().toString());
    }
}

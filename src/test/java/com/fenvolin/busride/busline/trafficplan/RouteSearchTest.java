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
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvolin.busride.busline.trafficplan.activity.RalnoToActivity;
import com.fenvolin.busride.busline.trafficplan.activity.RenteVoDetailActivity;
import com.fenvolin.busride.busline.trafficplan.adapter.PlanHistoryAdapter;
import com.fenvolin.busride.busline.trafficplan.fragment.SearchHistoryFragment;
import com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity;
import com.google.gson.JsonElement;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.StubServer;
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

    private static RalnoToActivity planFromHereToTheSquare() {
        return planFromHere(37.8478, 112.5822, new PoiItem("P03", new LatLonPoint(37.8655, 112.5605), "五一广场", "五一路与府西街交叉口"));
    }

    /** As the map picker's "到这去" starts route planning, from here (a known fix) to the place; waits for the plans. */
    private static RalnoToActivity planFromHere(double lat, double lng, PoiItem to) {
        RalnoToActivity activity = startPlanning(lat, lng, to);
        RecyclerView plans = activity.findViewById(R.id.rv_plan_list);
        Waits.until("plans listed", () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static RalnoToActivity startPlanning(double lat, double lng, PoiItem to) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        return Robolectric.buildActivity(RalnoToActivity.class,
                new Intent(app, RalnoToActivity.class).putExtra("poiItem", to)).setup().get();
    }

    private static RenteVoDetailActivity openPlan(RalnoToActivity activity, int index) {
        RecyclerView plans = activity.findViewById(R.id.rv_plan_list);
        plans.findViewHolderForAdapterPosition(index).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenteVoDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(RenteVoDetailActivity.class, detail).setup().get();
    }

    @Test
    public void plansFromTheCurrentPositionOpenTheirDetail() {
        RalnoToActivity activity = planFromHereToTheSquare();
        assertEquals("我的位置", ((EditText) activity.findViewById(R.id.et_start)).getText().toString());
        assertEquals("五一广场", ((EditText) activity.findViewById(R.id.et_end)).getText().toString());

        RecyclerView plans = activity.findViewById(R.id.rv_plan_list);
        RenteVoDetailActivity detailActivity = openPlan(activity, 0);
        assertEquals("五一广场", detailActivity.getIntent().getStringExtra("arrive_name"));
        assertNotNull(detailActivity.getIntent().getParcelableExtra("bus_path"));
        ViewPager pager = detailActivity.findViewById(R.id.vp_plan_list);
        Waits.until("plan pages", () -> pager.getAdapter() != null);
        assertEquals(plans.getAdapter().getItemCount(), pager.getAdapter().getCount());
        RecyclerView steps = detailActivity.findViewById(R.id.rv_plan_step_list);
        assertTrue(steps.getAdapter().getItemCount() > 0);
    }

    /** The take-bus button of a plan's detail opens the main screen on its ride tab. */
    @Test
    public void takeBusOpensTheRideTab() {
        RenteVoDetailActivity detail = openPlan(planFromHereToTheSquare(), 0);
        detail.findViewById(R.id.btn_take_bus).performClick();
        Intent tab = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void aPlannedRouteStaysInTheHistoryOfTheNextVisit() {
        planFromHereToTheSquare();
        RalnoToActivity next = Robolectric.buildActivity(RalnoToActivity.class).setup().get();
        RecyclerView history = next.findViewById(R.id.line_plan_recycler_view);
        Waits.until("route history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, next.findViewById(R.id.cl_history).getVisibility());
        assertEquals("五一广场", ((PlanHistoryAdapter) history.getAdapter()).getItem(0).getEndPosition());
    }

    @Test
    public void aPlaceNoBusReachesIsSaidSoAndNoPlanIsListed() {
        // a place far outside the city: no stop near it
        RalnoToActivity activity = startPlanning(37.8478, 112.5822, new PoiItem("P99", new LatLonPoint(39.9087, 116.3975), "天安门", "北京"));
        Waits.until("told", () -> "暂时无法规划出具体的线路方案".equals(com.fenvolin.bus.Toasts.latest()));
        RecyclerView plans = activity.findViewById(R.id.rv_plan_list);
        assertEquals(0, plans.getAdapter() == null ? 0 : plans.getAdapter().getItemCount());
    }

    @Test
    public void aBusStepShowsTheNextBusComingToItsStop() {
        // buses all day long, so the answer does not hang on the time the test runs
        for (JsonElement line : StubServer.start().list("busliveLines")) {
            line.getAsJsonObject().addProperty("earlyHour", "00:00");
            line.getAsJsonObject().addProperty("lastHour", "23:59:59");
        }
        // from the square's stop, the line's fourth: a bus is always on its way there
        RalnoToActivity activity = planFromHere(37.865, 112.561, new PoiItem("P12", new LatLonPoint(37.862, 112.498), "西客站", "西客站"));
        RenteVoDetailActivity detail = openPlan(activity, 0);
        RecyclerView steps = detail.findViewById(R.id.rv_plan_step_list);
        Waits.until("live bus shown", () -> {
            steps.measure(0, 0);
            steps.layout(0, 0, 1080, 6000);
            for (int i = 0; i < steps.getChildCount(); i++) {
                View live = steps.getChildAt(i).findViewById(R.id.ll_bus_live);
                if (live != null && live.getVisibility() == View.VISIBLE) return true;
            }
            return false;
        });
        String text = null;
        for (int i = 0; i < steps.getChildCount(); i++) {
            View live = steps.getChildAt(i).findViewById(R.id.ll_bus_live);
            if (live != null && live.getVisibility() == View.VISIBLE) {
                text = ((TextView) steps.getChildAt(i).findViewById(R.id.tv_bus_live)).getText().toString();
            }
        }
        assertTrue(text, text.matches("(约\\d+分钟·)?(\\d+站后|即将到站|已到站)"));
    }

    /** Turning the phone rebuilds the planning screen with the pages it kept, none added twice. */
    @Test
    public void thePlanningScreenSurvivesATurnOfThePhone() {
        org.robolectric.android.controller.ActivityController<RalnoToActivity> screen =
                Robolectric.buildActivity(RalnoToActivity.class).setup();
        screen.recreate();
        Waits.until("pages kept", () -> screen.get().getSupportFragmentManager()
                .findFragmentByTag(SearchHistoryFragment.class.getSimpleName()) != null);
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

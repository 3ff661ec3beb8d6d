package com.fenvolin.ralnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.utils.SchemeUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginAccount;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.buslive.activity.NewLineDetailActivity;
import com.fenvolin.ralnoto.activity.CommonlyAddressActivity;
import com.fenvolin.ralnoto.activity.MapLocationPickActivity;
import com.fenvolin.ralnoto.activity.RenteVoActivity;
import com.fenvolin.ralnoto.activity.RenteVoDetailActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.fenvolin.common.CommonTestRunner;
import testsupport.AppTestRunner;

/**
 * Route planning on its screens: the planning page opened as the map pick opens it (the end
 * given), the start found by keyword in the header, the plans listed, a plan's detail with its
 * steps, and the trip kept in the home page's history.
 */
@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class RoutePlanningScreenTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        CommonTestRunner.pointARouterAt(RuntimeEnvironment.getApplication());
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The activity the app's last navigation asked for, started with that intent. */
    private static <T extends android.app.Activity> T startedActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The planning page as MapLocationPickActivity opens it, with the picked place as the end. */
    private static RenteVoActivity openWithEnd(String title, double lat, double lng) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PICK_LOCATION", new PoiItem("", new LatLonPoint(lat, lng), title, title));
        SchemeUtils.startCommonJump("/bus_line_plan/renteVoList", false, params);
        shadowOf(Looper.getMainLooper()).idle();
        return startedActivity(RenteVoActivity.class);
    }

    private static Fragment page(RenteVoActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static boolean showing(RenteVoActivity activity, String tag) {
        Fragment f = page(activity, tag);
        return f != null && !f.isHidden();
    }

    private static RecyclerView list(Fragment page, int id) {
        RecyclerView rv = page.requireView().findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Types the keyword into the start field and taps the place titled so in the search page. */
    private static void pickStart(RenteVoActivity activity, String keyword, String title) throws InterruptedException {
        EditText start = activity.findViewById(R.id.et_start);
        start.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(activity, "PoiSearchFragment"));
        // the page first lists the searched places kept; the user types after that
        idleUntil(() -> activity.getMViewModel().getPoiListData().getValue() != null);
        start.setText(keyword);
        Fragment search = page(activity, "PoiSearchFragment");
        idleUntil(() -> {
            RecyclerView rv = list(search, R.id.history_recycler_view);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rowWithText(rv, title) != null;
        });
        rowWithText(list(search, R.id.history_recycler_view), title).performClick();
    }

    private static View rowWithText(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /** Plans from the railway station square (typed) to the Changfeng business district (picked on the map). */
    private static RenteVoActivity planned() throws InterruptedException {
        RenteVoActivity activity = openWithEnd("长风商务区", 37.823, 112.551);
        assertTrue(showing(activity, "RenteVoHomeFragment"));
        pickStart(activity, "火车站", "火车站广场");
        idleUntil(() -> showing(activity, "RenteVoResultFragment"));
        Fragment result = page(activity, "RenteVoResultFragment");
        idleUntil(() -> list(result, R.id.rv_plan_list).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Turning the phone rebuilds the planning page with its three pages, none added twice, one shown. */
    @Test
    public void turningThePhoneKeepsOnePageOfEach() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PICK_LOCATION", new PoiItem("", new LatLonPoint(37.823, 112.551), "长风商务区", "长风商务区"));
        SchemeUtils.startCommonJump("/bus_line_plan/renteVoList", false, params);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<RenteVoActivity> screen = Robolectric.buildActivity(RenteVoActivity.class, intent).setup();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int pages = 0;
        int shown = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() != R.id.fr_content) continue;
            pages++;
            if (!f.isHidden()) shown++;
        }
        assertEquals(3, pages);
        assertEquals(1, shown);
    }

    @Test
    public void planningFromTheScreenListsThePlans() throws Exception {
        RenteVoActivity activity = planned();
        RecyclerView plans = list(page(activity, "RenteVoResultFragment"), R.id.rv_plan_list);
        assertTrue(plans.getAdapter().getItemCount() > 1);
        // each row names the lines it rides
        List<String> shown = texts(plans.getChildAt(0));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("路") || t.startsWith("地铁")));
        // the header shows both ends
        assertTrue(((TextView) activity.findViewById(R.id.et_start)).getText().toString().contains("火车站广场"));
        assertTrue(((TextView) activity.findViewById(R.id.et_end)).getText().toString().contains("长风商务区"));
    }

    @Test
    public void aPlansDetailShowsItsSteps() throws Exception {
        RenteVoActivity activity = planned();
        RecyclerView plans = list(page(activity, "RenteVoResultFragment"), R.id.rv_plan_list);
        plans.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RenteVoDetailActivity detail = startedActivity(RenteVoDetailActivity.class);
        idleUntil(() -> detail.getMBinding().rvPlanStepList.getAdapter().getItemCount() > 0);
        List<String> shown = list(detail.getMBinding().rvPlanStepList);
        // the walk to the first stop starts at the typed start, the ride boards at a bus stop
        assertTrue(shown.toString(), shown.contains("火车站广场"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith(" 公交站")));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theTripIsKeptInTheHistory() throws Exception {
        RenteVoActivity activity = planned();
        // back leaves the result page for the home page, not the screen
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(activity, "RenteVoHomeFragment"));
        assertFalse(activity.isFinishing());
        Fragment home = page(activity, "RenteVoHomeFragment");
        idleUntil(() -> rowWithText(list(home, R.id.rente_vo_recycler_view), "火车站广场") != null);
        View row = rowWithText(list(home, R.id.rente_vo_recycler_view), "火车站广场");
        assertTrue(texts(row).contains("长风商务区"));

        // a history row plans the trip again
        row.performClick();
        idleUntil(() -> showing(activity, "RenteVoResultFragment"));
    }

    @Test
    public void reversingTheEndsPlansTheWayBack() throws Exception {
        RenteVoActivity activity = planned();
        activity.findViewById(R.id.iv_reverse).performClick();
        idleUntil(() -> ((TextView) activity.findViewById(R.id.et_start)).getText().toString().contains("长风商务区")
                && ((TextView) activity.findViewById(R.id.et_end)).getText().toString().contains("火车站广场"));
        Fragment result = page(activity, "RenteVoResultFragment");
        idleUntil(() -> {
            List<String> first = firstPlan(result);
            // the way back boards near Changfeng
            return first.stream().anyMatch(t -> t.contains("长风街"));
        });
    }

    @Test
    public void anEndPickedOnTheMapIsPlannedTo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        RenteVoActivity activity = planned();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        page(activity, "RenteVoHomeFragment").requireView().findViewById(R.id.ll_map_location).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MapLocationPickActivity.class.getName(), asked.intent.getComponent().getClassName());
        MapLocationPickActivity pick = Robolectric.buildActivity(MapLocationPickActivity.class, asked.intent).setup().get();
        // the user drags the map until its centre rests near May First Square
        pick.getMBinding().mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.8654, 112.5606), 16f));
        idleUntil(() -> pick.getMViewModel().getSelectedPoi() != null);
        pick.getMBinding().button.performClick();
        assertTrue(pick.isFinishing());
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        idleUntil(() -> ((TextView) activity.findViewById(R.id.et_end)).getText().toString().contains("五一广场")
                && showing(activity, "RenteVoResultFragment"));
    }

    @Test
    public void aCommonlyUsedAddressPickedInTheSearchPageIsTheStart() throws Exception {
        LoginAccount account = new LoginAccount();
        account.setLoginAccountId("u-plan");
        account.setLoginName("13800000001");
        LoginInfo info = new LoginInfo();
        info.setLoginAccount(account);
        info.setLoginToken("t-plan");
        UserInfoManager.INSTANCE.login(info);
        com.google.gson.JsonObject home = new com.google.gson.JsonObject();
        home.addProperty("id", 900);
        home.addProperty("loginAccountId", "u-plan");
        home.addProperty("locationName", "省图书馆");
        home.addProperty("locationDetail", "府东街8号");
        home.addProperty("latitudeInfo", "37.873");
        home.addProperty("longitudeInfo", "112.5655");
        home.addProperty("labelText", "家");
        stubs.StubServer.start().list("ralnotoAddresses").add(home);

        RenteVoActivity activity = openWithEnd("长风商务区", 37.823, 112.551);
        activity.findViewById(R.id.et_start).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        page(activity, "PoiSearchFragment").requireView().findViewById(R.id.ll_commonly_address).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        CommonlyAddressActivity addresses = Robolectric.buildActivity(CommonlyAddressActivity.class, asked.intent).setup().get();
        RecyclerView rows = addresses.getMBinding().addressRecyclerView;
        // listed under its label
        idleUntil(() -> rowWithText(layOut(rows), "家") != null);
        rowWithText(rows, "家").performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        idleUntil(() -> ((TextView) activity.findViewById(R.id.et_start)).getText().toString().contains("省图书馆")
                && showing(activity, "RenteVoResultFragment"));
    }

    private static RecyclerView layOut(RecyclerView rv) {
        list(rv);
        return rv;
    }

    @Test
    public void noPlanToAPlaceNoLineReachesIsSaid() throws Exception {
        // a point picked on the map far outside the lines' reach
        RenteVoActivity activity = openWithEnd("郊外", 38.2, 112.9);
        pickStart(activity, "双塔", "双塔公园");
        idleUntil(() -> ShadowToast.getLatestToast() != null
                && ("暂时无法规划出具体的线路方案".equals(ShadowToast.getTextOfLatestToast())
                || ShadowToast.getLatestToast().getView() != null
                && texts(ShadowToast.getLatestToast().getView()).contains("暂时无法规划出具体的线路方案")));
        assertEquals(0, list(page(activity, "RenteVoResultFragment"), R.id.rv_plan_list).getAdapter().getItemCount());
    }

    /** From the provincial library to Changfeng both bus line 2 and the faster subway line 2 go. */
    private static Fragment libraryToChangfeng(RenteVoActivity activity) throws InterruptedException {
        pickStart(activity, "图书馆", "省图书馆");
        Fragment result = page(activity, "RenteVoResultFragment");
        idleUntil(() -> showing(activity, "RenteVoResultFragment") && list(result, R.id.rv_plan_list).getAdapter().getItemCount() > 1);
        return result;
    }

    private static List<String> firstPlan(Fragment result) {
        return texts(list(result, R.id.rv_plan_list).getChildAt(0));
    }

    @Test
    public void recommendedPutsBusOnlyPlansFirstAndEachTabPlansAgain() throws Exception {
        RenteVoActivity activity = openWithEnd("长风商务区", 37.823, 112.551);
        Fragment result = libraryToChangfeng(activity);
        // recommended: the bus ride comes before the faster subway
        assertTrue(firstPlan(result).toString(), firstPlan(result).contains("2路"));
        android.view.ViewGroup tabs = result.requireView().findViewById(R.id.ll_indicator);
        tabs.getChildAt(1).performClick();
        // shortest time: the subway first
        idleUntil(() -> firstPlan(result).contains("地铁2号线"));
        tabs.getChildAt(4).performClick();
        // no subway: no plan rides it
        idleUntil(() -> {
            RecyclerView rv = list(result, R.id.rv_plan_list);
            return rv.getChildCount() > 0 && !texts(rv).contains("地铁2号线");
        });
    }

    @Test
    public void anotherPlanPagedToInTheDetailShowsItsOwnSteps() throws Exception {
        RenteVoActivity activity = openWithEnd("长风商务区", 37.823, 112.551);
        Fragment result = libraryToChangfeng(activity);
        list(result, R.id.rv_plan_list).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RenteVoDetailActivity detail = startedActivity(RenteVoDetailActivity.class);
        RecyclerView steps = detail.getMBinding().rvPlanStepList;
        // the tapped row (bus first, as recommended) opens its own plan, not the first of the time order
        idleUntil(() -> list(steps).contains("府东街 公交站"));
        detail.getMBinding().vpPlanList.setCurrentItem(0);
        idleUntil(() -> list(steps).contains("府东街 地铁站(府东街A口)"));
    }

    /** The first plan's detail from May First Square to the west station: 1路, boarding at its fourth stop. */
    private static RenteVoDetailActivity squareToWestStation() throws InterruptedException {
        RenteVoActivity activity = openWithEnd("西客站", 37.8615, 112.4975);
        pickStart(activity, "五一", "五一广场");
        Fragment result = page(activity, "RenteVoResultFragment");
        idleUntil(() -> showing(activity, "RenteVoResultFragment") && list(result, R.id.rv_plan_list).getAdapter().getItemCount() > 0);
        list(result, R.id.rv_plan_list).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RenteVoDetailActivity detail = startedActivity(RenteVoDetailActivity.class);
        idleUntil(() -> list(detail.getMBinding().rvPlanStepList).contains("五一广场 公交站"));
        return detail;
    }

    /** What the bus step's live-bus row of the detail says. */
    private static String busLive(RenteVoDetailActivity detail) {
        RecyclerView steps = detail.getMBinding().rvPlanStepList;
        list(steps);
        for (int i = 0; i < steps.getChildCount(); i++) {
            View live = steps.getChildAt(i).findViewById(R.id.ll_bus_live);
            if (live != null && live.getVisibility() == View.VISIBLE) {
                return ((TextView) steps.getChildAt(i).findViewById(R.id.tv_bus_live)).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void aBusStepWithLiveBusesShowsTheNextBusArrival() throws Exception {
        // buses all day long, so the answer does not hang on the time the test runs
        for (com.google.gson.JsonElement line : stubs.StubServer.start().list("busliveLines")) {
            line.getAsJsonObject().addProperty("earlyHour", "00:00");
            line.getAsJsonObject().addProperty("lastHour", "23:59:59");
        }
        RenteVoDetailActivity detail = squareToWestStation();
        // a bus is always on its way to the fourth stop
        idleUntil(() -> busLive(detail).matches("约\\d+分钟·\\d+站|\\d+站|车已到站"));
    }

    @Test
    public void aBusStepsLiveBusLinkShowsThatLineAtTheBoardingStop() throws Exception {
        RenteVoDetailActivity detail = squareToWestStation();
        // the line's live data is in
        idleUntil(() -> !busLive(detail).isEmpty() && !"点击查询线路详情".equals(busLive(detail)));
        RecyclerView steps = detail.getMBinding().rvPlanStepList;
        for (int i = 0; i < steps.getChildCount(); i++) {
            View live = steps.getChildAt(i).findViewById(R.id.ll_bus_live);
            if (live != null && live.getVisibility() == View.VISIBLE) live.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the user, still at the square, lets the line's page locate them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(37.8655);
        here.setLongitude(112.5605);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        NewLineDetailActivity line = startedActivity(NewLineDetailActivity.class);
        idleUntil(() -> "五一广场".contentEquals(((TextView) line.findViewById(R.id.tv_current_stop)).getText()));
        assertEquals("1路", ((TextView) line.findViewById(R.id.tv_line_name)).getText().toString());
        assertEquals("火车站", ((TextView) line.findViewById(R.id.tv_depart_name)).getText().toString());
        assertEquals("西客站", ((TextView) line.findViewById(R.id.tv_arrive_name)).getText().toString());
    }

    private static List<String> list(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 8000);
        return texts(rv);
    }
}

package com.fenvolin.buslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.adapter.NearStationItemAdapter;
import app.bus.adapter.SearchHistoryAdapter;
import app.bus.adapter.SearchResultAdapter;
import app.bus.adapter.StationLineAdapter;
import app.fragment.NearByStationFragment;
import app.fragment.SearchFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.SearchHistory;
import com.fenvolin.buslive.viewmodel.SearchViewModel;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.common.utils.CacheDataUtil;
import com.fenvolin.common.dialog.CommonAlertDialog;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginAccount;
import com.fenvolin.common.model.LoginInfo;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.robolectric.android.controller.ActivityController;

import stubs.StubServer;
import testsupport.AppTestRunner;

/** The real-time bus screens as the app opens them by their routes, answered by the stub backend. */
@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class BusLiveScreensTest {

    @Before
    public void setUp() {
        MMKV.initialize(app());
        UserInfoManager.INSTANCE.logout();
        // ARouter keeps the first test's application for the screens it starts.
        com.fenvolin.common.CommonTestRunner.pointARouterAt(app());
        // The device stands at 柳巷 (S03), with location allowed.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.8640);
        here.setLongitude(112.5700);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Follows a route from a plain host screen and returns the intent ARouter started. */
    private static Intent route(String path, String key, String value) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).withString(key, value).navigation(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Line detail: the stop nearest the device, the next live bus, direction switch, collect and remind. */
    @Test
    public void lineDetailShowsLiveBusesAndSwitchesDirection() throws Exception {
        Intent intent = route("/bus_live/lineDetail", "line_id", "L1-0");
        assertEquals(NewLineDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewLineDetailActivity a = Robolectric.buildActivity(NewLineDetailActivity.class, intent).setup().get();

        await(() -> "柳巷".equals(text(a, R.id.tv_current_stop)) && !text(a, R.id.tv_first_distance).isEmpty());
        assertEquals("1路", text(a, R.id.tv_line_name));
        assertEquals("火车站", text(a, R.id.tv_depart_name));
        // 1路 has buses at stops 2 and 4: only the one at stop 2 still comes to stop 3, one stop away.
        assertEquals("1站后", text(a, R.id.tv_first_distance));

        a.findViewById(R.id.ll_collect).performClick();
        await(() -> "已收藏".equals(text(a, R.id.tv_collect)));
        a.findViewById(R.id.tv_remind).performClick();
        await(() -> "已开启".equals(text(a, R.id.tv_remind)));

        a.findViewById(R.id.ll_switch).performClick();
        await(() -> "西客站".equals(text(a, R.id.tv_depart_name)));
        assertEquals("火车站", text(a, R.id.tv_arrive_name));
    }

    /** Stop detail: the lines through the stop with their next bus; collecting one asks for a login first, then marks it. */
    @Test
    public void stopDetailListsItsLinesAndCollectsOne() throws Exception {
        Intent intent = route("/bus_live/stopDetail", "station_id", "S04");
        assertEquals(StationDetailActivity.class.getName(), intent.getComponent().getClassName());
        StationDetailActivity a = Robolectric.buildActivity(StationDetailActivity.class, intent).setup().get();
        RecyclerView up = upList(a.findViewById(R.id.vp_lines));
        StationLineAdapter lines = (StationLineAdapter) up.getAdapter();
        await(() -> lines.getData().size() == 2);
        assertEquals("1路", lines.getData().get(0).getLineName());
        assertEquals("2路", lines.getData().get(1).getLineName());
        int first = lines.getHeaderLayoutCount();
        await(() -> up.findViewHolderForAdapterPosition(first) != null);

        up.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.iv_collect).performClick();
        assertEquals("com.fenvolin.usercenter.ui.activity.LoginActivity", started(a).getComponent().getClassName());

        LoginInfo info = new LoginInfo();
        info.setLoginToken("token-stop");
        LoginAccount account = new LoginAccount();
        account.setLoginAccountId("u-stop-1");
        account.setLoginName("13800000041");
        info.setLoginAccount(account);
        UserInfoManager.INSTANCE.login(info);
        up.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.iv_collect).performClick();
        await(() -> lines.getData().get(0).isPositiveCollect());
        UserInfoManager.INSTANCE.logout();
    }

    /** The first list of line rows under the view (the stop detail's up direction). */
    private static RecyclerView upList(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof StationLineAdapter) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = upList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Bus-number search, as a server's tybus://start link opens it: the typed number finds its buses, listed as rows; an unknown page opens nothing. */
    @Test
    public void busNumberSearchOpensFromAStartLinkAndFindsTheBuses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.fenvolin.common.utils.SchemeUtils.INSTANCE.startCommonJump("tybus://start/noSuchPage", false, null);
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertNull(shadowOf(app()).getNextStartedActivity());

        com.fenvolin.common.utils.SchemeUtils.INSTANCE.startCommonJump("tybus://start/SearchCarNoActivity?from=banner", false, null);
        Intent intent = started(host);
        assertEquals(SearchCarNoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("banner", ((java.util.Map<?, ?>) intent.getSerializableExtra("route_params_map")).get("from"));
        SearchCarNoActivity a = Robolectric.buildActivity(SearchCarNoActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_search)).setText("晋A101");
        RecyclerView list = a.findViewById(R.id.rv_list);
        // 晋A10101 and 晋A10102 on 1路 one way, 晋A10111 the other way.
        await(() -> list.getAdapter().getItemCount() == 3);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> buses = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals("晋A10101", ((com.fenvolin.buslive.model.SearchCarModel) buses.getData().get(0)).getBusNo());
        // The list draws the three rows.
        await(() -> !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(2) != null);
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            org.junit.Assert.assertTrue(row.isShown() && row.getHeight() > 0);
        }
        // A number no bus has: the empty view, and none of the earlier buses.
        ((EditText) a.findViewById(R.id.et_search)).setText("晋Z999");
        await(() -> buses.getData().isEmpty());
        assertEquals(1, buses.getItemCount());
        assertEquals(View.VISIBLE, buses.getEmptyLayout().getVisibility());
    }

    /** The next screen the app started, from the given screen or the application (ARouter may hand the start to the main thread). */
    private static Intent started(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static RecyclerView.Adapter<?> adapterOf(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** Clicks the row at the adapter position once the list has laid it out. */
    private static void clickRow(View root, int listId, int position) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        await(() -> !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).getBindingAdapterPosition() == position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Nearby tab: the stop the device stands at lists its lines, each with its name and direction. */
    @Test
    public void nearbyTabListsEachStopsLinesWithNameAndDirection() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NearByStationFragment tab = new NearByStationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView stops = tab.requireView().findViewById(R.id.rv_stations);
        await(() -> ((app.bus.adapter.NearbyStationAdapter) stops.getAdapter()).getData().size() > 1);
        await(() -> {
            stops.measure(0, 0);
            stops.layout(0, 0, 1080, 3000);
            return stops.findViewHolderForAdapterPosition(0) != null;
        });
        android.view.ViewGroup lines = stops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_lines);
        await(() -> lines.getChildCount() == 1 && !text(lines.getChildAt(0), R.id.line_name).isEmpty());
        assertEquals("1路", text(lines.getChildAt(0), R.id.line_name));
        assertEquals("西客站", text(lines.getChildAt(0), R.id.line_direction));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Nearby map: opened from the nearby tab's map with its stops, then re-centred on a searched place. */
    @Test
    public void nearbyMapListsTheTabsStopsAndFollowsAPlaceSearch() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NearByStationFragment tab = new NearByStationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> adapterOf(tab.requireView(), R.id.rv_stations).getItemCount() > 1);

        tab.requireView().findViewById(R.id.map_view_frame).performClick();
        Intent intent = started(host);
        assertEquals(NearbyActivity.class.getName(), intent.getComponent().getClassName());
        NearbyActivity a = Robolectric.buildActivity(NearbyActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> adapterOf(root, R.id.rv_station_info).getItemCount() > 1);
        clickRow(root, R.id.rv_station_info, 0);
        // The first card is the stop the device stands at; tapping it opens the stop detail.
        Intent stop = started(a);
        assertEquals("S03", stop.getStringExtra("station_id"));

        // A place far south: only the four stops within reach of it are left, still nearest to the device first.
        ((EditText) a.findViewById(R.id.editSearch)).setText("长风商务区");
        // Row 0 is the list's header: the first place found is row 1.
        clickRow(root, R.id.rv_poi_list, 1);
        assertEquals(View.GONE, a.findViewById(R.id.rv_poi_list).getVisibility());
        await(() -> adapterOf(root, R.id.rv_station_info).getItemCount() == 4);
        clickRow(root, R.id.rv_station_info, 0);
        assertEquals("S07", started(a).getStringExtra("station_id"));
    }

    /** Search sheet: lines by keyword, a chosen line opens its detail and is kept in history, shown again without a fault; clearing empties it. */
    @Test
    public void searchSheetFindsLinesKeepsAndClearsHistory() throws Exception {
        // The sheet's history arrives through Rx: a throw there reaches RxJava's error hook (a crash on a device).
        List<Throwable> faults = new java.util.ArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(faults::add);
        try {
            searchSheet();
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(java.util.Collections.emptyList(), faults);
    }

    private void searchSheet() throws Exception {
        ActivityController<AppCompatActivity> hostScreen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = hostScreen.get();
        SearchFragment sheet = new SearchFragment();
        sheet.show(host.getSupportFragmentManager(), "SearchFragment");
        shadowOf(Looper.getMainLooper()).idle();
        View root = sheet.requireView();
        EditText input = root.findViewById(R.id.et_search);

        input.setText("柳");
        await(() -> adapterOf(root, R.id.rv_list) instanceof SearchResultAdapter
                && ((SearchResultAdapter) adapterOf(root, R.id.rv_list)).getData().size() == 2);
        input.setText("1");
        // The line section: its title and both directions of 1路.
        await(() -> ((SearchResultAdapter) adapterOf(root, R.id.rv_list)).getData().size() == 3);
        clickRow(root, R.id.rv_list, 1);
        Intent line = started(host);
        assertEquals(NewLineDetailActivity.class.getName(), line.getComponent().getClassName());
        assertEquals("L1-0", line.getStringExtra("line_id"));
        awaitStoredHistory(1);
        // Back from the line detail, the emptied field shows the history.
        hostScreen.pause().resume();
        input.setText("");
        await(() -> adapterOf(root, R.id.rv_list) instanceof SearchHistoryAdapter
                && ((SearchHistoryAdapter) adapterOf(root, R.id.rv_list)).getData().size() == 1);
        SearchHistoryAdapter history = (SearchHistoryAdapter) adapterOf(root, R.id.rv_list);
        assertEquals("1路", history.getData().get(0).getMData().getTitle());
        assertEquals(1, history.getHeaderLayout().getChildCount());

        history.getHeaderLayout().findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonAlertDialog confirm = null;
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (f instanceof CommonAlertDialog) confirm = (CommonAlertDialog) f;
        }
        assertNotNull(confirm);
        confirm.getMBinding().tvPositive.performClick();
        assertEquals(0, history.getData().size());
        // The stored history is gone too.
        awaitStoredHistory(0);
    }

    /** Waits until the stored search history holds this many entries. */
    private static void awaitStoredHistory(int size) throws InterruptedException {
        SearchViewModel stored = new SearchViewModel(app());
        await(() -> {
            List<SearchHistory> kept = stored.getHistoryList().getValue();
            if (kept != null && kept.size() == size) return true;
            stored.loadHistory();
            return false;
        });
    }

    /** Polling: the live buses are asked again each refresh period while the line shows, not once it is paused, nor with the setting off. */
    @Test
    public void lineDetailPollsOnlyWhileShownAndSwitchedOn() throws Exception {
        String realBus = "app/v2/bus/line/realBus";
        StubServer server = StubServer.start();
        ActivityController<NewLineDetailActivity> screen =
                Robolectric.buildActivity(NewLineDetailActivity.class, route("/bus_live/lineDetail", "line_id", "L2-0")).setup();
        await(() -> !text(screen.get(), R.id.tv_first_distance).isEmpty());
        int loaded = server.hits(realBus);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppConfig.USERCENTER_AUTO_SETTING_10));
        await(() -> server.hits(realBus) == loaded + 1);

        screen.pause();
        assertNoRequestWithin(server, realBus, 30);

        CacheDataUtil.setRefreshFrequency(AppConfig.USERCENTER_AUTO_SETTING_NONE);
        int shown = server.hits(realBus);
        screen.resume();
        // Coming back loads the line once more, then nothing follows.
        await(() -> server.hits(realBus) == shown + 1);
        assertNoRequestWithin(server, realBus, 30);
    }

    private static void assertNoRequestWithin(StubServer server, String path, int seconds) throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        int before = server.hits(path);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.hits(path));
    }
}

package com.fenvolin.buslive.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenvolin.buslive.db.RemindLineDatabase;
import com.fenvolin.buslive.model.BusStop;
import com.fenvolin.buslive.model.CollectedLine;
import com.fenvolin.buslive.service.RemindForegroundService;
import com.fenvolin.buslive.model.LineDetailResponse;
import com.fenvolin.buslive.model.NearStationData;
import com.fenvolin.buslive.model.SearchData;
import com.fenvolin.buslive.model.StationDetail;
import com.fenvolin.buslive.model.StationLineInfo;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.manager.LocationManager;
import com.fenvolin.common.manager.UserInfoManager;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import testsupport.AppTestRunner;

/** The real-time bus jobs through their view models, answered by the stub backend's lines, stops and buses. */
@RunWith(AppTestRunner.class)
@Config(application = BaseApp.class)
public class BusLiveJobsTest {

    /** What the app's own Application does before any screen: the key-value store the request parameters read. */
    @Before
    public void setUp() {
        MMKV.initialize(app());
        // No user signed in: the bus screens work without one (and no earlier test's session carries over).
        UserInfoManager.INSTANCE.logout();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static java.util.List<com.fenvolin.buslive.model.RemindLine> reminders() throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> RemindLineDatabase.Companion.getDatabase(app())
                .remindLineDao().observeLines(com.fenvolin.common.constants.AppConfig.XIAOMA_APP_ID).blockingGet()).get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Line detail: stops, the selected stop and the live buses of the line. */
    @Test
    public void lineDetailLoadsStopsAndLiveBuses() throws Exception {
        LineDetailViewModel vm = new LineDetailViewModel(app());
        vm.loadLineDetail("L1-0", "S03", null, true);
        await(() -> vm.getRealDataLiveData().getValue() != null);
        LineDetailResponse detail = vm.getLineDetailLiveData().getValue();
        assertEquals("1路", detail.getLine().getLineName());
        assertEquals("L1-1", detail.getLine().getReverseId());
        List<BusStop> stops = detail.getStations();
        assertEquals(6, stops.size());
        assertEquals(2, vm.getSelectedIndex());
        assertEquals("柳巷", vm.getStopName());
        // Both buses of 1路 run before or at the 3rd stop's neighbours; all of them are listed.
        assertEquals(2, vm.getRealDataLiveData().getValue().getAllBusList().size());
        // The stop the first bus stands at counts one arrived bus.
        await(() -> vm.getStopsLiveData().getValue() != null);
        BusStop second = vm.getStopsLiveData().getValue().get(1);
        assertEquals(1, second.getArrivedBusNum());
    }

    /** An unknown line posts no detail. */
    @Test
    public void unknownLineLeavesTheDetailEmpty() throws Exception {
        LineDetailViewModel vm = new LineDetailViewModel(app());
        vm.loadLineDetail("NO-LINE", null, null, true);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(vm.getLineDetailLiveData().getValue());
    }

    /** Search sheet: lines and stops by keyword. */
    @Test
    public void searchFindsLinesAndStops() throws Exception {
        SearchViewModel vm = new SearchViewModel(app());
        vm.search("柳");
        await(() -> vm.getSearchResult().getValue() != null);
        SearchData data = vm.getSearchResult().getValue();
        assertTrue(data.getLineList().isEmpty());
        assertEquals(1, data.getStationList().size());
        assertEquals("S03", data.getStationList().get(0).getStationId());

        vm.search("2");
        await(() -> vm.getSearchResult().getValue() != null && !vm.getSearchResult().getValue().getLineList().isEmpty());
        assertEquals(2, vm.getSearchResult().getValue().getLineList().size());
    }

    /** Nearby stops: nearest first, each with the lines through it. */
    @Test
    public void nearbyStopsAreSortedWithTheirLines() throws Exception {
        // The device's last fix, from which the list measures its distances.
        LocationManager.Companion.setMLatitude(37.8650);
        LocationManager.Companion.setMLongitude(112.5610);
        NearByStationViewModel vm = new NearByStationViewModel(app());
        vm.fetchNearbyStations(37.8650, 112.5610);
        await(() -> vm.getNearStations().getValue() != null);
        List<NearStationData> near = vm.getNearStations().getValue();
        assertEquals("五一广场", near.get(0).getStationName());
        assertEquals("1路、2路", near.get(0).getLines());
        assertTrue(near.get(0).getDistance() <= near.get(1).getDistance());
    }

    /** Stop detail: the lines through the stop; collecting one direction marks it. */
    @Test
    public void stopDetailMarksACollectedLine() throws Exception {
        StationDetailViewModel vm = new StationDetailViewModel(app());
        vm.loadStationDetail("S04");
        await(() -> vm.getDetailLiveData().getValue() != null);
        StationDetail detail = vm.getDetailLiveData().getValue();
        assertEquals(2, detail.getLines().size());
        StationLineInfo line1 = detail.getLines().get(0);
        assertFalse(line1.isPositiveCollect());

        vm.collectLine(detail.getStation(), line1, true);
        Thread.sleep(300);
        vm.getDetailLiveData().setValue(null);
        vm.loadStationDetail("S04");
        await(() -> vm.getDetailLiveData().getValue() != null);
        StationLineInfo reloaded = vm.getDetailLiveData().getValue().getLines().get(0);
        assertTrue(reloaded.isPositiveCollect());
        assertFalse(reloaded.isNegativeCollect());
        assertNotNull(reloaded.getPositiveBusList());
    }

    /** Collections: a collected line's remind toggle stores the reminder and starts the reminder service; off removes it. */
    @Test
    public void collectedLineRemindTogglesTheReminder() throws Exception {
        StationDetailViewModel detail = new StationDetailViewModel(app());
        detail.loadStationDetail("S04");
        await(() -> detail.getDetailLiveData().getValue() != null);
        detail.collectLine(detail.getDetailLiveData().getValue().getStation(), detail.getDetailLiveData().getValue().getLines().get(0), true);

        LineCollectionViewModel vm = new LineCollectionViewModel(app());
        vm.loadCollectedLines();
        await(() -> vm.getCollectedLines().getValue() != null && !vm.getCollectedLines().getValue().isEmpty());
        CollectedLine line = vm.getCollectedLines().getValue().get(0);
        assertEquals("S04", line.getCollectionStationId());
        assertEquals(2, line.getRemind());

        vm.addRemind(line.getLineId(), "S04");
        await(() -> vm.getCollectedLines().getValue().get(0).getRemind() == 1);
        assertEquals(1, reminders().size());
        assertEquals(RemindForegroundService.class.getName(),
                Shadows.shadowOf(app()).getNextStartedService().getComponent().getClassName());

        vm.cancelRemind(line.getLineId(), "S04");
        await(() -> vm.getCollectedLines().getValue().get(0).getRemind() == 2);
        assertTrue(reminders().isEmpty());
    }

    /** Arrival reminder: the reminder service asks for the reminded line's buses and notifies once one is near. */
    @Test
    public void reminderServiceNotifiesWhenTheBusIsNearAndDropsTheReminder() throws Exception {
        // The remind settings' lead: notify from 5 stops away.
        com.fenvolin.common.utils.CacheDataUtil.setRemindAhead(5);
        StationDetailViewModel detail = new StationDetailViewModel(app());
        detail.loadStationDetail("S04");
        await(() -> detail.getDetailLiveData().getValue() != null);
        detail.collectLine(detail.getDetailLiveData().getValue().getStation(), detail.getDetailLiveData().getValue().getLines().get(0), true);
        LineCollectionViewModel vm = new LineCollectionViewModel(app());
        await(() -> {
            if (vm.getCollectedLines().getValue() != null && !vm.getCollectedLines().getValue().isEmpty()) return true;
            vm.loadCollectedLines();
            return false;
        });
        CollectedLine line = vm.getCollectedLines().getValue().get(0);
        vm.addRemind(line.getLineId(), "S04");
        await(() -> reminderCount() == 1);

        android.content.Intent start = Shadows.shadowOf(app()).getNextStartedService();
        Robolectric.buildService(RemindForegroundService.class, start).create().startCommand(0, 1);
        android.app.NotificationManager manager = app().getSystemService(android.app.NotificationManager.class);
        await(() -> Shadows.shadowOf(manager).getAllNotifications().stream().anyMatch(n -> "到站提醒".equals(
                String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))) && n.contentIntent != null));
        android.app.Notification shown = Shadows.shadowOf(manager).getAllNotifications().stream()
                .filter(n -> n.contentIntent != null).findFirst().get();
        String text = String.valueOf(shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        assertTrue(text, text.matches("1路离五一广场还有[0-5]站|1路即将到达五一广场站|1路已到达五一广场站"));
        await(() -> reminderCount() == 0);
        // The server still marks the line reminded: turned off again for the other tests.
        vm.cancelRemind(line.getLineId(), "S04");
        await(() -> vm.getCollectedLines().getValue().get(0).getRemind() == 2);
    }

    /** Two reminders due at once: each notification opens its own line, not the last one notified. */
    @Test
    public void eachReminderNotificationOpensItsOwnLine() throws Exception {
        // The notifier is kept for the process: a fresh one for this test's application, as a new process would have it.
        org.robolectric.util.ReflectionHelpers.setStaticField(remind.RemindNotifier.class, "sInstance", null);
        try {
            com.fenvolin.common.utils.CacheDataUtil.setRemindAhead(5);
            StationDetailViewModel detail = new StationDetailViewModel(app());
            detail.loadStationDetail("S04");
            await(() -> detail.getDetailLiveData().getValue() != null);
            StationDetail stop = detail.getDetailLiveData().getValue();
            String first = stop.getLines().get(0).getPositiveLineId();
            String second = stop.getLines().get(1).getPositiveLineId();
            detail.collectLine(stop.getStation(), stop.getLines().get(0), true);
            detail.collectLine(stop.getStation(), stop.getLines().get(1), true);
            LineCollectionViewModel vm = new LineCollectionViewModel(app());
            await(() -> {
                List<CollectedLine> lines = vm.getCollectedLines().getValue();
                if (lines != null && lines.stream().anyMatch(l -> second.equals(l.getLineId()))) return true;
                vm.loadCollectedLines();
                return false;
            });
            vm.addRemind(first, "S04");
            vm.addRemind(second, "S04");
            await(() -> reminderCount() == 2);

            android.content.Intent start = Shadows.shadowOf(app()).getNextStartedService();
            Robolectric.buildService(RemindForegroundService.class, start).create().startCommand(0, 1);
            android.app.NotificationManager manager = app().getSystemService(android.app.NotificationManager.class);
            await(() -> Shadows.shadowOf(manager).getAllNotifications().stream().filter(n -> n.contentIntent != null).count() == 2);
            for (android.app.Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
                if (n.contentIntent == null) continue;
                String text = String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                String line = Shadows.shadowOf(n.contentIntent).getSavedIntent().getStringExtra("line_name");
                assertTrue(text + " opens " + line, text.startsWith(line));
            }
            await(() -> reminderCount() == 0);
            vm.cancelRemind(first, "S04");
            vm.cancelRemind(second, "S04");
            vm.removeCollection(second);
            await(() -> vm.getCollectedLines().getValue().stream().noneMatch(l -> second.equals(l.getLineId())));
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(remind.RemindNotifier.class, "sInstance", null);
        }
    }

    private static int reminderCount() {
        try {
            return reminders().size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

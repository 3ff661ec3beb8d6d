package com.fenvolin.bus.homemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fenvolin.bus.homemodule.service.ArrivalService;
import com.fenvolin.taiyuanAndroid0351.ui.activity.MainActivity;
import com.zt.publicmodule.core.model.BusLineCollected;

import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubs.StubServer;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class ArrivalServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ArrivalService.collectTasks.clear();
        ArrivalService.collectCount = 0;
    }

    private static BusLineCollected remind(String lineId, int order, int earlierStops) {
        BusLineCollected line = new BusLineCollected();
        line.setLineId(lineId);
        line.setLineName("1路");
        line.setStopId("stop" + order);
        line.setCurrentStopName("五一广场");
        line.setOrder(order);
        line.setEarilierStop(earlierStops);
        return line;
    }

    private ServiceController<ArrivalService> start(BusLineCollected line) {
        // as NewLineDetailActivity / CollectFragment start it: the collected line under "remind"
        Intent intent = new Intent(app, ArrivalService.class).putExtra("remind", line);
        return Robolectric.buildService(ArrivalService.class, intent).create().startCommand(0, 1);
    }

    private Notification waitForReminder() throws InterruptedException {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100; i++) {
            Notification n = shadowOf(nm).getNotification(1001);
            if (n != null) return n;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void remindsWhenTheNearestBusIsWithinTheEarlierStops() throws Exception {
        ServiceController<ArrivalService> service = start(remind("L1", 4, 2));
        assertEquals(1, ArrivalService.collectCount);
        // the foreground notice is up while reminders run; touched, it opens the app's main screen (named by App)
        Notification notice = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(MainActivity.class.getName(),
                shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

        Notification reminder = waitForReminder();
        assertNotNull(reminder);
        // bus at stop 2, the reminded stop is 4
        assertEquals("1路即将到站", shadowOf(reminder).getContentTitle().toString());
        assertEquals("距五一广场还有2站", shadowOf(reminder).getContentText().toString());
    }

    @Test
    public void aBusFartherThanTheEarlierStopsDoesNotRemind() throws Exception {
        StubServer server = StubServer.start();
        int before = server.hits("homemodule/bus/realtime");
        start(remind("L1R", 5, 2));
        for (int i = 0; i < 100 && server.hits("homemodule/bus/realtime") == before; i++) Thread.sleep(50);
        Thread.sleep(300);
        assertTrue(server.hits("homemodule/bus/realtime") > before);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(1001));
    }

    @Test
    public void secondStartForTheSameLineAndStopCancelsTheReminder() {
        BusLineCollected line = remind("L1R", 5, 2);
        ServiceController<ArrivalService> service = start(line);
        assertEquals(1, ArrivalService.collectTasks.size());

        service.withIntent(new Intent(app, ArrivalService.class).putExtra("remind", line)).startCommand(0, 2);
        assertTrue(ArrivalService.collectTasks.isEmpty());
        assertEquals(0, ArrivalService.collectCount);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void destroyingTheServiceEndsItsPolling() throws Exception {
        ServiceController<ArrivalService> service = start(remind("L1R", 5, 2));
        Future<?> polling = ArrivalService.collectTasks.values().iterator().next();
        service.destroy();
        for (int i = 0; i < 40 && !polling.isDone(); i++) Thread.sleep(50);
        assertTrue(polling.isDone());
    }
}

package com.fenvolin.bus.homemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.fenvolin.bus.homemodule.service.CollectedUpateService;
import com.fenvolin.bus.homemodule.service.GetDataService;
import com.zt.publicmodule.core.database.CollectedLineDao;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.model.BusLineCollected;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class CollectedLineServicesTest {
    private DatabaseHelper db;

    @Before
    public void logIn() {
        // the login answer as the old login keeps it
        RuntimeEnvironment.getApplication().getSharedPreferences("xiaoma_user", Context.MODE_PRIVATE).edit()
                .putString("user", "{\"loginAccountId\":\"m1\",\"loginName\":\"13800000001\"}").commit();
        db = DatabaseHelper.newInstance(RuntimeEnvironment.getApplication());
    }

    private void collect(String stopId, String stopName, String city, int upload) {
        BusLineCollected line = new BusLineCollected();
        line.setLineId("L1");
        line.setLineName("1路");
        line.setStopId(stopId);
        line.setCurrentStopName(stopName);
        line.setOrder(3);
        line.setWeidu(37.87);
        line.setJingdu(112.55);
        line.setQueryTimes(2);
        line.setCityCode(city);
        line.setUpload(upload);
        CollectedLineDao.saveCollected(db, line);
    }

    private static void start(Class<? extends android.app.Service> service, Intent intent) {
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    @Test
    public void registrationCopiesLocalCollectionsToTheCityMarkedUploaded() {
        collect("S3", "五一广场", "", 0);
        start(GetDataService.class, new Intent().putExtra("flag", "login"));
        assertTrue(CollectedLineDao.queryCollected(db, "0351").isEmpty());

        start(GetDataService.class, new Intent().putExtra("flag", "resgiter"));
        List<BusLineCollected> copied = CollectedLineDao.queryCollected(db, "0351");
        assertEquals(1, copied.size());
        BusLineCollected c = copied.get(0);
        assertEquals(1, c.getUpload());
        assertEquals("1路", c.getLineName());
        assertEquals("五一广场", c.getCurrentStopName());
        assertEquals(3, c.getOrder());
        assertEquals(2, c.getQueryTimes());
        assertEquals(37.87, c.getWeidu(), 1e-9);
        assertEquals(1, CollectedLineDao.queryCollected(db, "").size());
    }

    @Test
    public void collectedUpdateMarksOnlyThatStopForUpload() {
        collect("S3", "五一广场", "0351", 1);
        collect("S4", "大南门", "0351", 1);
        BusLine line = new BusLine();
        line.setLineId("L1");
        line.setLineName("1路");
        start(CollectedUpateService.class, new Intent().putExtra("line", line).putExtra("stopName", "五一广场"));

        assertEquals(0, CollectedLineDao.findCollected(db, "L1", "五一广场", "0351").getUpload());
        assertEquals(1, CollectedLineDao.findCollected(db, "L1", "大南门", "0351").getUpload());
    }
}

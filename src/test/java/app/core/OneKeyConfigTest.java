package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import aldavio.AldaVioManager;
import aldavio.ConfigStore;
import callbacks.ResultCallback;
import errors.SdkError;
import log.RequestConfig;
import sdk.AppContext;
import stubs.StubServer;
import testsupport.AppTestRunner;

/** The one-tap login SDK's cloud config and event reports, against the stub server. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class OneKeyConfigTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication(), "", "");
        ConfigFetcher.getInstance().config = null;
    }

    private static HashMap fetch(AtomicReference<SdkError> error) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<HashMap> result = new AtomicReference<>();
        ConfigFetcher.getInstance().fetch(RequestConfig.PREVERIFY, new ResultCallback<HashMap>() {
            @Override
            public void onSuccess(HashMap config) {
                result.set(config);
                done.countDown();
            }

            @Override
            public void onFailure(SdkError e) {
                error.set(e);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void fetchedConfigIsAppliedAndSaved() throws Exception {
        HashMap config = fetch(new AtomicReference<>());
        assertNotNull(config);
        assertEquals(3, cache.AldaVioManager.getInstance().getOperator());
        assertEquals(4000, SdkConfig.getInstance().getTokenTimeout());
        assertEquals(3, ConfigStore.getConfig().get("cacheType"));
    }

    @Test
    public void refusedFetchFallsBackToSavedConfigElseFails() throws Exception {
        ConfigStore.saveConfig(null);
        AppContext.init(RuntimeEnvironment.getApplication(), "other-app", "");
        AtomicReference<SdkError> error = new AtomicReference<>();
        assertEquals(null, fetch(error));
        assertEquals(6119101, error.get().getCode());

        HashMap saved = new HashMap();
        saved.put("cacheType", 1);
        ConfigStore.saveConfig(saved);
        HashMap config = fetch(new AtomicReference<>());
        assertEquals(1, config.get("cacheType"));
        assertEquals(1, cache.AldaVioManager.getInstance().getOperator());
    }

    @Test
    public void carrierFailureIsReportedWithDefaultGatewayCode() throws Exception {
        AldaVioManager.getInstance().markPreVerifyStart(RequestConfig.PREVERIFY);
        AldaVioManager.getInstance().reportPreVerifyResult(RequestConfig.PREVERIFY,
                new SdkError(1013, "Obtain access code from operator error", new Throwable("no sim")));
        JsonObject report = null;
        long end = System.currentTimeMillis() + 10_000;
        while (report == null && System.currentTimeMillis() < end) {
            com.google.gson.JsonArray reports = StubServer.start().list("onekeyReports");
            // The server thread adds to the list while this reads it: read a copy taken under its lock.
            synchronized (reports) {
                reports = reports.deepCopy();
            }
            for (com.google.gson.JsonElement e : reports) {
                JsonObject r = e.getAsJsonObject();
                if (r.has("innerDesc") && "no sim".equals(r.get("innerDesc").getAsString())) report = r;
            }
            Thread.sleep(20);
        }
        assertNotNull(report);
        assertEquals("preverify", report.get("type").getAsString());
        assertTrue(report.get("isError").getAsBoolean());
        assertEquals(1013, report.get("innerCode").getAsInt());
        assertEquals(6119101, report.get("resCode").getAsInt());
    }
}

package com.fenvolin.buslive.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.fenvolin.buslive.model.HistoryLine;
import com.fenvolin.buslive.model.RemindLine;
import com.fenvolin.buslive.model.SearchHistory;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import app.collect.HistoryLineDao;
import app.collect.RemindLineDao;
import app.collect.SearchHistoryDao;
import testsupport.AppTestRunner;

/** The part's Room databases as the view models reach them (getDatabase), off the main thread as Room asks. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class LocalDataTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        worker.shutdownNow();
    }

    private <T> T onWorker(Callable<T> job) throws Exception {
        return worker.submit(job).get();
    }

    private static SearchHistory history(String id, long time, String appKey) {
        SearchHistory h = new SearchHistory();
        h.setId(id);
        h.setTitle("站点" + id);
        h.setKeyWord("站点" + id);
        h.setType(SearchHistory.TYPE_STATION);
        h.setSearchTime(time);
        h.setAppKey(appKey);
        return h;
    }

    /** Search history: newest first, only the newest ten kept per app key, cleared per app key. */
    @Test
    public void searchHistoryKeepsTheNewestTenAndIsCleared() throws Exception {
        SearchHistoryDao dao = SearchHistoryDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).searchHistoryDao();
        List<SearchHistory> kept = onWorker(() -> {
            for (int i = 1; i <= 12; i++) {
                dao.insert(history("S" + i, 1000L + i, "app"));
                dao.insertDelete("app");
            }
            dao.insert(history("X", 5000L, "other"));
            return dao.observeHistory("app").blockingGet();
        });
        assertEquals(10, kept.size());
        assertEquals("S12", kept.get(0).getId());
        assertEquals("S3", kept.get(9).getId());

        // The same item searched again replaces its row and carries its count.
        SearchHistory again = history("S5", 9000L, "app");
        again.setTimes(onWorker(() -> dao.countByKeyword("S5")) + 1);
        onWorker(() -> { dao.insert(again); return null; });
        List<SearchHistory> after = onWorker(() -> dao.observeHistory("app").blockingGet());
        assertEquals("S5", after.get(0).getId());
        assertEquals(2, after.get(0).getTimes());
        assertEquals(10, after.size());
        assertNull(onWorker(() -> dao.countByKeyword("S1")));

        onWorker(() -> { dao.deleteAllByKeyword("app"); return null; });
        assertTrue(onWorker(() -> dao.observeHistory("app").blockingGet()).isEmpty());
        assertEquals(1, onWorker(() -> dao.observeHistory("other").blockingGet()).size());
    }

    /** Viewed lines: the trim after an insert keeps that line and the nine viewed before it. */
    @Test
    public void historyTrimKeepsTheLineJustViewed() throws Exception {
        HistoryLineDatabase db = HistoryLineDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        HistoryLineDao dao = db.historyLineDao();
        List<String> ids = onWorker(() -> {
            for (int i = 1; i <= 11; i++) {
                HistoryLine line = new HistoryLine();
                line.setLineId("L" + i);
                line.setAppKey("app");
                line.setViewTime(i);
                dao.insert(line);
                dao.trimQueueByAppKey("app");
            }
            List<String> out = new java.util.ArrayList<>();
            try (android.database.Cursor c = db.query("select lineId from history_line_table order by viewTime desc", null)) {
                while (c.moveToNext()) out.add(c.getString(0));
            }
            return out;
        });
        assertEquals(10, ids.size());
        assertEquals("L11", ids.get(0));
        assertEquals("L2", ids.get(9));
    }

    /** Reminders are keyed by line, stop and app key; deleting one leaves the others. */
    @Test
    public void remindersAreFoundAndDeletedByLineAndStop() throws Exception {
        RemindLineDao dao = RemindLineDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).remindLineDao();
        RemindLine a = new RemindLine();
        a.setLineId("L1-0");
        a.setRemindStationId("S03");
        a.setAppKey("app");
        RemindLine b = new RemindLine();
        b.setLineId("L1-0");
        b.setRemindStationId("S04");
        b.setAppKey("app");
        onWorker(() -> { dao.insertAll(Arrays.asList(a, b)); return null; });
        assertEquals(1, onWorker(() -> dao.observeLine("L1-0", "S03", "app").blockingGet()).size());
        assertEquals(2, onWorker(() -> dao.observeLines("app").blockingGet()).size());
        onWorker(() -> { dao.delete("L1-0", "S03", "app"); return null; });
        List<RemindLine> left = onWorker(() -> dao.observeLines("app").blockingGet());
        assertEquals(1, left.size());
        assertEquals("S04", left.get(0).getRemindStationId());
    }
}

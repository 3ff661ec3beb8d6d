package com.fenvolin.ralnoto;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.fenvolin.ralnoto.db.PlanHistoryDatabase;
import com.fenvolin.ralnoto.model.TravelHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import history.TravelHistoryDao;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.AppTestRunner;

/** The trip history that the route planning home lists: one row a trip, the ten newest kept. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class PlanHistoryTest {

    private static TravelHistory trip(String start, String end, long time) {
        TravelHistory history = new TravelHistory();
        history.setStartPosition(start);
        history.setEndPosition(end);
        history.setLastQueryTimes(time);
        return history;
    }

    /** Runs a DAO call to its end, as the view models' coroutines do. */
    private interface Call<T> {
        Object run(kotlin.coroutines.Continuation<T> continuation);
    }

    private static <T> T await(Call<T> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.run((kotlin.coroutines.Continuation<T>) continuation));
    }

    @Test
    public void aTripIsKeptOnceAndOnlyTheTenNewestStay() throws Exception {
        PlanHistoryDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PlanHistoryDatabase.class)
                .allowMainThreadQueries().build();
        TravelHistoryDao dao = db.getHistoryDao();
        for (int i = 1; i <= 12; i++) {
            // as RenteVoViewModel.saveQueryData does: trim, then insert
            await(c -> dao.trimOld(c));
            TravelHistory trip = trip("A" + i, "B" + i, i);
            await(c -> dao.insert(trip, c));
        }
        await(c -> dao.insert(trip("A12", "B12", 20), c));
        List<String> starts = new ArrayList<>();
        for (TravelHistory h : PlanHistoryTest.<List<TravelHistory>>await(c -> dao.getHistories(c))) starts.add(h.getStartPosition());
        List<String> expected = new ArrayList<>();
        expected.add("A12");
        for (int i = 11; i >= 3; i--) expected.add("A" + i);
        assertEquals(expected, starts);
        db.close();
    }
}

package history;

import com.fenvolin.ralnoto.model.TravelHistory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine-style DAO for trips. trimOld prunes everything but the ten entries with the highest
 * lastQueryTimes.
 */
public interface TravelHistoryDao {
    Object getHistories(Continuation<? super List<TravelHistory>> continuation);

    Object insert(TravelHistory travelHistory, Continuation<? super Unit> continuation);


    Object deleteAll(Continuation<? super Unit> continuation);

    Object trimOld(Continuation<? super Unit> continuation);

}

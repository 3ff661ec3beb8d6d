package history;

import com.fenvolin.ralnoto.model.SearchPoiHistory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine-style DAO for searched places; each call delivers its result through the continuation.
 */
public interface SearchPoiHistoryDao {


    Object getHistories(Continuation<? super List<SearchPoiHistory>> continuation);

    Object insert(SearchPoiHistory searchPoiHistory, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

}

/*
 * Declares storage for remind lines, each identified by line id, station id and app key: bulk
 * insert, RxJava Single reads for one or all entries, a suspend-style read and a delete.
 */
package app.collect;

import com.fenvolin.buslive.model.RemindLine;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.Continuation;

public interface RemindLineDao {

    void insertAll(List<RemindLine> list);

    Single<List<RemindLine>> observeLine(String lineId, String stationId, String appKey);

    Object getLine(String lineId, String stationId, String appKey, Continuation<? super List<RemindLine>> continuation);

    Single<List<RemindLine>> observeLines(String appKey);

    void delete(String lineId, String stationId, String appKey);
}

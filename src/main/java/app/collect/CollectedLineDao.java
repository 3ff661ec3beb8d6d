/*
 * Declares storage operations for collected lines keyed by line id and app key: bulk insert,
 * RxJava Single reads, a suspend-style read that takes a Continuation, a blocking list read and a
 * delete.
 */
package app.collect;

import com.fenvolin.buslive.model.CollectedLine;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.Continuation;

public interface CollectedLineDao {

    void insertAll(List<CollectedLine> list);

    Single<List<CollectedLine>> observeLine(String lineId, String appKey);

    Object getLine(String lineId, String appKey, Continuation<? super List<CollectedLine>> continuation);

    Single<List<CollectedLine>> observeLines(String appKey);

    List<CollectedLine> getLines(String appKey);

    void deleteLine(String lineId, String appKey);
}

package app.collect;

import com.fenvolin.buslive.model.CollectedLine;

import java.util.List;

import nc.x_2;
import rd.d_2;

/**
 * Every method except insertAll takes appKey, so reads and deletes are scoped to one app key.
 */
public interface CollectedLineDao {

    void insertAll(List<CollectedLine> list);

    x_2<List<CollectedLine>> observeLine(String appKey, String lineId);

    Object getLine(String appKey, String lineId, d_2<? super List<CollectedLine>> continuation);

    x_2<List<CollectedLine>> observeLines(String appKey);

    List<CollectedLine> getLines(String appKey);

    void deleteLine(String appKey, String lineId);
}

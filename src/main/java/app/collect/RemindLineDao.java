package app.collect;

import com.fenvolin.buslive.model.RemindLine;

import java.util.List;

import nc.x_2;
import rd.d_2;

public interface RemindLineDao {

    void insertAll(List<RemindLine> list);

    /**
     * Rows are matched on lineId, stationId (stored as remindStationId) and appKey. The
     * implementation returns at most one row.
     */
    x_2<List<RemindLine>> observeLine(String lineId, String stationId, String appKey);

    Object getLine(String lineId, String stationId, String appKey, d_2<? super List<RemindLine>> continuation);

    x_2<List<RemindLine>> observeLines(String appKey);

    void delete(String lineId, String stationId, String appKey);
}

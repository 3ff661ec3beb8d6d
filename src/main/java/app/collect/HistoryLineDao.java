/*
 * Declares inserting one history line and trimming the stored history per app key.
 */
package app.collect;

import com.fenvolin.buslive.model.HistoryLine;

public interface HistoryLineDao {

    void insert(HistoryLine historyLine);

    void trimQueueByAppKey(String appKey);

}

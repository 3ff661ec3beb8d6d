/*
 * Room data-access code for search_poi_history_table. Each public operation wraps its SQL in a
 * Callable passed to CoroutinesRoom.execute with the caller's coroutine continuation; writes run
 * inside a database transaction, and reads map cursor rows back to SearchPoiHistory objects. The
 * insertion adapter and shared delete statements are built once in the constructor against the
 * same RoomDatabase.
 */
package history;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvolin.ralnoto.model.SearchPoiHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchPoiHistoryDaoImpl implements SearchPoiHistoryDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<SearchPoiHistory> __insertionAdapterOfSearchPoiHistory;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;
    public final SharedSQLiteStatement __preparedStmtOfTrim;

    public SearchPoiHistoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSearchPoiHistory = new EntityInsertionAdapter<SearchPoiHistory>(database) {
            @Override 
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row that clashes on a unique key such as id;
                // nullif turns an id of 0 into NULL, so a fresh entity is stored without supplying
                // its own id.
                return "INSERT OR REPLACE INTO `search_poi_history_table` (`id`,`addressName`,`address`,`lat`,`lng`,`lastQueryTimes`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override 
            public void bind(SupportSQLiteStatement statement, SearchPoiHistory searchPoiHistory) {
                // Placeholder indices 1 to 6 follow the column list of the INSERT; the two text
                // fields go through bindNull when null, while the numeric fields are always bound.
                statement.bindLong(1, searchPoiHistory.getId());
                if (searchPoiHistory.getAddressName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, searchPoiHistory.getAddressName());
                }
                if (searchPoiHistory.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, searchPoiHistory.getAddress());
                }
                statement.bindDouble(4, searchPoiHistory.getLat());
                statement.bindDouble(5, searchPoiHistory.getLng());
                statement.bindLong(6, searchPoiHistory.getLastQueryTimes());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from search_poi_history_table";
            }
        };
        this.__preparedStmtOfTrim = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes every row except the ten with the highest lastQueryTimes, chosen by a
                // subquery of ids.
                return "delete from search_poi_history_table where id not in (select id from search_poi_history_table order by lastQueryTimes desc limit 0,10)";
            }
        };
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag marks this callable as a transactional write for CoroutinesRoom.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is borrowed before the transaction and handed back in
                // finally, after endTransaction, so the next call can reuse it even if the delete
                // throws.
                SupportSQLiteStatement statement = SearchPoiHistoryDaoImpl.this.__preparedStmtOfClearAll.acquire();
                SearchPoiHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without this mark, endTransaction rolls the delete back; it is reached only
                    // if executeUpdateDelete returns normally.
                    SearchPoiHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchPoiHistoryDaoImpl.this.__db.endTransaction();
                    SearchPoiHistoryDaoImpl.this.__preparedStmtOfClearAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getHistories(Continuation<? super List<SearchPoiHistory>> continuation) {
        // Acquired before dispatch and released in the callable's finally; LIMIT 0,30 means offset
        // 0 and at most 30 rows, newest lastQueryTimes first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from search_poi_history_table order by lastQueryTimes desc limit 0,30", 0);
        // False means no transaction; the cancellation signal lets a cancelled coroutine abort the
        // running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SearchPoiHistory>>() {
            @Override
            public List<SearchPoiHistory> call() throws Exception {
                Cursor c = DBUtil.query(SearchPoiHistoryDaoImpl.this.__db, query, false, null);
                try {
                    // Columns are located by name, so the column order of SELECT * does not
                    // matter; a missing column throws.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(c, "id");
                    int addressNameColumn = CursorUtil.getColumnIndexOrThrow(c, "addressName");
                    int addressColumn = CursorUtil.getColumnIndexOrThrow(c, "address");
                    int latColumn = CursorUtil.getColumnIndexOrThrow(c, "lat");
                    int lngColumn = CursorUtil.getColumnIndexOrThrow(c, "lng");
                    int lastQueryTimesColumn = CursorUtil.getColumnIndexOrThrow(c, "lastQueryTimes");
                    // Pre-sized to the row count; an empty table yields an empty list.
                    ArrayList arrayList = new ArrayList(c.getCount());
                    while (c.moveToNext()) {
                        SearchPoiHistory searchPoiHistory = new SearchPoiHistory();
                        searchPoiHistory.setId(c.getInt(idColumn));
                        // Null text columns stay null instead of being read as strings.
                        searchPoiHistory.setAddressName(c.isNull(addressNameColumn) ? null : c.getString(addressNameColumn));
                        searchPoiHistory.setAddress(c.isNull(addressColumn) ? null : c.getString(addressColumn));
                        searchPoiHistory.setLat(c.getDouble(latColumn));
                        searchPoiHistory.setLng(c.getDouble(lngColumn));
                        searchPoiHistory.setLastQueryTimes(c.getLong(lastQueryTimesColumn));
                        arrayList.add(searchPoiHistory);
                    }
                    return arrayList;
                } finally {
                    // Cursor and pooled query are released whether mapping succeeds or throws.
                    c.close();
                    query.release();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed for this entity's columns.
        return Collections.emptyList();
    }

    @Override
    public Object insert(SearchPoiHistory searchPoiHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The insertion adapter acquires and releases its own statement, so only the
                // transaction is managed here; a failed insert leaves the transaction unmarked and
                // it rolls back.
                SearchPoiHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    SearchPoiHistoryDaoImpl.this.__insertionAdapterOfSearchPoiHistory.insert(searchPoiHistory);
                    SearchPoiHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchPoiHistoryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}

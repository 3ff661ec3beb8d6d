/*
 * Room data-access code for travel_history_table, which stores trips as start and end positions
 * with coordinates, type codes and a lastQueryTimes value. Inserting, clearing and trimming run as
 * transactional writes, reading runs without a transaction, and all four go through
 * CoroutinesRoom.execute with the caller's continuation. Reads and trimOld share one ordering, the
 * newest ten by lastQueryTimes, so trimOld keeps the rows getHistories would return, ties in
 * lastQueryTimes aside.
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

import com.fenvolin.ralnoto.model.TravelHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TravelHistoryDaoImpl implements TravelHistoryDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TravelHistory> __insertionAdapterOfTravelHistory;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;
    public final SharedSQLiteStatement __preparedStmtOfTrimOld;

    public TravelHistoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTravelHistory = new EntityInsertionAdapter<TravelHistory>(database) {
            @Override 
            public String createQuery() {
                // An id of 0 becomes NULL through nullif so the table assigns one; a row clashing
                // on a unique key is replaced rather than rejected.
                return "INSERT OR REPLACE INTO `travel_history_table` (`id`,`startPosition`,`startLat`,`startLng`,`startType`,`endPosition`,`endLat`,`endLng`,`endType`,`lastQueryTimes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TravelHistory travelHistory) {
                // Ten placeholders in column order: id, start name, start lat and lng, startType,
                // end name, end lat and lng, endType, lastQueryTimes; only the two position
                // strings can be bound as NULL.
                statement.bindLong(1, travelHistory.getId());
                if (travelHistory.getStartPosition() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, travelHistory.getStartPosition());
                }
                statement.bindDouble(3, travelHistory.getStartLat());
                statement.bindDouble(4, travelHistory.getStartLng());
                statement.bindLong(5, travelHistory.getStartType());
                if (travelHistory.getEndPosition() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, travelHistory.getEndPosition());
                }
                statement.bindDouble(7, travelHistory.getEndLat());
                statement.bindDouble(8, travelHistory.getEndLng());
                statement.bindLong(9, travelHistory.getEndType());
                statement.bindLong(10, travelHistory.getLastQueryTimes());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(database) {
            @Override 
            public String createQuery() {
                return "delete from travel_history_table";
            }
        };
        this.__preparedStmtOfTrimOld = new SharedSQLiteStatement(database) {
            @Override 
            public String createQuery() {
                // The subquery picks the ids of the ten rows with the highest lastQueryTimes;
                // every other row is deleted, and a table of ten or fewer rows is left unchanged.
                return "delete from travel_history_table where id not in (select id from  travel_history_table order by lastQueryTimes desc limit 0,10)";
            }
        };
    }

    @Override 
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Transactional write; the statement comes from a shared pool and must be released once
        // done.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Borrowed before beginTransaction and released after endTransaction in finally,
                // so the pooled statement returns even when the delete throws.
                SupportSQLiteStatement statement = TravelHistoryDaoImpl.this.__preparedStmtOfClearAll.acquire();
                TravelHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Marking success is what makes endTransaction commit; an exception skips it
                    // and the delete rolls back.
                    TravelHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TravelHistoryDaoImpl.this.__db.endTransaction();
                    TravelHistoryDaoImpl.this.__preparedStmtOfClearAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override 
    public Object getHistories(Continuation<? super List<TravelHistory>> continuation) {
        // Offset 0, at most ten rows, newest lastQueryTimes first; the query object is freed in
        // the callable's finally rather than here.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from  travel_history_table order by lastQueryTimes desc limit 0,10", 0);
        // The read runs outside a transaction; the cancellation signal stops the query if the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<TravelHistory>>() {
            @Override
            public List<TravelHistory> call() throws Exception {
                TravelHistoryDaoImpl travelHistoryDaoImpl = TravelHistoryDaoImpl.this;
                Cursor c = DBUtil.query(travelHistoryDaoImpl.__db, query, false, null);
                try {
                    // Lookups by name make the mapping independent of column order and fail at
                    // once if the schema lacks a column.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(c, "id");
                    int startPositionColumn = CursorUtil.getColumnIndexOrThrow(c, "startPosition");
                    int startLatColumn = CursorUtil.getColumnIndexOrThrow(c, "startLat");
                    int startLngColumn = CursorUtil.getColumnIndexOrThrow(c, "startLng");
                    int startTypeColumn = CursorUtil.getColumnIndexOrThrow(c, "startType");
                    int endPositionColumn = CursorUtil.getColumnIndexOrThrow(c, "endPosition");
                    int endLatColumn = CursorUtil.getColumnIndexOrThrow(c, "endLat");
                    int endLngColumn = CursorUtil.getColumnIndexOrThrow(c, "endLng");
                    int endTypeColumn = CursorUtil.getColumnIndexOrThrow(c, "endType");
                    int lastQueryTimesColumn = CursorUtil.getColumnIndexOrThrow(c, "lastQueryTimes");
                    // Capacity is set from the row count; no rows gives an empty list.
                    ArrayList arrayList = new ArrayList(c.getCount());
                    while (c.moveToNext()) {
                        TravelHistory travelHistory = new TravelHistory();
                        travelHistory.setId(c.getInt(idColumn));
                        // Nullable position strings are checked with isNull before reading.
                        travelHistory.setStartPosition(c.isNull(startPositionColumn) ? null : c.getString(startPositionColumn));
                        travelHistory.setStartLat(c.getDouble(startLatColumn));
                        travelHistory.setStartLng(c.getDouble(startLngColumn));
                        // Type codes are written with bindLong but read back with getInt, so
                        // values must fit in an int to round-trip.
                        travelHistory.setStartType(c.getInt(startTypeColumn));
                        travelHistory.setEndPosition(c.isNull(endPositionColumn) ? null : c.getString(endPositionColumn));
                        travelHistory.setEndLat(c.getDouble(endLatColumn));
                        travelHistory.setEndLng(c.getDouble(endLngColumn));
                        travelHistory.setEndType(c.getInt(endTypeColumn));
                        travelHistory.setLastQueryTimes(c.getLong(lastQueryTimesColumn));
                        arrayList.add(travelHistory);
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query happen on success and failure
                    // alike.
                    c.close();
                    query.release();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        // This DAO relies on no type converters.
        return Collections.emptyList();
    }

    @Override 
    public Object insert(TravelHistory travelHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override 
            public Unit call() throws Exception {
                // Only the transaction is handled here because the insertion adapter manages its
                // own statement; without setTransactionSuccessful the insert is rolled back.
                TravelHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    TravelHistoryDaoImpl.this.__insertionAdapterOfTravelHistory.insert(travelHistory);
                    TravelHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TravelHistoryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override 
    public Object trimOld(Continuation<? super Unit> continuation) {
        // Runs the trim delete as a transactional write, with the same acquire, commit and release
        // order as deleteAll.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = TravelHistoryDaoImpl.this.__preparedStmtOfTrimOld.acquire();
                TravelHistoryDaoImpl.this.__db.beginTransaction();
                try {
                    // The count of deleted rows is discarded; Unit is returned once the
                    // transaction is marked successful.
                    statement.executeUpdateDelete();
                    TravelHistoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TravelHistoryDaoImpl.this.__db.endTransaction();
                    TravelHistoryDaoImpl.this.__preparedStmtOfTrimOld.release(statement);
                }
            }
        }, continuation);
    }
}

/*
 * Stores remind-line entries in remind_line_table through Room; each row pairs a line and app key
 * with a remind station and its longitude and latitude text. Writes go through a prepared INSERT
 * OR REPLACE adapter or a shared delete statement inside transactions, and they must run off the
 * main thread. Reads bind their arguments at call time, then map every row of a select * cursor
 * into a new RemindLine. observeLines and observeLine wrap this in an RxJava Single, while getLine
 * runs it once through CoroutinesRoom with a cancellation signal.
 */
package app.collect;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.fenvolin.buslive.model.RemindLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

public final class RemindLineDaoImpl implements RemindLineDao {
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call; its createQuery and bind
   * must list the seven columns in the same order.
   */
  public final EntityInsertionAdapter<RemindLine> __insertAdapterOfRemindLine;

  /**
   * Shared prepared delete keyed on line id, remind station id and app key. Callers acquire it and
   * must release it after use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds the insert adapter and delete statement once per DAO instance, tied to the given
   * database.
   */
  public RemindLineDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRemindLine = new EntityInsertionAdapter<RemindLine>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final RemindLine entity) {
        // Positions 1-7 match the column list in createQuery, and null fields become SQL NULL.
        if (entity.getLineId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLineId());
        }
        if (entity.getAppKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAppKey());
        }
        if (entity.getLineName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLineName());
        }
        if (entity.getRemindStation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRemindStation());
        }
        if (entity.getRemindStationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRemindStationId());
        }
        if (entity.getLongitudeInfo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLongitudeInfo());
        }
        if (entity.getLatitudeInfo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLatitudeInfo());
        }
      }

      @Override
      public String createQuery() {
        // A row that conflicts on a key or unique constraint is replaced, so re-inserting an entry
        // with the same key updates it instead of failing.
        return "INSERT OR REPLACE INTO `remind_line_table` (`lineId`,`appKey`,`lineName`,`remindStation`,`remindStationId`,`longitudeInfo`,`latitudeInfo`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three conditions must match, so only one exact entry is removed. A null argument
        // binds NULL, which = never matches, so nothing is deleted.
        final String _query = "delete from remind_line_table where lineId = ? and remindStationId = ? and appKey = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<RemindLine> list) {
    // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already written.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertAdapterOfRemindLine.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Must run off the main thread. It binds all three placeholders, then runs the delete inside its
   * own transaction and commits only if no exception occurs.
   */
  @Override
  public void delete(final String lineId, final String remindStationId, final String appKey) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (lineId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lineId);
    }
    _argIndex = 2;
    if (remindStationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remindStationId);
    }
    _argIndex = 3;
    if (appKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appKey);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the next delete can reuse the
      // statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<List<RemindLine>> observeLines(final String appKey) {
    // There is no limit, so every entry stored under the app key is returned, in whatever order
    // SQLite yields.
    final String _sql = "select * from remind_line_table where appKey = ?";
    // The second argument is the number of placeholders. acquire may hand back a pooled query
    // object, which is why it must later be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // RxRoom.createSingle runs the callable only when the Single is subscribed, so the query sees
    // the table as it is at subscription, not at this call.
    return RxRoom.createSingle(new Callable<List<RemindLine>>() {
      @Override
      public List<RemindLine> call() throws Exception {
        // false means the query is not wrapped in a transaction; null means this query cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the select * column order does not matter; a missing
          // column makes getColumnIndexOrThrow throw.
          final int _columnIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _columnIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _columnIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _columnIndexOfRemindStation = CursorUtil.getColumnIndexOrThrow(_cursor, "remindStation");
          final int _columnIndexOfRemindStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "remindStationId");
          final int _columnIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _columnIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          // getCount only sizes the list. An empty result gives an empty list, not an error.
          final List<RemindLine> _result = new ArrayList<RemindLine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemindLine _item;
            _item = new RemindLine();
            final String _tmpLineId;
            // isNull is checked before every getString, so a SQL NULL column leaves the field
            // null.
            if (_cursor.isNull(_columnIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_columnIndexOfLineId);
            }
            // Each row gets a fresh RemindLine filled through its setters, so entries in the
            // result never share an object.
            _item.setLineId(_tmpLineId);
            final String _tmpAppKey;
            if (_cursor.isNull(_columnIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_columnIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_columnIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_columnIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpRemindStation;
            if (_cursor.isNull(_columnIndexOfRemindStation)) {
              _tmpRemindStation = null;
            } else {
              _tmpRemindStation = _cursor.getString(_columnIndexOfRemindStation);
            }
            _item.setRemindStation(_tmpRemindStation);
            final String _tmpRemindStationId;
            if (_cursor.isNull(_columnIndexOfRemindStationId)) {
              _tmpRemindStationId = null;
            } else {
              _tmpRemindStationId = _cursor.getString(_columnIndexOfRemindStationId);
            }
            _item.setRemindStationId(_tmpRemindStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_columnIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_columnIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_columnIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_columnIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor even if mapping throws, but the statement stays bound
          // for later subscriptions.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Release waits until the callable is garbage-collected, because each new subscription
        // reruns call() with the same bound statement.
        _statement.release();
      }
    });
  }

  /**
   * One-shot read with a CancellationSignal handed to CoroutinesRoom.execute. Unlike the observe methods, the
   * statement goes to j() inside call()'s finally, right after the cursor closes.
   */
  @Override
  public Object getLine(final String lineId, final String remindStationId, final String appKey,
      final Continuation<? super List<RemindLine>> $completion) {
    // Same filter as observeLine but without limit 1, so every matching row is returned.
    final String _sql = "select * from remind_line_table where lineId = ? and remindStationId = ? and appKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    _argIndex = 2;
    if (remindStationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remindStationId);
    }
    _argIndex = 3;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // The same signal goes to CoroutinesRoom.execute and to DBUtil.query, so cancelling the
    // calling coroutine can abort a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Returns either the finished list or the coroutine suspension marker, as Kotlin does for a
    // method that takes a Continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RemindLine>>() {
      @Override
      public List<RemindLine> call() throws Exception {
        // The row mapping below matches observeLines column for column; only the cancellation
        // signal differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _columnIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _columnIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _columnIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _columnIndexOfRemindStation = CursorUtil.getColumnIndexOrThrow(_cursor, "remindStation");
          final int _columnIndexOfRemindStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "remindStationId");
          final int _columnIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _columnIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final List<RemindLine> _result = new ArrayList<RemindLine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemindLine _item;
            _item = new RemindLine();
            final String _tmpLineId;
            if (_cursor.isNull(_columnIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_columnIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            final String _tmpAppKey;
            if (_cursor.isNull(_columnIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_columnIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_columnIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_columnIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpRemindStation;
            if (_cursor.isNull(_columnIndexOfRemindStation)) {
              _tmpRemindStation = null;
            } else {
              _tmpRemindStation = _cursor.getString(_columnIndexOfRemindStation);
            }
            _item.setRemindStation(_tmpRemindStation);
            final String _tmpRemindStationId;
            if (_cursor.isNull(_columnIndexOfRemindStationId)) {
              _tmpRemindStationId = null;
            } else {
              _tmpRemindStationId = _cursor.getString(_columnIndexOfRemindStationId);
            }
            _item.setRemindStationId(_tmpRemindStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_columnIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_columnIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_columnIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_columnIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            _result.add(_item);
          }
          // Handed back to CoroutinesRoom, which resumes the caller with it.
          return _result;
        } finally {
          _cursor.close();
          // Released right after one run, since this callable executes once and the query object
          // is not reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<RemindLine>> observeLine(final String lineId, final String stationId,
      final String appKey) {
    // limit 1 caps the result at one entry, and the list is empty when nothing matches.
    final String _sql = "select * from remind_line_table where lineId = ? and remindStationId = ? and appKey = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    _argIndex = 2;
    // stationId is compared against the remindStationId column.
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationId);
    }
    _argIndex = 3;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    return RxRoom.createSingle(new Callable<List<RemindLine>>() {
      @Override
      public List<RemindLine> call() throws Exception {
        // The result is at most one row, but mapping uses the same loop as observeLines.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _columnIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _columnIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _columnIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _columnIndexOfRemindStation = CursorUtil.getColumnIndexOrThrow(_cursor, "remindStation");
          final int _columnIndexOfRemindStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "remindStationId");
          final int _columnIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _columnIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final List<RemindLine> _result = new ArrayList<RemindLine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemindLine _item;
            _item = new RemindLine();
            final String _tmpLineId;
            if (_cursor.isNull(_columnIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_columnIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            final String _tmpAppKey;
            if (_cursor.isNull(_columnIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_columnIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_columnIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_columnIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpRemindStation;
            if (_cursor.isNull(_columnIndexOfRemindStation)) {
              _tmpRemindStation = null;
            } else {
              _tmpRemindStation = _cursor.getString(_columnIndexOfRemindStation);
            }
            _item.setRemindStation(_tmpRemindStation);
            final String _tmpRemindStationId;
            if (_cursor.isNull(_columnIndexOfRemindStationId)) {
              _tmpRemindStationId = null;
            } else {
              _tmpRemindStationId = _cursor.getString(_columnIndexOfRemindStationId);
            }
            _item.setRemindStationId(_tmpRemindStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_columnIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_columnIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_columnIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_columnIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Deferred release, as in observeLines, keeps the bound arguments alive for repeated
        // subscriptions.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed because every column here is read and written as a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

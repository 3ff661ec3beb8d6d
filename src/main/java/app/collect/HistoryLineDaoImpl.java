/*
 * Writes line-view history rows into history_line_table through Room and prunes them per app key.
 * The constructor prepares a nine-column INSERT OR REPLACE adapter and shared delete statements.
 * insert and trimQueueByAppKey refuse to run on the main thread, and each commits its write in its
 * own transaction.
 */
package app.collect;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.fenvolin.buslive.model.HistoryLine;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryLineDaoImpl implements HistoryLineDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HistoryLine> __insertAdapterOfHistoryLine;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByAppKey;

  public final SharedSQLiteStatement __preparedStmtOfTrimQueueByAppKey;

  public HistoryLineDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHistoryLine = new EntityInsertionAdapter<HistoryLine>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final HistoryLine entity) {
        // Placeholders 1-9 follow the column order in createQuery; a null field is stored as SQL
        // NULL instead of failing the bind.
        if (entity.getLineId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLineId());
        }
        if (entity.getLineName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLineName());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEndTime());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPrice());
        }
        if (entity.getStartStation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStartStation());
        }
        if (entity.getEndStation() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEndStation());
        }
        statement.bindLong(8, entity.getViewTime());
        if (entity.getAppKey() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAppKey());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key or unique constraint overwrite the stored
        // one, so inserting the same key again updates it rather than throwing.
        return "INSERT OR REPLACE INTO `history_line_table` (`lineId`,`lineName`,`startTime`,`endTime`,`price`,`startStation`,`endStation`,`viewTime`,`appKey`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteByAppKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from history_line_table where appKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfTrimQueueByAppKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The outer count test keeps the statement a no-op until the key has more than 10 rows.
        // SQLite accepts OFFSET only after LIMIT, so the row count serves as a limit covering
        // every row past the tenth. With 13 rows for a key, the 3 oldest by viewTime are selected
        // and their lineIds deleted.
        final String _query = "delete from history_line_table where (select count(lineId) from history_line_table where appKey = ?)> 10 and lineId in (select lineId from history_line_table where appKey = ? order by viewTime desc limit (select count(lineId) from history_line_table where appKey = ?) offset 10 )";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HistoryLine historyLine) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertAdapterOfHistoryLine.insert(historyLine);
      // Without this call endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Keeps only the 10 most recently viewed lines of the given app key.
  @Override
  public void trimQueueByAppKey(final String appKey) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTrimQueueByAppKey.acquire();
    // Each of the three ? placeholders needs the key bound separately. A null key binds NULL,
    // which = never matches, so nothing is trimmed.
    int _argIndex = 1;
    if (appKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appKey);
    }
    _argIndex = 2;
    if (appKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appKey);
    }
    _argIndex = 3;
    if (appKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement for reuse even when the delete throws.
      __preparedStmtOfTrimQueueByAppKey.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

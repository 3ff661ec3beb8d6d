package app.collect;

import androidx.room.j0_2;
import androidx.room.k;
import androidx.room.p0_2;

import com.fenvolin.buslive.model.HistoryLine;

import java.util.Collections;
import java.util.List;

import r1.m_2;

public final class HistoryLineDaoImpl implements HistoryLineDao {
  public final j0_2 __db;

  public final k<HistoryLine> __insertAdapterOfHistoryLine;

  public final p0_2 __preparedStmtOfDeleteByAppKey;

  public final p0_2 __preparedStmtOfTrimQueueByAppKey;

  public HistoryLineDaoImpl(final j0_2 __db) {
    this.__db = __db;
    // Indexes 1 to 9 follow the column list of the INSERT below. Null fields bind SQL NULL, while
    // viewTime is bound with no null check.
    this.__insertAdapterOfHistoryLine = new k<HistoryLine>(__db) {
      @Override
      public void i(final m_2 statement, final HistoryLine entity) {
        if (entity.getLineId() == null) {
          statement.B(1);
        } else {
          statement.g(1, entity.getLineId());
        }
        if (entity.getLineName() == null) {
          statement.B(2);
        } else {
          statement.g(2, entity.getLineName());
        }
        if (entity.getStartTime() == null) {
          statement.B(3);
        } else {
          statement.g(3, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.B(4);
        } else {
          statement.g(4, entity.getEndTime());
        }
        if (entity.getPrice() == null) {
          statement.B(5);
        } else {
          statement.g(5, entity.getPrice());
        }
        if (entity.getStartStation() == null) {
          statement.B(6);
        } else {
          statement.g(6, entity.getStartStation());
        }
        if (entity.getEndStation() == null) {
          statement.B(7);
        } else {
          statement.g(7, entity.getEndStation());
        }
        statement.h(8, entity.getViewTime());
        if (entity.getAppKey() == null) {
          statement.B(9);
        } else {
          statement.g(9, entity.getAppKey());
        }
      }

      @Override
      public String e() {
        // With OR REPLACE, a row that conflicts with a table key replaces the stored row instead
        // of aborting the insert.
        return "INSERT OR REPLACE INTO `history_line_table` (`lineId`,`lineName`,`startTime`,`endTime`,`price`,`startStation`,`endStation`,`viewTime`,`appKey`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteByAppKey = new p0_2(__db) {
      @Override
      public String e() {
        final String _query = "delete from history_line_table where appKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfTrimQueueByAppKey = new p0_2(__db) {
      @Override
      public String e() {
        // Example: with 13 rows for appKey, the count exceeds 10. The rows sorted by viewTime
        // descending with offset 10 give the 3 oldest lineIds, and those rows are deleted. With 10
        // rows or fewer, nothing is deleted.
        final String _query = "delete from history_line_table where (select count(lineId) from history_line_table where appKey = ?)> 10 and lineId in (select lineId from history_line_table where appKey = ? order by viewTime desc limit (select count(lineId) from history_line_table where appKey = ?) offset 10 )";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HistoryLine historyLine) {
    __db.d();
    __db.e();
    try {
      __insertAdapterOfHistoryLine.k(historyLine);
      __db.B();
    } finally {
      // i() sits in finally, so it is reached even when the insert throws.
      __db.i();
    }
  }

  // Keeps only the 10 most recently viewed lines of the given app key.
  @Override
  public void trimQueueByAppKey(final String appKey) {
    __db.d();
    final m_2 _stmt = __preparedStmtOfTrimQueueByAppKey.b();
    // The query has three placeholders, and every one takes appKey. A null appKey binds NULL, and
    // "appKey = NULL" is never true in SQL, so nothing is deleted.
    int _argIndex = 1;
    if (appKey == null) {
      _stmt.B(_argIndex);
    } else {
      _stmt.g(_argIndex, appKey);
    }
    _argIndex = 2;
    if (appKey == null) {
      _stmt.B(_argIndex);
    } else {
      _stmt.g(_argIndex, appKey);
    }
    _argIndex = 3;
    if (appKey == null) {
      _stmt.B(_argIndex);
    } else {
      _stmt.g(_argIndex, appKey);
    }
    __db.e();
    try {
      _stmt.n();
      __db.B();
    } finally {
      __db.i();
      // h(_stmt) runs in finally, so it is reached even if n() throws.
      __preparedStmtOfTrimQueueByAppKey.h(_stmt);
    }
  }

  /**
   * No type converters are listed for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads CollectedLine rows in the SQLite table collected_line_table through Room. The
 * constructor builds four statement holders: an insert adapter, an update adapter and two delete
 * statements. Each is compiled once and then reused. The write methods acquire a statement, bind
 * it, run it inside a transaction on the shared database and release it. The read methods bind
 * their filters to a pooled query and map every cursor row into a new CollectedLine by column
 * name. They run either directly on the caller's thread, inside a coroutine, or when an RxJava
 * Single is subscribed. The blocking calls refuse the main thread, so callers must run them on a
 * background thread.
 */
package app.collect;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.fenvolin.buslive.model.CollectedLine;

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

/**
 * Implements CollectedLineDao against one RoomDatabase. The instance keeps no per-call data beyond
 * the database and its statement holders, and each query method borrows its own pooled query
 * object for the length of one call or one Single.
 */
public final class CollectedLineDaoImpl implements CollectedLineDao {
  /**
   * Database that every statement, query and transaction in this class runs against. The
   * constructor receives it and nothing replaces it afterwards.
   */
  public final RoomDatabase __db;

  /**
   * Holder for the INSERT OR REPLACE statement used by insertAll. One compiled statement is
   * rebound for each entity instead of being recompiled per row.
   */
  public final EntityInsertionAdapter<CollectedLine> __insertionAdapterOfCollectedLine;

  /**
   * Holder for the UPDATE statement keyed on lineId and collectionStationId. Its 26 placeholders
   * are the 24 column values followed by the two keys.
   */
  public final EntityDeletionOrUpdateAdapter<CollectedLine> __updateAdapterOfCollectedLine;

  /**
   * Compiled delete keyed on lineId and appKey. deleteLine borrows it with acquire and must hand
   * it back with release after each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteLine;

  /**
   * Compiled statement that empties the whole table, with no filter on any column.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders. The SQL text returned by each createQuery is compiled
   * later, when a statement is first acquired, so constructing the DAO does not touch the database
   * file.
   */
  public CollectedLineDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL below with a bind routine. Room calls bind once per entity on the
    // same compiled statement.
    this.__insertionAdapterOfCollectedLine = new EntityInsertionAdapter<CollectedLine>(__db) {
      @Override
      public String createQuery() {
        // Under INSERT OR REPLACE, SQLite first deletes any existing row that would break a
        // primary key or unique constraint, then inserts the new one. Saving the same entity twice
        // therefore leaves one row holding the newer values instead of failing. The order of the
        // 24 column names here sets the placeholder order that bind must follow.
        return "INSERT OR REPLACE INTO `collected_line_table` (`lineId`,`remoteId`,`appKey`,`lineName`,`price`,`endBusStation`,`startBusStation`,`createTime`,`updateTime`,`loginAccountId`,`loginName`,`status`,`collectionStation`,`collectionStationId`,`longitudeInfo`,`latitudeInfo`,`remind`,`topStatus`,`busiType`,`departureInfo`,`earlyHour`,`lastHour`,`stopsFromCurrentStation`,`nextStopsFromCurrentStation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 24 in the order of the column list above. Each nullable String
      // field is bound as SQL NULL when absent, because the statement's bindString does not accept
      // a null value.
      @Override
      public void bind(SupportSQLiteStatement statement, CollectedLine value) {
        // lineId goes to position 1. The update adapter binds this same value again as its WHERE
        // key, so how it is stored here decides which row a later update can find.
        if (value.getLineId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLineId());
        }
        // remoteId is bound straight from its getter with no null branch, and so are status,
        // remind and topStatus further down. The readers load them back with getInt into int
        // locals.
        statement.bindLong(2, value.getRemoteId());
        if (value.getAppKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppKey());
        }
        if (value.getLineName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLineName());
        }
        // price is kept as text. Whatever string the entity carries is stored unchanged, with no
        // number parsing on the way in or out.
        if (value.getPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPrice());
        }
        if (value.getEndBusStation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getEndBusStation());
        }
        if (value.getStartBusStation() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getStartBusStation());
        }
        // createTime and updateTime are stored as strings too. The readers that sort by updateTime
        // compare these stored values, not parsed times.
        if (value.getCreateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdateTime());
        }
        if (value.getLoginAccountId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLoginAccountId());
        }
        if (value.getLoginName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getLoginName());
        }
        statement.bindLong(12, value.getStatus());
        if (value.getCollectionStation() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCollectionStation());
        }
        if (value.getCollectionStationId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCollectionStationId());
        }
        // longitudeInfo and latitudeInfo are bound as text, so the table keeps the exact string
        // form the entity holds.
        if (value.getLongitudeInfo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLongitudeInfo());
        }
        if (value.getLatitudeInfo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLatitudeInfo());
        }
        // remind and topStatus take positions 17 and 18, between latitudeInfo and busiType,
        // matching their place in the column list. Moving a column in the list means moving its
        // bind index as well.
        statement.bindLong(17, value.getRemind());
        statement.bindLong(18, value.getTopStatus());
        // busiType follows the same null-or-string pattern as the other text fields. A null
        // becomes SQL NULL, not an empty string.
        if (value.getBusiType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getBusiType());
        }
        if (value.getDepartureInfo() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getDepartureInfo());
        }
        if (value.getEarlyHour() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getEarlyHour());
        }
        if (value.getLastHour() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getLastHour());
        }
        // stopsFromCurrentStation is a nullable number, so unlike status it gets a null check
        // before bindLong. A missing value is stored as NULL rather than 0, and the readers keep
        // that difference through isNull.
        if (value.getStopsFromCurrentStation() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, value.getStopsFromCurrentStation());
        }
        if (value.getNextStopsFromCurrentStation() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, value.getNextStopsFromCurrentStation());
        }
      }
    };
    // Built on the same database as the insert adapter but with an UPDATE. The target row is
    // picked by the entity's own lineId and collectionStationId, so those values are written into
    // both the SET part and the WHERE part.
    this.__updateAdapterOfCollectedLine = new EntityDeletionOrUpdateAdapter<CollectedLine>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE settles a constraint clash caused by the new values by deleting the
        // other row in conflict. SET writes lineId and collectionStationId from the same getters
        // that feed the WHERE clause, so the matched row keeps its key values. Only the remaining
        // 22 columns can actually change.
        return "UPDATE OR REPLACE `collected_line_table` SET `lineId` = ?,`remoteId` = ?,`appKey` = ?,`lineName` = ?,`price` = ?,`endBusStation` = ?,`startBusStation` = ?,`createTime` = ?,`updateTime` = ?,`loginAccountId` = ?,`loginName` = ?,`status` = ?,`collectionStation` = ?,`collectionStationId` = ?,`longitudeInfo` = ?,`latitudeInfo` = ?,`remind` = ?,`topStatus` = ?,`busiType` = ?,`departureInfo` = ?,`earlyHour` = ?,`lastHour` = ?,`stopsFromCurrentStation` = ?,`nextStopsFromCurrentStation` = ? WHERE `lineId` = ? AND `collectionStationId` = ?";
      }

      // Binds the SET columns, then the two WHERE keys.
      @Override
      public void bind(SupportSQLiteStatement statement, CollectedLine value) {
        // Positions 1 to 24 follow the insert binding order exactly. A column added to the table
        // must be added to the SET list and to this sequence together, or every later index
        // shifts.
        if (value.getLineId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLineId());
        }
        statement.bindLong(2, value.getRemoteId());
        if (value.getAppKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppKey());
        }
        if (value.getLineName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLineName());
        }
        if (value.getPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPrice());
        }
        if (value.getEndBusStation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getEndBusStation());
        }
        if (value.getStartBusStation() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getStartBusStation());
        }
        if (value.getCreateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdateTime());
        }
        if (value.getLoginAccountId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLoginAccountId());
        }
        if (value.getLoginName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getLoginName());
        }
        statement.bindLong(12, value.getStatus());
        if (value.getCollectionStation() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCollectionStation());
        }
        if (value.getCollectionStationId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCollectionStationId());
        }
        if (value.getLongitudeInfo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLongitudeInfo());
        }
        if (value.getLatitudeInfo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLatitudeInfo());
        }
        statement.bindLong(17, value.getRemind());
        statement.bindLong(18, value.getTopStatus());
        if (value.getBusiType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getBusiType());
        }
        if (value.getDepartureInfo() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getDepartureInfo());
        }
        if (value.getEarlyHour() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getEarlyHour());
        }
        if (value.getLastHour() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getLastHour());
        }
        if (value.getStopsFromCurrentStation() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, value.getStopsFromCurrentStation());
        }
        if (value.getNextStopsFromCurrentStation() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, value.getNextStopsFromCurrentStation());
        }
        // Positions 25 and 26 feed the WHERE clause. If lineId or collectionStationId is null,
        // NULL is bound, and since NULL = NULL is not true in SQL, such an entity matches no row
        // and the update changes nothing.
        if (value.getLineId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getLineId());
        }
        if (value.getCollectionStationId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getCollectionStationId());
        }
      }
    };
    // Shared delete used by deleteLine. It filters on appKey, the same column the read methods
    // compare with an account id.
    this.__preparedStmtOfDeleteLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows where both lineId and appKey equal the bound values. Rows with the
        // same lineId under another appKey stay in the table.
        final String _query = "delete from collected_line_table where lineId = ? and appKey = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears rows for every appKey at once, since the statement has no WHERE clause.
        final String _query = "delete from collected_line_table";
        return _query;
      }
    };
  }

  /**
   * Writes every entity in the list inside one transaction. Either all rows are stored, or, if any
   * insert throws, endTransaction runs without the success mark and the whole batch rolls back. An
   * empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertAll(final List<CollectedLine> lines) {
    // Room throws here when called on the main thread, unless the database was built to allow
    // that, before any transaction is opened.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its one compiled statement once per element in list order.
      // Entities that clash on a key collapse into the one inserted last. For a list holding A and
      // then A2 with the same key, the table ends up with A2.
      __insertionAdapterOfCollectedLine.insert(lines);
      // Marks the transaction for commit. Without this call, endTransaction would roll back every
      // insert above.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the inserts succeeded or threw, so the connection is not left inside an open
      // transaction. It commits only if the line above was reached.
      __db.endTransaction();
    }
  }

  /**
   * Suspend-style lookup. The trailing Continuation comes from a Kotlin suspend call, and the
   * returned Object is either the list or the coroutine suspension marker handed back by
   * CoroutinesRoom.execute. The result holds the rows with the given lineId whose appKey equals
   * accountId. When nothing matches, the list is empty, not null.
   */
  @Override
  public Object getLine(final String lineId, final String accountId,
      final Continuation<? super List<CollectedLine>> continuation) {
    // select * returns every column. The mapping below finds each column by name, so column order
    // in the table does not matter.
    final String _sql = "select * from collected_line_table where lineId = ? and appKey = ?";
    // Borrows a pooled query object sized for two arguments. Binding happens right here on the
    // caller's thread, before any work is dispatched.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are 1-based. Index 1 is lineId and index 2 is accountId, in the order they
    // appear in the SQL.
    int _argIndex = 1;
    // A null lineId binds SQL NULL, and lineId = NULL is never true. A null argument therefore
    // gives an empty list, not the rows whose lineId is null.
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    // _argIndex is set to each position directly, not counted up. It has to follow the placeholder
    // order in the SQL if the query text changes.
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // The signal ties the read to the coroutine. If the coroutine is cancelled while the query is
    // running, the signal is cancelled too and the database stops the query instead of finishing
    // it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction. CoroutinesRoom normally moves the
    // callable off the caller's thread, which is why this method makes no main-thread check of its
    // own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CollectedLine>>() {
      @Override
      public List<CollectedLine> call() throws Exception {
        // The false argument leaves the cursor as the database returns it, without copying it into
        // memory first. The same cancellation signal is passed so that a cancel reaches the
        // running query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once per query and reused for every row. A
          // missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
          final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectionStation = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStation");
          final int _cursorIndexOfCollectionStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStationId");
          final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
          final int _cursorIndexOfTopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "topStatus");
          final int _cursorIndexOfBusiType = CursorUtil.getColumnIndexOrThrow(_cursor, "busiType");
          final int _cursorIndexOfDepartureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "departureInfo");
          final int _cursorIndexOfEarlyHour = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyHour");
          final int _cursorIndexOfLastHour = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHour");
          final int _cursorIndexOfStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsFromCurrentStation");
          final int _cursorIndexOfNextStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "nextStopsFromCurrentStation");
          // Sized from the row count so the list does not need to grow while filling. With zero
          // rows the loop never runs and an empty list is returned.
          final List<CollectedLine> _result = new ArrayList<CollectedLine>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last one, so each
          // row is visited exactly once.
          while(_cursor.moveToNext()) {
            final CollectedLine _item;
            // A new CollectedLine is filled through its setters for each row, so entries in the
            // result share no object.
            _item = new CollectedLine();
            final String _tmpLineId;
            // Text columns are checked with isNull first, so a stored NULL becomes a Java null in
            // the entity instead of a string.
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            // remoteId, status, remind and topStatus are read with getInt and no isNull check,
            // unlike the text and Integer fields, because the entity holds them as plain int.
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_cursorIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpEndBusStation;
            if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
              _tmpEndBusStation = null;
            } else {
              _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
            }
            _item.setEndBusStation(_tmpEndBusStation);
            final String _tmpStartBusStation;
            if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
              _tmpStartBusStation = null;
            } else {
              _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
            }
            _item.setStartBusStation(_tmpStartBusStation);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpLoginAccountId;
            if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
              _tmpLoginAccountId = null;
            } else {
              _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
            }
            _item.setLoginAccountId(_tmpLoginAccountId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCollectionStation;
            if (_cursor.isNull(_cursorIndexOfCollectionStation)) {
              _tmpCollectionStation = null;
            } else {
              _tmpCollectionStation = _cursor.getString(_cursorIndexOfCollectionStation);
            }
            _item.setCollectionStation(_tmpCollectionStation);
            final String _tmpCollectionStationId;
            if (_cursor.isNull(_cursorIndexOfCollectionStationId)) {
              _tmpCollectionStationId = null;
            } else {
              _tmpCollectionStationId = _cursor.getString(_cursorIndexOfCollectionStationId);
            }
            _item.setCollectionStationId(_tmpCollectionStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            final int _tmpRemind;
            _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
            _item.setRemind(_tmpRemind);
            final int _tmpTopStatus;
            _tmpTopStatus = _cursor.getInt(_cursorIndexOfTopStatus);
            _item.setTopStatus(_tmpTopStatus);
            final String _tmpBusiType;
            if (_cursor.isNull(_cursorIndexOfBusiType)) {
              _tmpBusiType = null;
            } else {
              _tmpBusiType = _cursor.getString(_cursorIndexOfBusiType);
            }
            _item.setBusiType(_tmpBusiType);
            final String _tmpDepartureInfo;
            if (_cursor.isNull(_cursorIndexOfDepartureInfo)) {
              _tmpDepartureInfo = null;
            } else {
              _tmpDepartureInfo = _cursor.getString(_cursorIndexOfDepartureInfo);
            }
            _item.setDepartureInfo(_tmpDepartureInfo);
            final String _tmpEarlyHour;
            if (_cursor.isNull(_cursorIndexOfEarlyHour)) {
              _tmpEarlyHour = null;
            } else {
              _tmpEarlyHour = _cursor.getString(_cursorIndexOfEarlyHour);
            }
            _item.setEarlyHour(_tmpEarlyHour);
            final String _tmpLastHour;
            if (_cursor.isNull(_cursorIndexOfLastHour)) {
              _tmpLastHour = null;
            } else {
              _tmpLastHour = _cursor.getString(_cursorIndexOfLastHour);
            }
            _item.setLastHour(_tmpLastHour);
            // The two stop counts are read into boxed Integer locals. A NULL in the table stays
            // null instead of becoming a number.
            final Integer _tmpStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfStopsFromCurrentStation)) {
              _tmpStopsFromCurrentStation = null;
            } else {
              _tmpStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfStopsFromCurrentStation);
            }
            _item.setStopsFromCurrentStation(_tmpStopsFromCurrentStation);
            final Integer _tmpNextStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfNextStopsFromCurrentStation)) {
              _tmpNextStopsFromCurrentStation = null;
            } else {
              _tmpNextStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfNextStopsFromCurrentStation);
            }
            _item.setNextStopsFromCurrentStation(_tmpNextStopsFromCurrentStation);
            _result.add(_item);
          }
          // The list goes back through CoroutinesRoom, which resumes the caller's continuation
          // with it.
          return _result;
        } finally {
          // Closing inside finally frees the cursor even when the mapping throws partway through
          // the rows.
          _cursor.close();
          // The query is released here because this callable runs only once per getLine call.
          // After release, the pooled object may be rebound for another query.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Single that runs the query each time it is subscribed and emits one list, ordered by
   * updateTime descending. It does not emit again when the table changes later. The callable
   * returns a list in every case, so the Single succeeds with an empty list when no appKey
   * matches, rather than failing.
   */
  @Override
  public Single<List<CollectedLine>> observeLines(final String accountId) {
    // Rows with a NULL updateTime compare lower than any value in SQLite, so the descending order
    // puts them last.
    final String _sql = "select * from collected_line_table where appKey = ? order by updateTime desc";
    // The query object is bound once here and reused by every subscription of the returned Single,
    // so its argument cannot change between runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getLine, a null accountId matches no row, because appKey = NULL is never true.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // No scheduler is applied here. The callable runs on whichever thread subscribes to the
    // Single.
    return RxRoom.createSingle(new Callable<List<CollectedLine>>() {
      @Override
      public List<CollectedLine> call() throws Exception {
        // No cancellation signal is passed. Disposing a subscription does not stop a query that is
        // already running; its result is simply not delivered.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indexes are looked up again on every run, not kept between subscriptions.
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
          final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectionStation = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStation");
          final int _cursorIndexOfCollectionStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStationId");
          final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
          final int _cursorIndexOfTopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "topStatus");
          final int _cursorIndexOfBusiType = CursorUtil.getColumnIndexOrThrow(_cursor, "busiType");
          final int _cursorIndexOfDepartureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "departureInfo");
          final int _cursorIndexOfEarlyHour = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyHour");
          final int _cursorIndexOfLastHour = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHour");
          final int _cursorIndexOfStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsFromCurrentStation");
          final int _cursorIndexOfNextStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "nextStopsFromCurrentStation");
          // An empty table, or no row with a matching appKey, gives an empty list, and the Single
          // still succeeds with it.
          final List<CollectedLine> _result = new ArrayList<CollectedLine>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollectedLine _item;
            _item = new CollectedLine();
            final String _tmpLineId;
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            // remoteId is copied into a primitive with no null branch, the same as the other int
            // fields of the entity.
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_cursorIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpEndBusStation;
            if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
              _tmpEndBusStation = null;
            } else {
              _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
            }
            _item.setEndBusStation(_tmpEndBusStation);
            final String _tmpStartBusStation;
            if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
              _tmpStartBusStation = null;
            } else {
              _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
            }
            _item.setStartBusStation(_tmpStartBusStation);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpLoginAccountId;
            if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
              _tmpLoginAccountId = null;
            } else {
              _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
            }
            _item.setLoginAccountId(_tmpLoginAccountId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCollectionStation;
            if (_cursor.isNull(_cursorIndexOfCollectionStation)) {
              _tmpCollectionStation = null;
            } else {
              _tmpCollectionStation = _cursor.getString(_cursorIndexOfCollectionStation);
            }
            _item.setCollectionStation(_tmpCollectionStation);
            final String _tmpCollectionStationId;
            if (_cursor.isNull(_cursorIndexOfCollectionStationId)) {
              _tmpCollectionStationId = null;
            } else {
              _tmpCollectionStationId = _cursor.getString(_cursorIndexOfCollectionStationId);
            }
            _item.setCollectionStationId(_tmpCollectionStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            final int _tmpRemind;
            _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
            _item.setRemind(_tmpRemind);
            final int _tmpTopStatus;
            _tmpTopStatus = _cursor.getInt(_cursorIndexOfTopStatus);
            _item.setTopStatus(_tmpTopStatus);
            final String _tmpBusiType;
            if (_cursor.isNull(_cursorIndexOfBusiType)) {
              _tmpBusiType = null;
            } else {
              _tmpBusiType = _cursor.getString(_cursorIndexOfBusiType);
            }
            _item.setBusiType(_tmpBusiType);
            final String _tmpDepartureInfo;
            if (_cursor.isNull(_cursorIndexOfDepartureInfo)) {
              _tmpDepartureInfo = null;
            } else {
              _tmpDepartureInfo = _cursor.getString(_cursorIndexOfDepartureInfo);
            }
            _item.setDepartureInfo(_tmpDepartureInfo);
            final String _tmpEarlyHour;
            if (_cursor.isNull(_cursorIndexOfEarlyHour)) {
              _tmpEarlyHour = null;
            } else {
              _tmpEarlyHour = _cursor.getString(_cursorIndexOfEarlyHour);
            }
            _item.setEarlyHour(_tmpEarlyHour);
            final String _tmpLastHour;
            if (_cursor.isNull(_cursorIndexOfLastHour)) {
              _tmpLastHour = null;
            } else {
              _tmpLastHour = _cursor.getString(_cursorIndexOfLastHour);
            }
            _item.setLastHour(_tmpLastHour);
            // Only the two stop counts are boxed. A NULL there stays null in the entity, while a
            // stored 0 comes back as 0.
            final Integer _tmpStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfStopsFromCurrentStation)) {
              _tmpStopsFromCurrentStation = null;
            } else {
              _tmpStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfStopsFromCurrentStation);
            }
            _item.setStopsFromCurrentStation(_tmpStopsFromCurrentStation);
            final Integer _tmpNextStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfNextStopsFromCurrentStation)) {
              _tmpNextStopsFromCurrentStation = null;
            } else {
              _tmpNextStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfNextStopsFromCurrentStation);
            }
            _item.setNextStopsFromCurrentStation(_tmpNextStopsFromCurrentStation);
            _result.add(_item);
          }
          // This list is the success value the Single hands to its subscriber.
          return _result;
        } finally {
          // Only the cursor is closed here. The pooled query has to stay bound because later
          // subscriptions reuse it.
          _cursor.close();
        }
      }

      // The query stays bound for every subscription and is released only when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of observeLines. It uses the same filter and order, runs on the caller's thread
   * and returns the list directly.
   */
  @Override
  public List<CollectedLine> getLines(final String accountId) {
    // Same SQL text as observeLines. The two methods differ only in when and on which thread it
    // runs.
    final String _sql = "select * from collected_line_table where appKey = ? order by updateTime desc";
    // Borrowed from the pool and returned in the finally block below, once the rows have been
    // copied out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // The thread check comes after binding but before the query runs, so a call from the main
    // thread throws without reading the table.
    __db.assertNotMainThread();
    // There is no cancellation signal, so the call blocks until every matching row has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The name lookups run once per call and throw before any row is mapped if the table lacks
      // one of these columns.
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
      final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
      final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
      final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCollectionStation = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStation");
      final int _cursorIndexOfCollectionStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStationId");
      final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
      final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
      final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
      final int _cursorIndexOfTopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "topStatus");
      final int _cursorIndexOfBusiType = CursorUtil.getColumnIndexOrThrow(_cursor, "busiType");
      final int _cursorIndexOfDepartureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "departureInfo");
      final int _cursorIndexOfEarlyHour = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyHour");
      final int _cursorIndexOfLastHour = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHour");
      final int _cursorIndexOfStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsFromCurrentStation");
      final int _cursorIndexOfNextStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "nextStopsFromCurrentStation");
      // An empty result gives an empty list; this method returns a list or throws, never null.
      final List<CollectedLine> _result = new ArrayList<CollectedLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectedLine _item;
        _item = new CollectedLine();
        // Each text field is copied only after the isNull test, so absent values reach the entity
        // as null.
        final String _tmpLineId;
        if (_cursor.isNull(_cursorIndexOfLineId)) {
          _tmpLineId = null;
        } else {
          _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
        }
        _item.setLineId(_tmpLineId);
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        _item.setRemoteId(_tmpRemoteId);
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        _item.setAppKey(_tmpAppKey);
        final String _tmpLineName;
        if (_cursor.isNull(_cursorIndexOfLineName)) {
          _tmpLineName = null;
        } else {
          _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
        }
        _item.setLineName(_tmpLineName);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpEndBusStation;
        if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
          _tmpEndBusStation = null;
        } else {
          _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
        }
        _item.setEndBusStation(_tmpEndBusStation);
        final String _tmpStartBusStation;
        if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
          _tmpStartBusStation = null;
        } else {
          _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
        }
        _item.setStartBusStation(_tmpStartBusStation);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpLoginAccountId;
        if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
          _tmpLoginAccountId = null;
        } else {
          _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
        }
        _item.setLoginAccountId(_tmpLoginAccountId);
        final String _tmpLoginName;
        if (_cursor.isNull(_cursorIndexOfLoginName)) {
          _tmpLoginName = null;
        } else {
          _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
        }
        _item.setLoginName(_tmpLoginName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpCollectionStation;
        if (_cursor.isNull(_cursorIndexOfCollectionStation)) {
          _tmpCollectionStation = null;
        } else {
          _tmpCollectionStation = _cursor.getString(_cursorIndexOfCollectionStation);
        }
        _item.setCollectionStation(_tmpCollectionStation);
        final String _tmpCollectionStationId;
        if (_cursor.isNull(_cursorIndexOfCollectionStationId)) {
          _tmpCollectionStationId = null;
        } else {
          _tmpCollectionStationId = _cursor.getString(_cursorIndexOfCollectionStationId);
        }
        _item.setCollectionStationId(_tmpCollectionStationId);
        final String _tmpLongitudeInfo;
        if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
          _tmpLongitudeInfo = null;
        } else {
          _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
        }
        _item.setLongitudeInfo(_tmpLongitudeInfo);
        final String _tmpLatitudeInfo;
        if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
          _tmpLatitudeInfo = null;
        } else {
          _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
        }
        _item.setLatitudeInfo(_tmpLatitudeInfo);
        final int _tmpRemind;
        _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
        _item.setRemind(_tmpRemind);
        final int _tmpTopStatus;
        _tmpTopStatus = _cursor.getInt(_cursorIndexOfTopStatus);
        _item.setTopStatus(_tmpTopStatus);
        final String _tmpBusiType;
        if (_cursor.isNull(_cursorIndexOfBusiType)) {
          _tmpBusiType = null;
        } else {
          _tmpBusiType = _cursor.getString(_cursorIndexOfBusiType);
        }
        _item.setBusiType(_tmpBusiType);
        final String _tmpDepartureInfo;
        if (_cursor.isNull(_cursorIndexOfDepartureInfo)) {
          _tmpDepartureInfo = null;
        } else {
          _tmpDepartureInfo = _cursor.getString(_cursorIndexOfDepartureInfo);
        }
        _item.setDepartureInfo(_tmpDepartureInfo);
        final String _tmpEarlyHour;
        if (_cursor.isNull(_cursorIndexOfEarlyHour)) {
          _tmpEarlyHour = null;
        } else {
          _tmpEarlyHour = _cursor.getString(_cursorIndexOfEarlyHour);
        }
        _item.setEarlyHour(_tmpEarlyHour);
        final String _tmpLastHour;
        if (_cursor.isNull(_cursorIndexOfLastHour)) {
          _tmpLastHour = null;
        } else {
          _tmpLastHour = _cursor.getString(_cursorIndexOfLastHour);
        }
        _item.setLastHour(_tmpLastHour);
        // The stop count keeps NULL as a null Integer. Callers must unbox it with care.
        final Integer _tmpStopsFromCurrentStation;
        if (_cursor.isNull(_cursorIndexOfStopsFromCurrentStation)) {
          _tmpStopsFromCurrentStation = null;
        } else {
          _tmpStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfStopsFromCurrentStation);
        }
        _item.setStopsFromCurrentStation(_tmpStopsFromCurrentStation);
        final Integer _tmpNextStopsFromCurrentStation;
        if (_cursor.isNull(_cursorIndexOfNextStopsFromCurrentStation)) {
          _tmpNextStopsFromCurrentStation = null;
        } else {
          _tmpNextStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfNextStopsFromCurrentStation);
        }
        _item.setNextStopsFromCurrentStation(_tmpNextStopsFromCurrentStation);
        // Rows are added in cursor order, so the list keeps the descending updateTime order set by
        // the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls sit in finally. An exception while mapping still closes the cursor, and the
      // query object still goes back to Room's pool for the next call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-based counterpart of getLine. It runs the same two-key query once per subscription. The
   * SQL has no ORDER BY, so the matching rows come back in whatever order SQLite returns them.
   */
  @Override
  public Single<List<CollectedLine>> observeLine(final String lineId,
      final String accountId) {
    // The same filter as getLine, with accountId again compared with appKey.
    final String _sql = "select * from collected_line_table where lineId = ? and appKey = ?";
    // Bound once for the Single's whole lifetime. Both arguments are captured when observeLine is
    // called, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 takes lineId and index 2 takes accountId. A null in either makes the query match
    // nothing.
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // The returned list is never null, so the Single succeeds unless the query or mapping throws.
    // In that case the exception reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<CollectedLine>>() {
      @Override
      public List<CollectedLine> call() throws Exception {
        // Every subscription opens its own cursor. Two subscribers to the same Single cause two
        // separate reads of the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name here too. A table without one of them fails this read with
          // IllegalArgumentException.
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfEndBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "endBusStation");
          final int _cursorIndexOfStartBusStation = CursorUtil.getColumnIndexOrThrow(_cursor, "startBusStation");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLoginAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccountId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectionStation = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStation");
          final int _cursorIndexOfCollectionStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStationId");
          final int _cursorIndexOfLongitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeInfo");
          final int _cursorIndexOfLatitudeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeInfo");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "remind");
          final int _cursorIndexOfTopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "topStatus");
          final int _cursorIndexOfBusiType = CursorUtil.getColumnIndexOrThrow(_cursor, "busiType");
          final int _cursorIndexOfDepartureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "departureInfo");
          final int _cursorIndexOfEarlyHour = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyHour");
          final int _cursorIndexOfLastHour = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHour");
          final int _cursorIndexOfStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsFromCurrentStation");
          final int _cursorIndexOfNextStopsFromCurrentStation = CursorUtil.getColumnIndexOrThrow(_cursor, "nextStopsFromCurrentStation");
          // Allocated for exactly the number of matching rows, which is zero when no row carries
          // both keys.
          final List<CollectedLine> _result = new ArrayList<CollectedLine>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollectedLine _item;
            _item = new CollectedLine();
            final String _tmpLineId;
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            _item.setLineId(_tmpLineId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            final String _tmpAppKey;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            }
            _item.setAppKey(_tmpAppKey);
            final String _tmpLineName;
            if (_cursor.isNull(_cursorIndexOfLineName)) {
              _tmpLineName = null;
            } else {
              _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            }
            _item.setLineName(_tmpLineName);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final String _tmpEndBusStation;
            if (_cursor.isNull(_cursorIndexOfEndBusStation)) {
              _tmpEndBusStation = null;
            } else {
              _tmpEndBusStation = _cursor.getString(_cursorIndexOfEndBusStation);
            }
            _item.setEndBusStation(_tmpEndBusStation);
            final String _tmpStartBusStation;
            if (_cursor.isNull(_cursorIndexOfStartBusStation)) {
              _tmpStartBusStation = null;
            } else {
              _tmpStartBusStation = _cursor.getString(_cursorIndexOfStartBusStation);
            }
            _item.setStartBusStation(_tmpStartBusStation);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpLoginAccountId;
            if (_cursor.isNull(_cursorIndexOfLoginAccountId)) {
              _tmpLoginAccountId = null;
            } else {
              _tmpLoginAccountId = _cursor.getString(_cursorIndexOfLoginAccountId);
            }
            _item.setLoginAccountId(_tmpLoginAccountId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCollectionStation;
            if (_cursor.isNull(_cursorIndexOfCollectionStation)) {
              _tmpCollectionStation = null;
            } else {
              _tmpCollectionStation = _cursor.getString(_cursorIndexOfCollectionStation);
            }
            _item.setCollectionStation(_tmpCollectionStation);
            final String _tmpCollectionStationId;
            if (_cursor.isNull(_cursorIndexOfCollectionStationId)) {
              _tmpCollectionStationId = null;
            } else {
              _tmpCollectionStationId = _cursor.getString(_cursorIndexOfCollectionStationId);
            }
            _item.setCollectionStationId(_tmpCollectionStationId);
            final String _tmpLongitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLongitudeInfo)) {
              _tmpLongitudeInfo = null;
            } else {
              _tmpLongitudeInfo = _cursor.getString(_cursorIndexOfLongitudeInfo);
            }
            _item.setLongitudeInfo(_tmpLongitudeInfo);
            final String _tmpLatitudeInfo;
            if (_cursor.isNull(_cursorIndexOfLatitudeInfo)) {
              _tmpLatitudeInfo = null;
            } else {
              _tmpLatitudeInfo = _cursor.getString(_cursorIndexOfLatitudeInfo);
            }
            _item.setLatitudeInfo(_tmpLatitudeInfo);
            final int _tmpRemind;
            _tmpRemind = _cursor.getInt(_cursorIndexOfRemind);
            _item.setRemind(_tmpRemind);
            final int _tmpTopStatus;
            _tmpTopStatus = _cursor.getInt(_cursorIndexOfTopStatus);
            _item.setTopStatus(_tmpTopStatus);
            final String _tmpBusiType;
            if (_cursor.isNull(_cursorIndexOfBusiType)) {
              _tmpBusiType = null;
            } else {
              _tmpBusiType = _cursor.getString(_cursorIndexOfBusiType);
            }
            _item.setBusiType(_tmpBusiType);
            final String _tmpDepartureInfo;
            if (_cursor.isNull(_cursorIndexOfDepartureInfo)) {
              _tmpDepartureInfo = null;
            } else {
              _tmpDepartureInfo = _cursor.getString(_cursorIndexOfDepartureInfo);
            }
            _item.setDepartureInfo(_tmpDepartureInfo);
            final String _tmpEarlyHour;
            if (_cursor.isNull(_cursorIndexOfEarlyHour)) {
              _tmpEarlyHour = null;
            } else {
              _tmpEarlyHour = _cursor.getString(_cursorIndexOfEarlyHour);
            }
            _item.setEarlyHour(_tmpEarlyHour);
            final String _tmpLastHour;
            if (_cursor.isNull(_cursorIndexOfLastHour)) {
              _tmpLastHour = null;
            } else {
              _tmpLastHour = _cursor.getString(_cursorIndexOfLastHour);
            }
            _item.setLastHour(_tmpLastHour);
            final Integer _tmpStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfStopsFromCurrentStation)) {
              _tmpStopsFromCurrentStation = null;
            } else {
              _tmpStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfStopsFromCurrentStation);
            }
            _item.setStopsFromCurrentStation(_tmpStopsFromCurrentStation);
            final Integer _tmpNextStopsFromCurrentStation;
            if (_cursor.isNull(_cursorIndexOfNextStopsFromCurrentStation)) {
              _tmpNextStopsFromCurrentStation = null;
            } else {
              _tmpNextStopsFromCurrentStation = _cursor.getInt(_cursorIndexOfNextStopsFromCurrentStation);
            }
            _item.setNextStopsFromCurrentStation(_tmpNextStopsFromCurrentStation);
            _result.add(_item);
          }
          // Delivered as the Single's success value for this subscription.
          return _result;
        } finally {
          // The pooled query is left bound for later subscriptions; only this run's cursor is
          // closed.
          _cursor.close();
        }
      }

      // The query stays bound for every subscription and is released only when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes the rows whose lineId and appKey equal the two arguments, inside a transaction, on a
   * background thread. A missing row is not an error, and the number of deleted rows is discarded.
   */
  @Override
  public void deleteLine(final String lineId, final String accountId) {
    // Throws on the main thread before the shared statement is taken, so nothing needs releasing
    // in that case.
    __db.assertNotMainThread();
    // acquire hands out the statement compiled from the constructor's query. It is paired with
    // release in the finally block so the next deleteLine call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLine.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts. A null argument binds SQL NULL, which matches
    // no row, so nothing is deleted.
    if (lineId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lineId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is never reached and endTransaction
    // rolls the delete back, leaving the table unchanged.
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows, zero when nothing matched. The value is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on both success and failure, so the shared statement
      // is not left held by this call.
      __preparedStmtOfDeleteLine.release(_stmt);
    }
  }

  /**
   * Lists the type converter classes this DAO depends on. The empty list means none are needed,
   * since every column maps directly to a String, an int or an Integer.
   */
  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}

/*
 * Room's concrete database for two history tables, `search_poi_history_table` and
 * `travel_history_table`, at schema version 1. Each DAO is built lazily with double-checked
 * locking on a volatile field, so a database object hands out one instance per DAO type.
 * `createOpenHelper` wraps a `RoomOpenHelper` delegate: it creates the tables, forwards lifecycle
 * events to registered callbacks and checks the on-disk schema on open. The invalidation tracker
 * watches the same two tables, and `clearAllTables` empties both in one transaction.
 */
package com.fenvolin.ralnoto.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import history.SearchPoiHistoryDao;
import history.SearchPoiHistoryDaoImpl;
import history.TravelHistoryDao;
import history.TravelHistoryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlanHistoryDatabase_Impl extends PlanHistoryDatabase {
  /**
   * Volatile so that the unlocked read in `getPlanDao` sees an instance fully built inside the
   * synchronized block; null until the first call.
   */
  public volatile SearchPoiHistoryDao searchPoiDao;

  public volatile TravelHistoryDao travelHistoryDao;

  @Override
  public SearchPoiHistoryDao getPlanDao() {
    if (searchPoiDao != null) {
      return searchPoiDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked check and acquiring the monitor.
        if(searchPoiDao == null) {
          searchPoiDao = new SearchPoiHistoryDaoImpl(this);
        }
        return searchPoiDao;
      }
    }
  }

  @Override
  public TravelHistoryDao getHistoryDao() {
    if (travelHistoryDao != null) {
      return travelHistoryDao;
    } else {
      synchronized(this) {
        if(travelHistoryDao == null) {
          travelHistoryDao = new TravelHistoryDaoImpl(this);
        }
        return travelHistoryDao;
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views, so the tracker observes
    // exactly the two tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_poi_history_table","travel_history_table");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version is 1; Room calls `createAllTables` and `onCreate` for a new file,
    // `onValidateSchema` on open, and `dropAllTables` on a destructive migration.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_poi_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addressName` TEXT NOT NULL, `address` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `lastQueryTimes` INTEGER NOT NULL)");
        // With this unique index, a second row with the same addressName violates the constraint;
        // what happens then depends on the conflict strategy of the inserting statement.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_poi_history_table_addressName` ON `search_poi_history_table` (`addressName`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `travel_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startPosition` TEXT NOT NULL, `startLat` REAL NOT NULL, `startLng` REAL NOT NULL, `startType` INTEGER NOT NULL, `endPosition` TEXT NOT NULL, `endLat` REAL NOT NULL, `endLng` REAL NOT NULL, `endType` INTEGER NOT NULL, `lastQueryTimes` INTEGER NOT NULL)");
        // Uniqueness is on the pair: rows (A,B) and (A,C) may coexist, but a second (A,B)
        // conflicts.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_travel_history_table_startPosition_endPosition` ON `travel_history_table` (`startPosition`, `endPosition`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that is also passed to `RoomOpenHelper` below; on open
        // Room compares the two, so any schema edit here must keep them in step.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e80dd0404ed65141898bd9a61173e4c9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; `room_master_table` survives and is rewritten by the
        // INSERT OR REPLACE in `createAllTables`.
        _db.execSQL("DROP TABLE IF EXISTS `search_poi_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `travel_history_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set up before user callbacks
        // run, so change tracking is already active inside their `onOpen`.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any leftover FTS content-sync triggers after a migration; no FTS entities here
        // recreate them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns mirror the CREATE TABLE statements: `id` alone has primary-key position
        // 1, and the not-null flags match, for example false only for `address`.
        final HashMap<String, TableInfo.Column> _columnsSearchPoiHistoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSearchPoiHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchPoiHistoryTable.put("addressName", new TableInfo.Column("addressName", "TEXT", true, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsSearchPoiHistoryTable.put("lastQueryTimes", new TableInfo.Column("lastQueryTimes", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchPoiHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchPoiHistoryTable = new HashSet<TableInfo.Index>(1);
        _indicesSearchPoiHistoryTable.add(new TableInfo.Index("index_search_poi_history_table_addressName", true, Arrays.asList("addressName"), Arrays.asList("ASC")));
        final TableInfo _infoSearchPoiHistoryTable = new TableInfo("search_poi_history_table", _columnsSearchPoiHistoryTable, _foreignKeysSearchPoiHistoryTable, _indicesSearchPoiHistoryTable);
        final TableInfo _existingSearchPoiHistoryTable = TableInfo.read(_db, "search_poi_history_table");
        // `TableInfo` equality covers columns, foreign keys and indices; on the first mismatch the
        // method returns an invalid result, Room refuses to open, and the second table is never
        // checked.
        if (! _infoSearchPoiHistoryTable.equals(_existingSearchPoiHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_poi_history_table(com.fenvolin.ralnoto.model.SearchPoiHistory).\n"
                  + " Expected:\n" + _infoSearchPoiHistoryTable + "\n"
                  + " Found:\n" + _existingSearchPoiHistoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTravelHistoryTable = new HashMap<String, TableInfo.Column>(10);
        _columnsTravelHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTravelHistoryTable.put("startPosition", new TableInfo.Column("startPosition", "TEXT", true, 0, null, 1));
        _columnsTravelHistoryTable.put("startLat", new TableInfo.Column("startLat", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("startLng", new TableInfo.Column("startLng", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("startType", new TableInfo.Column("startType", "INTEGER", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endPosition", new TableInfo.Column("endPosition", "TEXT", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endLat", new TableInfo.Column("endLat", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endLng", new TableInfo.Column("endLng", "REAL", true, 0, null, 1));
        _columnsTravelHistoryTable.put("endType", new TableInfo.Column("endType", "INTEGER", true, 0, null, 1));
        _columnsTravelHistoryTable.put("lastQueryTimes", new TableInfo.Column("lastQueryTimes", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTravelHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTravelHistoryTable = new HashSet<TableInfo.Index>(1);
        _indicesTravelHistoryTable.add(new TableInfo.Index("index_travel_history_table_startPosition_endPosition", true, Arrays.asList("startPosition","endPosition"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoTravelHistoryTable = new TableInfo("travel_history_table", _columnsTravelHistoryTable, _foreignKeysTravelHistoryTable, _indicesTravelHistoryTable);
        final TableInfo _existingTravelHistoryTable = TableInfo.read(_db, "travel_history_table");
        if (! _infoTravelHistoryTable.equals(_existingTravelHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "travel_history_table(com.fenvolin.ralnoto.model.TravelHistory).\n"
                  + " Expected:\n" + _infoTravelHistoryTable + "\n"
                  + " Found:\n" + _existingTravelHistoryTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e80dd0404ed65141898bd9a61173e4c9", "ef71f8dcd79dccbf97e676cb71795b1e");
    // The `RoomOpenHelper` is installed as the SQLite callback, so create, upgrade and open events
    // reach the delegate above through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared for this schema.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow that.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either fails, `endTransaction` in the finally block
      // rolls back and neither table is emptied.
      super.beginTransaction();
      // DELETE keeps the tables and the AUTOINCREMENT sequence, so new ids continue after the
      // highest id ever used rather than restarting at 1.
      _db.execSQL("DELETE FROM `search_poi_history_table`");
      _db.execSQL("DELETE FROM `travel_history_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that they were supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchPoiHistoryDao.class, SearchPoiHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TravelHistoryDao.class, TravelHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}

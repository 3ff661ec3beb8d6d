/*
 * Implements the Room database for collected lines, backed by the single table
 * collected_line_table. createOpenHelper wires a RoomOpenHelper delegate at schema version 3 that
 * creates, drops, validates and opens that table, and wraps it in the SQLite helper from the
 * configuration's factory. The invalidation tracker watches the same table, collectedLineDao
 * lazily builds one shared CollectedLineDaoImpl, and clearAllTables empties the table and compacts
 * the file. No auto-migrations or auto-migration specs are declared.
 */
package com.fenvolin.buslive.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.collect.CollectedLineDao;
import app.collect.CollectedLineDaoImpl;

public final class CollectedLineDatabase_Impl extends CollectedLineDatabase  {
    /**
     * Volatile, so the unsynchronized read in collectedLineDao sees a DAO fully built by another
     * thread.
     */
    public volatile CollectedLineDao _collectedLineDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 3 is the schema version; the two hash strings after the delegate are the identity hash
        // and the legacy hash that RoomOpenHelper compares with the stored database to decide
        // whether its schema matches.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {

                        @Override
                        public void createAllTables(SupportSQLiteDatabase _db) {
                                // The composite primary key (lineId, collectionStationId) lets the
                                // same line appear under different stations but each pair only
                                // once, so inserting a duplicate pair conflicts. Columns such as
                                // remoteId, status, remind and topStatus are NOT NULL, while the
                                // two stop counts are nullable INTEGERs.
                                _db.execSQL("CREATE TABLE IF NOT EXISTS `collected_line_table` (`lineId` TEXT NOT NULL, `remoteId` INTEGER NOT NULL, `appKey` TEXT, `lineName` TEXT, `price` TEXT, `endBusStation` TEXT, `startBusStation` TEXT, `createTime` TEXT, `updateTime` TEXT, `loginAccountId` TEXT, `loginName` TEXT, `status` INTEGER NOT NULL, `collectionStation` TEXT, `collectionStationId` TEXT NOT NULL, `longitudeInfo` TEXT, `latitudeInfo` TEXT, `remind` INTEGER NOT NULL, `topStatus` INTEGER NOT NULL, `busiType` TEXT, `departureInfo` TEXT, `earlyHour` TEXT, `lastHour` TEXT, `stopsFromCurrentStation` INTEGER, `nextStopsFromCurrentStation` INTEGER, PRIMARY KEY(`lineId`, `collectionStationId`))");
                                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                                // INSERT OR REPLACE on the fixed id keeps a single row holding the
                                // identity hash, which later opens check against the hash passed
                                // to RoomOpenHelper.
                                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e2f36f48e267c175c332ba9a95cfdee')");
                        }

                        @Override
                        public void dropAllTables(SupportSQLiteDatabase _db) {
                                // Only the data table is dropped; each registered callback is then
                                // told of the destructive migration.
                                _db.execSQL("DROP TABLE IF EXISTS `collected_line_table`");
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
                                // The database is stored and the tracker initialised before the
                                // callbacks run, so onOpen callbacks already see a usable database
                                // and tracker.
                                mDatabase = _db;
                                internalInitInvalidationTracker(_db);
                                if (mCallbacks != null) {
                                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                            mCallbacks.get(_i).onOpen(_db);
                                    }
                                }
                        }

                        @Override
                        public void onPostMigrate(SupportSQLiteDatabase _db) {
                        }

                        @Override
                        public void onPreMigrate(SupportSQLiteDatabase _db) {
                                // Clears Room's FTS content-sync triggers before any migration
                                // runs; this schema declares no FTS tables.
                                DBUtil.dropFtsSyncTriggers(_db);
                        }

                        @Override
                        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                                // Builds the expected shape of the table: each Column gives name,
                                // type affinity, not-null, primary-key position (1 for lineId, 2
                                // for collectionStationId, 0 elsewhere), default value and source,
                                // and the 24 entries match the 24 columns created above.
                                final HashMap<String, TableInfo.Column> _columnsCollectedLineTable = new HashMap<String, TableInfo.Column>(24);
                                _columnsCollectedLineTable.put("lineId", new TableInfo.Column("lineId", "TEXT", true, 1, null, 1));
                                _columnsCollectedLineTable.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, 1));
                                _columnsCollectedLineTable.put("appKey", new TableInfo.Column("appKey", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("lineName", new TableInfo.Column("lineName", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("endBusStation", new TableInfo.Column("endBusStation", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("startBusStation", new TableInfo.Column("startBusStation", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("loginAccountId", new TableInfo.Column("loginAccountId", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                                _columnsCollectedLineTable.put("collectionStation", new TableInfo.Column("collectionStation", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("collectionStationId", new TableInfo.Column("collectionStationId", "TEXT", true, 2, null, 1));
                                _columnsCollectedLineTable.put("longitudeInfo", new TableInfo.Column("longitudeInfo", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("latitudeInfo", new TableInfo.Column("latitudeInfo", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("remind", new TableInfo.Column("remind", "INTEGER", true, 0, null, 1));
                                _columnsCollectedLineTable.put("topStatus", new TableInfo.Column("topStatus", "INTEGER", true, 0, null, 1));
                                _columnsCollectedLineTable.put("busiType", new TableInfo.Column("busiType", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("departureInfo", new TableInfo.Column("departureInfo", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("earlyHour", new TableInfo.Column("earlyHour", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("lastHour", new TableInfo.Column("lastHour", "TEXT", false, 0, null, 1));
                                _columnsCollectedLineTable.put("stopsFromCurrentStation", new TableInfo.Column("stopsFromCurrentStation", "INTEGER", false, 0, null, 1));
                                _columnsCollectedLineTable.put("nextStopsFromCurrentStation", new TableInfo.Column("nextStopsFromCurrentStation", "INTEGER", false, 0, null, 1));
                                final HashSet<TableInfo.ForeignKey> _foreignKeysCollectedLineTable = new HashSet<TableInfo.ForeignKey>(0);
                                final HashSet<TableInfo.Index> _indicesCollectedLineTable = new HashSet<TableInfo.Index>(0);
                                final TableInfo _infoCollectedLineTable = new TableInfo("collected_line_table", _columnsCollectedLineTable, _foreignKeysCollectedLineTable, _indicesCollectedLineTable);
                                // Reads the actual table from SQLite; any difference in columns,
                                // keys or indices makes the two TableInfo objects unequal.
                                final TableInfo _existingCollectedLineTable = TableInfo.read(_db, "collected_line_table");
                                if (!_infoCollectedLineTable.equals(_existingCollectedLineTable)) {
                                        // An invalid result carries both descriptions, so a failed
                                        // open shows the expected and found schemas side by side;
                                        // a column renamed in the entity but not in the database
                                        // would appear in only one of them.
                                        return new RoomOpenHelper.ValidationResult(false, "collected_line_table(com.fenvolin.buslive.model.CollectedLine).\n"
                                                + " Expected:\n" + _infoCollectedLineTable + "\n"
                                                + " Found:\n" + _existingCollectedLineTable);
                                }
                                return new RoomOpenHelper.ValidationResult(true, null);
                        }
                }, "2e2f36f48e267c175c332ba9a95cfdee", "8ced3b72a3c3cef42a46d73f979b3899");
        // The database file name and the open callback come from the configuration, and the
        // configured factory chooses the SQLite helper that is built.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are registered, so observers are notified only for
        // collected_line_table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collected_line_table");
    }

    @Override
    public void clearAllTables() {
        // Rejects a main-thread call unless main-thread queries are allowed, since the delete,
        // checkpoint and VACUUM below block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction; if it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls it back.
            _db.execSQL("DELETE FROM `collected_line_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the delete failed: a full WAL checkpoint writes pending pages back to
            // the main file, and the cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so when the caller holds an outer
            // transaction the file is left uncompacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CollectedLineDao collectedLineDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each building one.
        if (_collectedLineDao != null) {
            return _collectedLineDao;
        } else {
            synchronized(this) {
                if(_collectedLineDao == null) {
                    _collectedLineDao = new CollectedLineDaoImpl(this);
                }
                return _collectedLineDao;
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO class to the converter classes it reports needing, so Room can check that
        // they are supplied.
        _typeConvertersMap.put(CollectedLineDao.class, CollectedLineDaoImpl.getRequiredClasses());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(
                Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecsMap) {
        // Empty list: this database declares no automatic migrations.
        return Arrays.asList();
    }
}

package com.fenvolin.buslive.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.collect.RemindLineDao;
import app.collect.RemindLineDaoImpl;

/**
 * Room database with one table, remind_line_table, at schema version 1, as Room's compiler
 * writes it for RemindLineDatabase.
 */
public final class RemindLineDatabase_Impl extends RemindLineDatabase {
    public volatile RemindLineDao _remindLineDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `remind_line_table` (`lineId` TEXT NOT NULL, `appKey` TEXT, `lineName` TEXT, `remindStation` TEXT, `remindStationId` TEXT NOT NULL, `longitudeInfo` TEXT, `latitudeInfo` TEXT, PRIMARY KEY(`lineId`, `remindStationId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da0610f415d2b10fca5e8c1235690417')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `remind_line_table`");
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
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
                _columns.put("lineId", new TableInfo.Column("lineId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("appKey", new TableInfo.Column("appKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("lineName", new TableInfo.Column("lineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("remindStation", new TableInfo.Column("remindStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("remindStationId", new TableInfo.Column("remindStationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("longitudeInfo", new TableInfo.Column("longitudeInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("latitudeInfo", new TableInfo.Column("latitudeInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("remind_line_table", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "remind_line_table");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "remind_line_table(com.fenvolin.buslive.model.RemindLine).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "da0610f415d2b10fca5e8c1235690417", "bc25261cd46f71e890855dd7c7e72c26");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "remind_line_table");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `remind_line_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(RemindLineDao.class, RemindLineDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public RemindLineDao remindLineDao() {
        if (_remindLineDao != null) {
            return _remindLineDao;
        } else {
            synchronized (this) {
                if (_remindLineDao == null) {
                    _remindLineDao = new RemindLineDaoImpl(this);
                }
                return _remindLineDao;
            }
        }
    }
}

package com.zt.publicmodule.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zt.publicmodule.core.model.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/** The searched-place history ("poi_info"), newest first, one row a place id. */
public class PoiInfoDao {

    private static SQLiteDatabase open(DatabaseHelper helper) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS poi_info (id TEXT PRIMARY KEY, name TEXT, address TEXT, "
                + "last_query_time TEXT, lat REAL, lng REAL, saved_at INTEGER)");
        return db;
    }

    /** Adds the place, or moves it to the top when its id is already kept. */
    public static synchronized void save(DatabaseHelper helper, PoiInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("name", info.getName());
        values.put("address", info.getAddress());
        values.put("last_query_time", info.getLastQueryTime());
        values.put("lat", info.getLat());
        values.put("lng", info.getLng());
        SQLiteDatabase db = open(helper);
        values.put("saved_at", DatabaseUtils.longForQuery(db,
                "SELECT COALESCE(MAX(saved_at), 0) + 1 FROM poi_info", null));
        db.insertWithOnConflict("poi_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void insert(DatabaseHelper helper, PoiInfo info) {
        save(helper, info);
    }

    public static synchronized void clearAll(DatabaseHelper helper) {
        open(helper).delete("poi_info", null, null);
    }

    public static synchronized List<PoiInfo> queryAll(DatabaseHelper helper) {
        List<PoiInfo> list = new ArrayList<>();
        try (Cursor c = open(helper).query("poi_info", null, null, null, null, null, "saved_at DESC")) {
            while (c.moveToNext()) {
                PoiInfo info = new PoiInfo();
                info.setId(c.getString(c.getColumnIndexOrThrow("id")));
                info.setName(c.getString(c.getColumnIndexOrThrow("name")));
                info.setAddress(c.getString(c.getColumnIndexOrThrow("address")));
                info.setLastQueryTime(c.getString(c.getColumnIndexOrThrow("last_query_time")));
                info.setLat(c.getDouble(c.getColumnIndexOrThrow("lat")));
                info.setLng(c.getDouble(c.getColumnIndexOrThrow("lng")));
                list.add(info);
            }
        }
        return list;
    }
}

package com.zt.publicmodule.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zt.publicmodule.core.model.Transfer;

import java.util.ArrayList;
import java.util.List;

/** The planned routes history ("transfer"), newest first, one row a start and end pair. */
public class TransferDao {

    private static SQLiteDatabase open(DatabaseHelper helper) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS transfer (start_position TEXT, end_position TEXT, start_lat REAL, "
                + "start_lng REAL, end_lat REAL, end_lng REAL, last_query_time TEXT, query_times INTEGER, "
                + "saved_at INTEGER, PRIMARY KEY (start_position, end_position))");
        return db;
    }

    /** Adds the route, or moves it to the top and counts the query once more when it is kept. */
    public static synchronized void insert(DatabaseHelper helper, Transfer transfer) {
        SQLiteDatabase db = open(helper);
        int times = 0;
        try (Cursor c = db.rawQuery("SELECT query_times FROM transfer WHERE start_position = ? AND end_position = ?",
                new String[]{transfer.getStartPosition(), transfer.getEndPosition()})) {
            if (c.moveToFirst()) {
                times = c.getInt(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("start_position", transfer.getStartPosition());
        values.put("end_position", transfer.getEndPosition());
        values.put("start_lat", transfer.getStartLat());
        values.put("start_lng", transfer.getStartLng());
        values.put("end_lat", transfer.getEndLat());
        values.put("end_lng", transfer.getEndLng());
        values.put("last_query_time", transfer.getLastQueryTime());
        values.put("query_times", times + 1);
        values.put("saved_at", System.currentTimeMillis() * 1_000_000L);
        db.insertWithOnConflict("transfer", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static synchronized List<Transfer> queryAll(DatabaseHelper helper) {
        List<Transfer> list = new ArrayList<>();
        try (Cursor c = open(helper).query("transfer", null, null, null, null, null, "saved_at DESC")) {
            while (c.moveToNext()) {
                Transfer t = new Transfer();
                t.setStartPosition(c.getString(c.getColumnIndexOrThrow("start_position")));
                t.setEndPosition(c.getString(c.getColumnIndexOrThrow("end_position")));
                t.setStartLat(c.getDouble(c.getColumnIndexOrThrow("start_lat")));
                t.setStartLng(c.getDouble(c.getColumnIndexOrThrow("start_lng")));
                t.setEndLat(c.getDouble(c.getColumnIndexOrThrow("end_lat")));
                t.setEndLng(c.getDouble(c.getColumnIndexOrThrow("end_lng")));
                t.setLastQueryTime(c.getString(c.getColumnIndexOrThrow("last_query_time")));
                t.setQueryTimes(c.getInt(c.getColumnIndexOrThrow("query_times")));
                list.add(t);
            }
        }
        return list;
    }
}

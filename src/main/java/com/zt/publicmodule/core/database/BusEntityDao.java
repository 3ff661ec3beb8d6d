package com.zt.publicmodule.core.database;

import android.database.sqlite.SQLiteDatabase;

/** Queried lines and stops (BusEntity). */
public class BusEntityDao {

    public static void upgrade(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS bus_entity (id TEXT PRIMARY KEY, name TEXT, start_name TEXT, end_name TEXT, direction TEXT, city_code TEXT, lat TEXT, lng TEXT, line_name TEXT, early_hour TEXT, last_hour TEXT, query_times INTEGER, last_query_time TEXT)");
    }
}

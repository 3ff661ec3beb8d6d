package com.zt.publicmodule.core.database;

import android.database.sqlite.SQLiteDatabase;

/** Bus lines (BusLine). */
public class BusLineDao {

    public static void upgrade(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS bus_line (line_id TEXT PRIMARY KEY, line_name TEXT, start_stop TEXT, end_stop TEXT, price TEXT, early_hour TEXT, last_hour TEXT, reverse_id TEXT, start_station_name TEXT)");
    }
}

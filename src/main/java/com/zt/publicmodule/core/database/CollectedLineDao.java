package com.zt.publicmodule.core.database;

import android.database.sqlite.SQLiteDatabase;

/** Collected lines with their reminder settings (BusLineCollected). */
public class CollectedLineDao {

    public static void upgrade(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS collected_line (stop_id TEXT, line_id TEXT, line_name TEXT, direction INTEGER, is_inner_ring TEXT, ring_id TEXT, sound_name TEXT, vibration_counts INTEGER, earilier_stop INTEGER, upload INTEGER, is_deleted INTEGER, query_times INTEGER, last_query_time TEXT, sort_order INTEGER, current_stop_name TEXT, weidu REAL, jingdu REAL)");
    }
}

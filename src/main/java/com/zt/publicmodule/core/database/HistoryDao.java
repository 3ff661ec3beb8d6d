package com.zt.publicmodule.core.database;

import android.database.sqlite.SQLiteDatabase;

/** Query history. */
public class HistoryDao {

    public static void upgrade(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS history (id TEXT, name TEXT, type TEXT, query_times INTEGER, last_query_time TEXT)");
    }
}

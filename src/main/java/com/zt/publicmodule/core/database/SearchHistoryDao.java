package com.zt.publicmodule.core.database;

import android.database.sqlite.SQLiteDatabase;

/** Search history. */
public class SearchHistoryDao {

    public static void upgrade(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS search_history (id TEXT, name TEXT, type TEXT, collected INTEGER, last_query_time TEXT)");
    }
}

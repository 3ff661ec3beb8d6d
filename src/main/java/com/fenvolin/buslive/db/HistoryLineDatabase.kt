/*
 * Provides one lazily created Room database for HistoryLine rows, opened from the application
 * context so no Activity is kept alive. The volatile read skips the lock once the database exists,
 * and the recheck inside the lock stops racing first calls from building twice.
 */
package com.fenvolin.buslive.db

import android.content.Context
import com.fenvolin.buslive.model.HistoryLine
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.collect.HistoryLineDao

@Database(entities = [HistoryLine::class], version = 1)
abstract class HistoryLineDatabase : RoomDatabase() {
    abstract fun historyLineDao(): HistoryLineDao

    companion object {
        @Volatile
        private var INSTANCE: HistoryLineDatabase? = null

        /**
         * The return type is nullable, so callers must handle null even though the locked block
         * assigns INSTANCE before it is returned.
         */
        fun getDatabase(context: Context): HistoryLineDatabase? {
            if (INSTANCE == null) {
                synchronized(HistoryLineDatabase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            HistoryLineDatabase::class.java,
                            "history_line_table"
                        ).build()
                    }
                }
            }
            return INSTANCE
        }
    }
}

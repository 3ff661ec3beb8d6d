/*
 * Keeps one process-wide Room database for CollectedLine rows and hands out its DAO. Callers
 * should use getDatabase, which builds lazily and caches, since buildDatabase opens a new instance
 * on every call.
 */
package com.fenvolin.buslive.db

import android.content.Context
import com.fenvolin.buslive.model.CollectedLine
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.collect.CollectedLineDao

@Database(entities = [CollectedLine::class], version = 3)
abstract class CollectedLineDatabase : RoomDatabase() {
    abstract fun collectedLineDao(): CollectedLineDao

    companion object {
        @Volatile
        private var INSTANCE: CollectedLineDatabase? = null

        fun getDatabase(context: Context): CollectedLineDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        fun buildDatabase(context: Context): CollectedLineDatabase {
            // On a schema version change with no registered migration, the destructive fallback
            // drops the stored rows instead of failing to open.
            return Room.databaseBuilder(
                context.applicationContext,
                CollectedLineDatabase::class.java,
                "new_collected_line_table"
            ).fallbackToDestructiveMigration().build()
        }
    }
}

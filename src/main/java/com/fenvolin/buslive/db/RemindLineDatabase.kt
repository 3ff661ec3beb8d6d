/*
 * Caches one Room database for RemindLine rows per process and exposes its DAO. getDatabase locks
 * on the companion only while INSTANCE is still null, rechecking inside so concurrent first calls
 * share one build.
 */
package com.fenvolin.buslive.db

import android.content.Context
import com.fenvolin.buslive.model.RemindLine
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.collect.RemindLineDao

@Database(entities = [RemindLine::class], version = 1)
abstract class RemindLineDatabase : RoomDatabase() {
    abstract fun remindLineDao(): RemindLineDao

    companion object {
        @Volatile
        private var INSTANCE: RemindLineDatabase? = null

        fun getDatabase(context: Context): RemindLineDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        fun buildDatabase(context: Context): RemindLineDatabase {
            // If the schema version changes with no migration, Room recreates the table and stored
            // reminders are lost.
            return Room.databaseBuilder(
                context.applicationContext,
                RemindLineDatabase::class.java,
                "remind_line_table"
            ).fallbackToDestructiveMigration().build()
        }
    }
}

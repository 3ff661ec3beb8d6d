/*
 * Holds the process-wide Room database for SearchHistory rows and exposes its DAO. getDatabase
 * creates it once through buildDatabase under a lock on the companion, and buildDatabase registers
 * the 1-to-2 migration before the destructive fallback.
 */
package com.fenvolin.buslive.db

import android.content.Context
import com.fenvolin.buslive.model.SearchHistory
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.collect.SearchHistoryDao

@Database(entities = [SearchHistory::class], version = 2)
abstract class SearchHistoryDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object {
        @Volatile
        private var INSTANCE: SearchHistoryDatabase? = null

        /**
         * Upgrades a version 1 file by adding the times column, and DEFAULT 1 gives every existing
         * row a value so the NOT NULL constraint holds.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE search_history_table ADD COLUMN times INTEGER NOT NULL DEFAULT 1")
            }
        }

        fun getDatabase(context: Context): SearchHistoryDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        fun buildDatabase(context: Context): SearchHistoryDatabase {
            // Room runs the registered migration when one matches, and the destructive fallback
            // applies only to version steps that have no migration path.
            return Room.databaseBuilder(
                context.applicationContext,
                SearchHistoryDatabase::class.java,
                "search_history_table"
            ).addMigrations(MIGRATION_1_2).fallbackToDestructiveMigration().build()
        }
    }
}

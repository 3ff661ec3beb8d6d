/*
 * Keeps one shared Room database in the file PlanHistoryDatabase.db and exposes its two history
 * DAOs. Callers should go through getDatabase, which builds the database on first use and returns
 * the cached one after that.
 */
package com.fenvolin.ralnoto.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import history.SearchPoiHistoryDao
import history.TravelHistoryDao

abstract class PlanHistoryDatabase : RoomDatabase() {
    abstract fun getPlanDao(): SearchPoiHistoryDao
    abstract fun getHistoryDao(): TravelHistoryDao

    companion object {
        /**
         * Volatile makes a write from the thread that builds the database visible to threads that
         * read it outside the lock.
         */
        @Volatile
        private var instance: PlanHistoryDatabase? = null

        fun buildDatabase(context: Context): PlanHistoryDatabase {
            return Room.databaseBuilder(context.applicationContext,
                    PlanHistoryDatabase::class.java, "PlanHistoryDatabase.db")
                    .build()
        }

        fun getDatabase(context: Context): PlanHistoryDatabase {
            var instance = Companion.instance
            if (instance == null) {
                synchronized(this) {
                    // Reading again inside the lock stops two threads that both saw null from each
                    // building a database.
                    instance = Companion.instance
                    if (instance == null) {
                        instance = buildDatabase(context)
                        Companion.instance = instance
                    }
                }
            }
            return instance!!
        }
    }

}

package com.zt.publicmodule.core.database;

import android.content.Context;

import com.zt.publicmodule.core.Constant.AppContextHolder;

/** The DAOs' access to one screen's database helper, and the bus settings kept with it. */
public class BusDatabase {
    private static final String PREFS = "xiaoma_bus_settings";
    private final DatabaseHelper helper;

    public BusDatabase(DatabaseHelper helper) {
        this.helper = helper;
    }

    /** Seconds between automatic refreshes of the real-time buses; 0 refreshes by hand. */
    public int getRefreshInterval() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("refresh_interval", 0);
    }

    public void setRefreshInterval(int seconds) {
        AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("refresh_interval", seconds).apply();
    }
}

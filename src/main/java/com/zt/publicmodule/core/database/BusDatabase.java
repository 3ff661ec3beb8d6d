package com.zt.publicmodule.core.database;

/** The DAOs' access to one screen's database helper. */
public class BusDatabase {
    private final DatabaseHelper helper;

    public BusDatabase(DatabaseHelper helper) {
        this.helper = helper;
    }
}

package com.zt.publicmodule.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.model.BusLineCollected;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected lines with their reminder settings (BusLineCollected), one row a line, stop and city.
 * Upload state: 0 not uploaded, 1 uploaded.
 */
public class CollectedLineDao {

    public static void upgrade(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS collected_line (stop_id TEXT, line_id TEXT, line_name TEXT, direction INTEGER, is_inner_ring TEXT, ring_id TEXT, sound_name TEXT, vibration_counts INTEGER, earilier_stop INTEGER, upload INTEGER, is_deleted INTEGER, query_times INTEGER, last_query_time TEXT, sort_order INTEGER, current_stop_name TEXT, weidu REAL, jingdu REAL, city_code TEXT, PRIMARY KEY (line_id, stop_id, city_code))");
    }

    /** Marks the line collected at that stop as changed since its last upload. */
    public static synchronized void updateUploadState(DatabaseHelper helper, String lineId, String stopName, String cityCode) {
        ContentValues values = new ContentValues();
        values.put("upload", 0);
        helper.getWritableDatabase().update("collected_line", values,
                "line_id = ? AND current_stop_name = ? AND city_code = ?", new String[]{lineId, stopName, cityCode});
    }

    /** The line collected at that stop, or null. */
    public static synchronized BusLineCollected findCollected(DatabaseHelper helper, String lineId, String stopName, String cityCode) {
        List<BusLineCollected> found = query(helper, "line_id = ? AND current_stop_name = ? AND city_code = ?",
                new String[]{lineId, stopName, cityCode});
        return found.isEmpty() ? null : found.get(0);
    }

    /** The lines collected under a city code ("" for those kept before any city was given). */
    public static synchronized List<BusLineCollected> queryCollected(DatabaseHelper helper, String cityCode) {
        return query(helper, "city_code = ?", new String[]{cityCode});
    }

    /** Adds the collected line, or replaces the one kept for the same line, stop and city. */
    public static synchronized void saveCollected(DatabaseHelper helper, BusLineCollected line) {
        ContentValues values = new ContentValues();
        values.put("stop_id", line.getStopId());
        values.put("line_id", line.getLineId());
        String name = line.getLineName();
        values.put("line_name", name == null && line.getBusLine() != null ? line.getBusLine().getLineName() : name);
        values.put("direction", line.getDirection());
        values.put("is_inner_ring", line.getIsInnerRing());
        values.put("ring_id", line.getRingId());
        values.put("sound_name", line.getSoundName());
        values.put("vibration_counts", line.getVibrationCounts());
        values.put("earilier_stop", line.getEarilierStop());
        values.put("upload", line.getUpload());
        values.put("is_deleted", line.getIsDeleted());
        values.put("query_times", line.getQueryTimes());
        values.put("last_query_time", line.getLastQueryTime());
        values.put("sort_order", line.getOrder());
        values.put("current_stop_name", line.getCurrentStopName());
        values.put("weidu", line.getWeidu());
        values.put("jingdu", line.getJingdu());
        values.put("city_code", line.getCityCode() == null ? "" : line.getCityCode());
        helper.getWritableDatabase().insertWithOnConflict("collected_line", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static List<BusLineCollected> query(DatabaseHelper helper, String where, String[] args) {
        List<BusLineCollected> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query("collected_line", null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                BusLineCollected l = new BusLineCollected();
                l.setStopId(c.getString(c.getColumnIndexOrThrow("stop_id")));
                l.setLineId(c.getString(c.getColumnIndexOrThrow("line_id")));
                l.setLineName(c.getString(c.getColumnIndexOrThrow("line_name")));
                BusLine busLine = new BusLine();
                busLine.setLineId(l.getLineId());
                busLine.setLineName(l.getLineName());
                l.setBusLine(busLine);
                l.setDirection(c.getInt(c.getColumnIndexOrThrow("direction")));
                l.setIsInnerRing(c.getString(c.getColumnIndexOrThrow("is_inner_ring")));
                l.setRingId(c.getString(c.getColumnIndexOrThrow("ring_id")));
                l.setSoundName(c.getString(c.getColumnIndexOrThrow("sound_name")));
                l.setVibrationCounts(c.getInt(c.getColumnIndexOrThrow("vibration_counts")));
                l.setEarilierStop(c.getInt(c.getColumnIndexOrThrow("earilier_stop")));
                l.setUpload(c.getInt(c.getColumnIndexOrThrow("upload")));
                l.setIsDeleted(c.getInt(c.getColumnIndexOrThrow("is_deleted")));
                l.setQueryTimes(c.getInt(c.getColumnIndexOrThrow("query_times")));
                l.setLastQueryTime(c.getString(c.getColumnIndexOrThrow("last_query_time")));
                l.setOrder(c.getInt(c.getColumnIndexOrThrow("sort_order")));
                l.setCurrentStopName(c.getString(c.getColumnIndexOrThrow("current_stop_name")));
                l.setWeidu(c.getDouble(c.getColumnIndexOrThrow("weidu")));
                l.setJingdu(c.getDouble(c.getColumnIndexOrThrow("jingdu")));
                l.setCityCode(c.getString(c.getColumnIndexOrThrow("city_code")));
                list.add(l);
            }
        }
        return list;
    }
}

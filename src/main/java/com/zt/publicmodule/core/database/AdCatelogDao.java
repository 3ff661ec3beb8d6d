package com.zt.publicmodule.core.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zt.publicmodule.core.model.Ad;
import com.zt.publicmodule.core.model.AdCatelog;

/** The bottom ads of the base screens, one row per ad, kept by category and screen (line code). */
public class AdCatelogDao {
    static final String TABLE = "ad";

    public static void upgrade(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id TEXT, title TEXT, image TEXT, link TEXT,"
                + " category TEXT, line_code TEXT, closeable TEXT)");
    }

    /** The ads of one category and line code; an empty catalogue when there are none. */
    public static AdCatelog getAdCatelog(DatabaseHelper helper, String category, String lineCode) {
        AdCatelog catelog = new AdCatelog();
        Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"id", "title", "image", "link", "closeable"},
                "category = ? AND line_code = ?", new String[]{category, lineCode}, null, null, null);
        try {
            while (c.moveToNext()) {
                Ad ad = new Ad();
                ad.setId(c.getString(0));
                ad.setTitle(c.getString(1));
                ad.setImage(c.getString(2));
                ad.setLink(c.getString(3));
                catelog.setCloseable(c.getString(4));
                catelog.addAd(ad);
            }
        } finally {
            c.close();
        }
        return catelog;
    }
}

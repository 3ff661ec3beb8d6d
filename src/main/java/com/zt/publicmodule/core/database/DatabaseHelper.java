/*
 * Opens the module's SQLite database and creates or upgrades its tables through the DAO upgrade
 * methods at schema version 8. The database can first be seeded by copying a raw resource into the
 * app's databases directory. copyFromRaw must run before the first helper is built, because the
 * constructor reads the static name it sets.
 */
package com.zt.publicmodule.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.zt.publicmodule.core.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Keeps one cached SQLiteDatabase per helper. The file name comes from copyFromRaw when it ran
 * first; otherwise the helpers share the file DEFAULT_NAME, so what one saves the next one reads.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private SQLiteDatabase database;
    private final static String TAG = "DatabaseHelper";
    /**
     * Written once by copyFromRaw and never reset, so a later copyFromRaw with another name does
     * nothing.
     */
    private static String databaseName;
    private static final String DEFAULT_NAME = "publicmodule.db";

    public DatabaseHelper(Context context) {
        // Version 8 must match the version that onUpgrade checks for.
        super(context, databaseName != null ? databaseName : DEFAULT_NAME, null, 8);
    }

    public synchronized static DatabaseHelper newInstance(Context context) {
        return new DatabaseHelper(context);
    }

    /**
     * The name is stored before the copy, so the helper uses dbName even when the file already
     * exists or the copy fails.
     */
    public static void copyFromRaw(Context context, String dbName, int res) {
        if (databaseName != null)
            return;
        databaseName = dbName;
        File dest = null;
        try {
            // Environment.getDataDirectory normally returns "/data", which makes this
            // /data/data/<package>/databases.
            String path = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/databases";
            LogUtil.debug(TAG, path);
            File file = new File(path);
            // mkdir creates only the last directory level.
            if (!file.exists())
                file.mkdir();
            path = path + "/" + dbName;
            file = new File(path);
            // An existing file is kept, so a changed raw resource never replaces it.
            if (file.exists())
                return;
            dest = file;
            InputStream is = context.getResources().openRawResource(res);
            FileOutputStream fos = new FileOutputStream(path);
            byte[] buffer = new byte[8192];
            int count = 0;
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file is removed so a later open does not find a truncated database.
            if (dest != null)
                dest.delete();
        }
    }

    @Override
    public void close() {
        if ((database != null) && (database.isOpen())) {
            database.close();
            database = null;
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // The first opened instance is reused; getWritableDatabase reopens it later if it is
        // read-only.
        if (database == null) {
            database = super.getReadableDatabase();
        }
        return database;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        if (database != null) {
            // Closing first drops the read-only handle, so the writable open replaces it in the
            // cache.
            if (database.isReadOnly()) {
                close();
                database = super.getWritableDatabase();
            }
        } else {
            database = super.getWritableDatabase();
        }
        return database;
    }

    /**
     * A copied file arrives with its schema; a new database (no copy made) gets the tables the
     * DAOs create.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Passing 0 as the old version runs the same table setup as an upgrade.
        onUpgrade(db, 0, 8);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.info(TAG, "oldVersion = " + oldVersion + "newVersion = " + newVersion);
        // Only an upgrade to 8 calls the DAOs; any other target version only logs.
        if (newVersion == 8) {
            LogUtil.debug(TAG, "Upgrade the  db");
            AdCatelogDao.upgrade(db);
            BusLineDao.upgrade(db);
            BusEntityDao.upgrade(db);
            CollectedLineDao.upgrade(db);
            HistoryDao.upgrade(db);
            SearchHistoryDao.upgrade(db);
        }
    }
}

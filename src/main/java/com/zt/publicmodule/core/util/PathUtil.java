package com.zt.publicmodule.core.util;

import android.content.Context;

import java.io.File;

public class PathUtil {

    /** The folder dir under the app's files, made if missing. */
    public static String getPath(Context context, String dir) {
        File folder = new File(context.getFilesDir(), dir);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}

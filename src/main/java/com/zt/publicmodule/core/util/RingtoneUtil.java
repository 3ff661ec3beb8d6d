package com.zt.publicmodule.core.util;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;

import com.zt.publicmodule.core.model.RingEneity;

import java.util.ArrayList;
import java.util.List;

/** The device's notification sounds, offered as arrival rings. */
public class RingtoneUtil {

    public static List<RingEneity> getRingList(Context context) {
        List<RingEneity> rings = new ArrayList<>();
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = manager.getCursor();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                String uri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/"
                        + cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
                rings.add(new RingEneity(title, uri));
            }
            cursor.close();
        }
        return rings;
    }
}

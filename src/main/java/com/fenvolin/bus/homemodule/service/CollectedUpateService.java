/*
 * Handles a collected line after use: it marks the line-and-stop record's upload state in the
 * database with city code "0351". When the stored user has a phone number, it reloads that record
 * and builds a JSON object whose "data" array holds one entry with lineId, stopId, cityCode,
 * queryTimes and lastQueryTime. A new DatabaseHelper is opened on each start and closed at the end
 * of the normal path.
 */
package com.fenvolin.bus.homemodule.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.CollectedLineDao;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.model.BusLineCollected;
import com.zt.publicmodule.core.model.User;
import com.zt.publicmodule.core.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class CollectedUpateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.info("CollectedUpateService", "CollectedUpateService is onCreate");
    }

    @Override
    public void onDestroy() {
        LogUtil.info("CollectedUpateService", "CollectedUpateService is onDestroy");
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {

        //数据库
        DatabaseHelper dbHelper = DatabaseHelper.newInstance(this);

        //用户信息
        BusDatabase busDatabase = new BusDatabase(dbHelper);
        // The user is read before the null-intent check, so the database is opened even when the
        // intent is null.
        User user = busDatabase.getUser();
        String phoneNums = user.getPhone();
        if (intent == null) {
            return;
        }

        // The intent must carry a BusLine under "line" and the stop name under "stopName"; both
        // are used to find the record.
        BusLine busLine = intent.getParcelableExtra("line");

        String currentStopName = intent.getStringExtra("stopName");

        LogUtil.info("CollectedUpateService", "CollectedUpateService receive the busline = " + busLine.getLineName() + " currentStopName = " + currentStopName);
        // The record is matched by line id, stop name and the fixed city code, not by stop id.
        CollectedLineDao.updateUploadState(dbHelper, busLine.getLineId(), currentStopName, "0351");
        try {

            if (!phoneNums.equals("")) {
                // The record is read back after the update, so the payload holds the stored
                // values.
                BusLineCollected busLineCollected = CollectedLineDao.findCollected(dbHelper, busLine.getLineId(),
                        currentStopName, "0351");


                JSONObject jsonParam = new JSONObject();

                JSONArray dataArray = new JSONArray();
                JSONObject lineObject = new JSONObject();
                lineObject.put("lineId", busLineCollected.getLineId());
                lineObject.put("stopId", busLineCollected.getStopId());
                lineObject.put("cityCode", busLineCollected.getCityCode());
                lineObject.put("queryTimes", busLineCollected.getQueryTimes());
                lineObject.put("lastQueryTime", busLineCollected.getLastQueryTime());

                dataArray.put(lineObject);

                jsonParam.put("data", dataArray);
            }
        } catch (Exception e) {
            // Any exception, including JSON errors or a missing record, is printed and swallowed,
            // so the close below still runs.
            e.printStackTrace();
        }

        dbHelper.close();
    }

}

/*
 * On a start intent whose "flag" extra is "resgiter", as spelled in the code, copies every locally
 * collected line into a new record. Each copy is marked upload 1, isDeleted 0 and city code
 * "0351", then saved back through CollectedLineDao. The saved copies are turned into a JSON object
 * whose "data" array has one entry per line, tagged with the stored user's phone. Any other flag,
 * including "login", only opens and closes the database.
 */
package com.fenvolin.bus.homemodule.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.CollectedLineDao;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.model.BusLineCollected;
import com.zt.publicmodule.core.model.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class GetDataService extends Service {

    /**
     * Reloaded from the database on every start, so it reflects the user stored at that moment.
     */
    private User user;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {

        if (intent == null) {
            return;
        }

        // The intent must carry a non-null "flag"; calling equals on a null flag would throw.
        String flag = intent.getStringExtra("flag");

        //数据库
        DatabaseHelper dbHelper = DatabaseHelper.newInstance(this);

        //用户信息
        BusDatabase busDatabase = new BusDatabase(dbHelper);

        this.user = busDatabase.getUser();

        // This reduces to flag equals "resgiter", since any such flag already differs from
        // "login".
        if (!flag.equals("login") && flag.equals("resgiter")) {

            //注册时，复制本地所有收藏并整理为上传数据
            List<BusLineCollected> collectedLines = CollectedLineDao.queryCollected(dbHelper, "");
            List<BusLineCollected> upLoadCollectedLines = new ArrayList<BusLineCollected>();

            if (collectedLines.size() > 0) {

                for (int i = 0; i < collectedLines.size(); i++) {
                    BusLineCollected line = collectedLines.get(i);
                    // Fields are copied one by one into a fresh object. The upload, isDeleted and
                    // cityCode values are set here rather than copied from the source record.
                    BusLineCollected busLineCollected = new BusLineCollected();
                    busLineCollected.setBusLine(line.getBusLine());
                    busLineCollected.setCurrentStopName(line.getCurrentStopName());
                    busLineCollected.setDirection(line.getDirection());
                    busLineCollected.setJingdu(line.getJingdu());
                    busLineCollected.setLastQueryTime(line.getLastQueryTime());
                    busLineCollected.setLineId(line.getLineId());
                    busLineCollected.setOrder(line.getOrder());
                    busLineCollected.setQueryTimes(line.getQueryTimes());
                    busLineCollected.setStopId(line.getStopId());
                    busLineCollected.setUpload(1);
                    busLineCollected.setIsDeleted(0);
                    busLineCollected.setCityCode("0351");
                    busLineCollected.setWeidu(line.getWeidu());
                    upLoadCollectedLines.add(busLineCollected);


                    CollectedLineDao.saveCollected(dbHelper, busLineCollected);

                }
            }

            // JSON is built only when at least one line was copied. Example: three collected lines
            // give a "data" array of three objects.
            if (upLoadCollectedLines.size() > 0) {
                JSONObject json = new JSONObject();
                try {
                    JSONArray dataArray = new JSONArray();
                    String phoneNums = user.getPhone();
                    for (int i = 0; i < upLoadCollectedLines.size(); i++) {
                        BusLineCollected line = upLoadCollectedLines.get(i);
                        JSONObject lineObject = new JSONObject();
                        lineObject.put("phone", phoneNums);
                        lineObject.put("lineId", line.getLineId());
                        lineObject.put("stopId", line.getStopId());
                        lineObject.put("stopName", line.getCurrentStopName());
                        lineObject.put("jingDu", line.getJingdu());
                        lineObject.put("", line.getWeidu());
                        lineObject.put("cityCode", "0351");
                        lineObject.put("busOrder", line.getOrder());
                        lineObject.put("lastQueryTime", line.getLastQueryTime());
                        lineObject.put("queryTimes", line.getQueryTimes());
                        dataArray.put(lineObject);
                        // The same array is put again on each pass, so after the loop "data" holds
                        // all entries.
                        json.put("data", dataArray);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a JSON error the service asks to stop, but the database is still closed
                    // below.
                    stopSelf();
                }
            }
        }
        dbHelper.close();
    }

}

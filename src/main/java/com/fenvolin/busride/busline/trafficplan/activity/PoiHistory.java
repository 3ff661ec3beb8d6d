package com.fenvolin.busride.busline.trafficplan.activity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.PoiInfo;

import java.util.ArrayList;

/** The searched-place history as the place lists show it. */
public final class PoiHistory {

    public static ArrayList<PoiItem> load(DatabaseHelper helper) {
        ArrayList<PoiItem> items = new ArrayList<>();
        for (PoiInfo info : PoiInfoDao.queryAll(helper)) {
            items.add(new PoiItem(info.getId(), new LatLonPoint(info.getLat(), info.getLng()), info.getName(), info.getAddress()));
        }
        return items;
    }
}

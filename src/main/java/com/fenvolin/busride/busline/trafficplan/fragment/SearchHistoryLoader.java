package com.fenvolin.busride.busline.trafficplan.fragment;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.busride.busline.trafficplan.activity.PoiHistory;
import com.zt.publicmodule.core.database.DatabaseHelper;

import java.util.ArrayList;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Reads the searched-place history for the route planning sheet. */
class SearchHistoryLoader implements ObservableOnSubscribe<ArrayList<PoiItem>> {
    private final DatabaseHelper helper;

    SearchHistoryLoader(TrafficPlanFragment fragment, DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void subscribe(ObservableEmitter<ArrayList<PoiItem>> emitter) {
        emitter.onNext(PoiHistory.load(helper));
        emitter.onComplete();
    }
}

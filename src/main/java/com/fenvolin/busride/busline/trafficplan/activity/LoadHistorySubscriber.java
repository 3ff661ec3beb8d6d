package com.fenvolin.busride.busline.trafficplan.activity;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Reads the searched-place history for the address picker. */
class LoadHistorySubscriber implements ObservableOnSubscribe<ArrayList<PoiItem>> {
    private final PickOftenUseAddressActivity activity;

    LoadHistorySubscriber(PickOftenUseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<ArrayList<PoiItem>> emitter) {
        emitter.onNext(PoiHistory.load(activity.getDatabaseHelper2()));
        emitter.onComplete();
    }
}

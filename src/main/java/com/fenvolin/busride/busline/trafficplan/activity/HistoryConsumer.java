package com.fenvolin.busride.busline.trafficplan.activity;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;

/** Lists the history in the address picker. */
class HistoryConsumer extends DisposableObserver<ArrayList<PoiItem>> {
    private final PickOftenUseAddressActivity activity;

    HistoryConsumer(PickOftenUseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ArrayList<PoiItem> items) {
        activity.showHistory(items);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}

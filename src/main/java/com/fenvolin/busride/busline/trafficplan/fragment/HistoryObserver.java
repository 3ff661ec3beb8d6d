package com.fenvolin.busride.busline.trafficplan.fragment;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;

/** Shows the loaded history in history mode. */
class HistoryObserver extends DisposableObserver<ArrayList<PoiItem>> {
    private final SearchHistoryFragment fragment;

    HistoryObserver(SearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ArrayList<PoiItem> items) {
        fragment.poiItems = items;
        fragment.showHistory(items, true);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}

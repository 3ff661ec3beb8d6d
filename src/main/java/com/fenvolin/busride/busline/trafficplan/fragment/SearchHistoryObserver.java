package com.fenvolin.busride.busline.trafficplan.fragment;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;

/** Shows the loaded history in the sheet's list. */
class SearchHistoryObserver extends DisposableObserver<ArrayList<PoiItem>> {
    private final TrafficPlanFragment fragment;

    SearchHistoryObserver(TrafficPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ArrayList<PoiItem> items) {
        fragment.showSearchHistory(items);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}

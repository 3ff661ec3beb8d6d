package com.fenvolin.busride.busline.trafficplan.fragment;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.busride.busline.trafficplan.activity.PickPositionActivity;
import com.fenvolin.busride.busline.trafficplan.adapter.SearchHistoryAdapter;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A place picked from the history or the search results is kept in the history and taken as the
 * focused start or end (SELECT_POSITION); "go here" shows it on the map picker first.
 */
class HistoryItemClickListener implements SearchHistoryAdapter.SearchActionListener {
    private final SearchHistoryFragment fragment;

    HistoryItemClickListener(SearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        PoiItem item = fragment.historyAdapter.getItem(position);
        fragment.saveHistory(item);
        EventBus.getDefault().post(new EventBusNotifyEvent("SELECT_POSITION", item));
    }

    @Override
    public void onGoHereClick(View view, int position) {
        Intent intent = new Intent(fragment.getContext(), PickPositionActivity.class);
        intent.putExtra("poiItem", fragment.historyAdapter.getItem(position));
        intent.putExtra("isStart", fragment.isStart);
        fragment.startActivity(intent);
    }
}

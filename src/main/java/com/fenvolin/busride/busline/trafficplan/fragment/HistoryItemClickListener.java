package com.fenvolin.busride.busline.trafficplan.fragment;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.busride.busline.trafficplan.activity.PickPositionActivity;
import com.fenvolin.busride.busline.trafficplan.activity.RalnoToActivity;
import com.fenvolin.busride.busline.trafficplan.adapter.SearchHistoryAdapter;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A place picked from the history or the search results is kept in the history and taken as the
 * focused start or end (SELECT_POSITION); "go here" shows it on the map picker first.
 */
class HistoryItemClickListener implements SearchHistoryAdapter.SearchActionListener {
    private final SearchHistoryFragment fragment;

    private final TrafficPlanFragment planFragment;

    HistoryItemClickListener(SearchHistoryFragment fragment) {
        this.fragment = fragment;
        this.planFragment = null;
    }

    /** The route planning sheet's list: a picked place is kept in the history and planned to. */
    HistoryItemClickListener(TrafficPlanFragment planFragment) {
        this.fragment = null;
        this.planFragment = planFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (planFragment != null) {
            PoiItem item = planFragment.searchHistoryAdapter.getItem(position);
            planFragment.saveHistoryPoi(item);
            Intent intent = new Intent(planFragment.getContext(), RalnoToActivity.class);
            intent.putExtra("poiItem", item);
            intent.putExtra("mHomeAddress", planFragment.homeAddress);
            intent.putExtra("mCompanyAddress", planFragment.companyAddress);
            planFragment.startActivity(intent);
            return;
        }
        PoiItem item = fragment.historyAdapter.getItem(position);
        fragment.saveHistory(item);
        EventBus.getDefault().post(new EventBusNotifyEvent("SELECT_POSITION", item));
    }

    @Override
    public void onGoHereClick(View view, int position) {
        if (planFragment != null) {
            Intent intent = new Intent(planFragment.getContext(), PickPositionActivity.class);
            intent.putExtra("poiItem", planFragment.searchHistoryAdapter.getItem(position));
            planFragment.startActivity(intent);
            return;
        }
        Intent intent = new Intent(fragment.getContext(), PickPositionActivity.class);
        intent.putExtra("poiItem", fragment.historyAdapter.getItem(position));
        intent.putExtra("isStart", fragment.isStart);
        fragment.startActivity(intent);
    }
}

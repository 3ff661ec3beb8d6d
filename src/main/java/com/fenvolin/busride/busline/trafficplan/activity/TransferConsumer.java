package com.fenvolin.busride.busline.trafficplan.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvolin.busride.busline.trafficplan.adapter.PlanHistoryAdapter;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.model.Transfer;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * Shows the planned-route history (or the empty view) on the route planning screen; tapping a
 * route plans it again (SELECT_HISTORY_PLAN).
 */
class TransferConsumer extends DisposableObserver<List<Transfer>> {
    private final RalnoToActivity activity;

    TransferConsumer(RalnoToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Transfer> transfers) {
        activity.transfers = transfers;
        activity.planHistoryAdapter = new PlanHistoryAdapter(transfers);
        activity.planHistoryAdapter.setListener((v, position) -> EventBus.getDefault().post(
                new EventBusNotifyEvent("SELECT_HISTORY_PLAN", activity.planHistoryAdapter.getItem(position))));
        activity.renteVoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.renteVoRecyclerView.setAdapter(activity.planHistoryAdapter);
        activity.historyLayout.setVisibility(transfers.isEmpty() ? View.GONE : View.VISIBLE);
        activity.emptyLayout.setVisibility(transfers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}

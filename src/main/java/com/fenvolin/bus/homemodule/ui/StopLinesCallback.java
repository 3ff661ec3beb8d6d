package com.fenvolin.bus.homemodule.ui;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.bus.homemodule.net.api.RealBusDataApi;
import com.zt.publicmodule.core.model.BusStationDetailLine;
import com.zt.publicmodule.core.util.ToastUtil;

/** The stop's lines: shown in the list; a failure is told in a toast. Either way the pull ends. */
class StopLinesCallback extends RealBusDataApi.Callback {
    private final Context context;
    private final NewStationDetailActivity activity;

    StopLinesCallback(Context context, NewStationDetailActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.stopAdapter.setData(JSONObject.parseArray(data, BusStationDetailLine.class));
        finishRefresh();
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(message);
        finishRefresh();
    }

    private void finishRefresh() {
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishRefresh();
        }
    }
}

package com.fenvolin.busride.busline.trafficplan.activity;

import android.content.Context;

import com.fenvolin.busride.busline.trafficplan.api.ApiCallback;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;

import java.util.List;

/** Takes the saved home and company into the route planning screen's shortcuts. */
class LocationRegistrationListener implements ApiCallback<List<OftenUseLocationItem>> {
    private final RalnoToActivity activity;

    LocationRegistrationListener(RalnoToActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<OftenUseLocationItem> items) {
        if (items == null) {
            return;
        }
        for (OftenUseLocationItem item : items) {
            if (item.getLocationType() == OftenUseLocationItem.HOME) {
                activity.homeAddress = item;
            } else if (item.getLocationType() == OftenUseLocationItem.COMPANY) {
                activity.companyAddress = item;
            }
        }
        activity.refreshOftenUseViews();
    }

    @Override
    public void onFailure(String message) {
    }
}

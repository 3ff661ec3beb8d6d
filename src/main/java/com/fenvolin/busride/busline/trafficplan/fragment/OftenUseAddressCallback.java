package com.fenvolin.busride.busline.trafficplan.fragment;

import android.content.Context;

import com.fenvolin.busride.busline.trafficplan.api.ApiCallback;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;

import java.util.List;

/** Takes the home and company addresses out of the saved ones for the sheet's shortcuts. */
class OftenUseAddressCallback implements ApiCallback<List<OftenUseLocationItem>> {
    private final TrafficPlanFragment fragment;

    OftenUseAddressCallback(TrafficPlanFragment fragment, Context context) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<OftenUseLocationItem> items) {
        fragment.homeAddress = null;
        fragment.companyAddress = null;
        if (items != null) {
            for (OftenUseLocationItem item : items) {
                if (item.getLocationType() == OftenUseLocationItem.HOME) {
                    fragment.homeAddress = item;
                } else if (item.getLocationType() == OftenUseLocationItem.COMPANY) {
                    fragment.companyAddress = item;
                }
            }
        }
        fragment.refreshAddressViews();
    }

    @Override
    public void onFailure(String message) {
    }
}

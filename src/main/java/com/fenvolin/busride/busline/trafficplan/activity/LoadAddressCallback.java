package com.fenvolin.busride.busline.trafficplan.activity;

import android.content.Context;

import com.fenvolin.busride.busline.trafficplan.api.ApiCallback;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.zt.publicmodule.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** Splits the saved addresses into home, company and the others' list. */
class LoadAddressCallback implements ApiCallback<List<OftenUseLocationItem>> {
    private final OftenUseAddressActivity activity;

    LoadAddressCallback(OftenUseAddressActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<OftenUseLocationItem> items) {
        activity.homeAddress = null;
        activity.companyAddress = null;
        activity.addressList = new ArrayList<>();
        if (items != null) {
            for (OftenUseLocationItem item : items) {
                if (item.getLocationType() == OftenUseLocationItem.HOME) {
                    activity.homeAddress = item;
                } else if (item.getLocationType() == OftenUseLocationItem.COMPANY) {
                    activity.companyAddress = item;
                } else {
                    activity.addressList.add(item);
                }
            }
        }
        activity.addressAdapter.setData(activity.addressList);
        activity.refreshEditMode(true);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(message);
    }
}

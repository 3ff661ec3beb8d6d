package com.fenvolin.busride.busline.trafficplan.activity;

import android.content.Context;

import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;

/** The PickPositionActivity's save answer: OFTEN_USE_ADDRESS_EDIT. */
class UpdateLocationCallback extends SavedAddressCallback {
    UpdateLocationCallback(PickPositionActivity activity, Context context, OftenUseLocationItem item) {
        super(activity, item, "OFTEN_USE_ADDRESS_EDIT");
    }
}

package com.fenvolin.busride.busline.trafficplan.activity;

import android.content.Context;

import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;

/** The PickOftenUseAddressActivity's save answer: OFTEN_USE_ADDRESS_EDIT. */
class EditOftenUseCallback extends SavedAddressCallback {
    EditOftenUseCallback(PickOftenUseAddressActivity activity, Context context, OftenUseLocationItem item) {
        super(activity, item, "OFTEN_USE_ADDRESS_EDIT");
    }
}

package com.fenvolin.busride.busline.trafficplan.activity;

import android.content.Context;

import com.fenvolin.busride.busline.trafficplan.api.ApiCallback;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/** A deleted address leaves the screen, and the other screens hear of it (OFTEN_USE_ADDRESS_DELETE). */
class DeleteAddressCallback implements ApiCallback<Object> {
    private final OftenUseAddressActivity activity;

    DeleteAddressCallback(OftenUseAddressActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        OftenUseLocationItem deleted = activity.selectedItem;
        if (deleted == activity.homeAddress) {
            activity.homeAddress = null;
        } else if (deleted == activity.companyAddress) {
            activity.companyAddress = null;
        } else {
            activity.addressList.remove(deleted);
        }
        activity.selectedItem = null;
        activity.settingDialog.dismiss();
        activity.refreshEditMode(true);
        EventBus.getDefault().post(new EventBusNotifyEvent("OFTEN_USE_ADDRESS_DELETE", deleted));
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(message);
    }
}

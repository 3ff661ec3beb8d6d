package com.fenvolin.busride.busline.trafficplan.activity;

import com.fenvolin.busride.busline.trafficplan.api.ApiCallback;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * A saved address goes to every screen that shows saved addresses as the given event
 * (OFTEN_USE_ADDRESS_ADDED or _EDIT); the pickers close on it.
 */
class SavedAddressCallback implements ApiCallback<OftenUseLocationItem> {
    private final BaseActivity activity;
    private final OftenUseLocationItem item;
    private final String action;

    SavedAddressCallback(BaseActivity activity, OftenUseLocationItem item, String action) {
        this.activity = activity;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onSuccess(OftenUseLocationItem saved) {
        activity.dismissLoading();
        EventBus.getDefault().post(new EventBusNotifyEvent(action, saved == null ? item : saved));
    }

    @Override
    public void onFailure(String message) {
        activity.dismissLoading();
        ToastUtil.show(message);
    }
}

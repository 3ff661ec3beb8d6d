package com.fenvolin.busride.busline.trafficplan.activity;

import android.view.View;

import com.fenvolin.busride.busline.trafficplan.adapter.OtherAddressAdapter;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;

import org.greenrobot.eventbus.EventBus;

/** A row of the other addresses acts as the home and company rows do. */
class OtherAddressItemListener implements OtherAddressAdapter.OnItemActionListener {
    private final OftenUseAddressActivity activity;

    OtherAddressItemListener(OftenUseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        OftenUseLocationItem item = activity.addressAdapter.getItem(position);
        if (activity.editMode) {
            activity.selectedItem = item;
            activity.deleteSelected();
            return;
        }
        EventBus.getDefault().post(new EventBusNotifyEvent("SELECT_ADDRESS_POSITION_TO_LINE_PLAN", item));
        activity.finish();
    }

    @Override
    public void onItemRightClick(View view, int position) {
        if (activity.editMode) {
            return;
        }
        activity.bindDialog(activity.addressAdapter.getItem(position));
        activity.settingDialog.show();
    }
}

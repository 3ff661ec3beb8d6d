package com.fenvolin.busride.busline.trafficplan.activity;

import com.amap.api.maps.model.LatLng;
import com.fenvolin.busride.busline.trafficplan.model.TranferStationEntity;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.location.callback.LocationCallback;

/** "Current position" picked from the history list: fills the focused field and plans. */
class SelectLocationCallback implements LocationCallback {
    private final RalnoToActivity activity;

    SelectLocationCallback(RalnoToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(CustomLocation location) {
        activity.dismissLoading();
        TranferStationEntity station = new TranferStationEntity(TranferStationEntity.MY_LOCATION);
        station.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        station.setAddressName("我的位置");
        if (activity.focusIndex == 0) {
            activity.startStation = station;
            activity.startEditText.setText("我的位置");
        } else {
            activity.endStation = station;
            activity.endEditText.setText("我的位置");
        }
        activity.generateRequestCode();
        activity.refreshRouteResult();
    }

    @Override
    public void onLocationFailed(int errCode, String errInfo) {
        activity.dismissLoading();
        ToastUtil.show("定位失败");
    }
}

/*
 * Shows bus stops near the user in a vertical list, with an empty-state panel for missing data or
 * errors. Each load starts with a location request. When a fix arrives through onLocationResult or
 * showLocation, the presenter is asked for stops around it, and the answer comes back through
 * showNearbyStops. That method marks the closest stop and hands the list to the adapter. Messages
 * on the default EventBus either restyle the empty panel or start a new location request.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.NearByStationAdapter;
import com.fenvolin.bus.homemodule.contract.NearbyStationView;
import com.fenvolin.bus.homemodule.contract.presenter.NearbyStationPresenter;
import com.zt.publicmodule.location.callback.LocationCallback;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.core.model.MessageEvent;
import com.zt.publicmodule.core.model.NearbyStop;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.util.LocationUtils;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近站点
 */

public class NearbyStationFragment extends BaseFragment implements NearbyStationView, LocationCallback {
    private RecyclerView stationRecyclerView;
    private RelativeLayout emptyLayout;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    /**
     * True from onViewCreated until onDestroyView, so setUserVisibleHint only starts a location
     * request while the views and presenter exist.
     */
    private boolean dataLoaded;
    private NearByStationAdapter stationAdapter;
    private NearbyStationPresenter presenter;

    private void initViews(View views) {
        stationRecyclerView = views.findViewById(R.id.rv_nearby_stations);
        emptyLayout = views.findViewById(R.id.ll_empty);
        emptyTextView = views.findViewById(R.id.tv_desc);
        emptyImageView = views.findViewById(R.id.iv_image);
        LinearLayoutManager layoutManager = new StationLayoutManager(this, getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stationRecyclerView.setLayoutManager(layoutManager);
        stationAdapter = new NearByStationAdapter();
        stationRecyclerView.setAdapter(stationAdapter);
    }

    /**
     * 计算距离 设置离自己最近的为最近站点
     *
     * @param stops 附近站点
     */
    private List<NearbyStop> computeDistances(List<NearbyStop> stops) {
        List<NearbyStop> data = new ArrayList<>();
        if (stops == null || stops.isEmpty()) {
            return data;
        }
        // The first stop is the starting candidate, and only a strictly smaller distance replaces
        // it, so ties keep the earlier stop: distances 300, 120, 120 mark the second stop. Each
        // candidate's distance is already set by the time later stops are compared to it.
        NearbyStop nearestStop = stops.get(0);
        for (int i = 0; i < stops.size(); i++) {
            NearbyStop stop1 = stops.get(i);
            // Distance is measured from the shared coordinates in Constant.AppConstants, longitude
            // before latitude, which need not be the point that was sent to the presenter query.
            stop1.setDistance(LocationUtils.calculateDistance(Constant.AppConstants.longitude,
                    Constant.AppConstants.latitude, stop1.getLongitude(), stop1.getLatitude()));
            if (stop1.getDistance() < nearestStop.getDistance()) {
                nearestStop = stop1;
            }
            // The result holds the same stop objects in input order, updated in place.
            data.add(stop1);
        }
        nearestStop.setNearest(true);
        return data;
    }

    /**
     * 请求位置
     */
    private void requestLocation() {
        // A new helper is made for each request, with this fragment, a LocationCallback, passed
        // in.
        LocationHelper locationHelper = new LocationHelper(this);
        locationHelper.startLocating();
    }

    @Override
    public void onLocationResult(int code, String msg) {
        // The code and message are not read; success is judged by the shared coordinates alone, so
        // a value of exactly zero in either one counts as a failed fix.
        if (Constant.AppConstants.latitude != 0 && Constant.AppConstants.longitude != 0) {
            // LatLng takes latitude first, the reverse of the distance helper's argument order.
            presenter.queryNearbyStops(getContext(), new LatLng(Constant.AppConstants.latitude,
                    Constant.AppConstants.longitude));
        } else {
            ToastUtil.showToast("定位失敗");
        }
    }

    @Override
    public void showLocation(CustomLocation location) {
        presenter.queryNearbyStops(getContext(), new LatLng(location.getLatitude(),
                location.getLongitude()));
    }

    @Override
    public void onDataRefresh() {
    }

    @Override
    public void onDataError() {

    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /**
         * 注册事件EventBus
         */
        EventBus.getDefault().register(this);
        View view = getViews(inflater, R.layout.fragment_nearby_station, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        stationRecyclerView.setAdapter(null);
        // Balances the register call in onCreateView; EventBus throws if a subscriber registers
        // twice, so a recreated view relies on this.
        EventBus.getDefault().unregister(this);
        dataLoaded = false;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msgEvent) {
        // Type 1 starts a new location lookup once the presenter exists; types 2, 3 and 4 only
        // swap the empty panel's image and text and leave its visibility as it is.
        if (2 == msgEvent.getMsgType()) {
            emptyImageView.setImageResource(R.drawable.ic_net_error);
            emptyTextView.setText("网络异常，请检查是否连接网络\n或下拉刷新看看");
        } else if (1 == msgEvent.getMsgType()) {
            if (presenter != null) {
                requestLocation();
            }
        } else if (3 == msgEvent.getMsgType()) {
            emptyImageView.setImageResource(R.drawable.ic_current_city_no_support);
            emptyTextView.setText("暂不支持当前城市");
        } else if (4 == msgEvent.getMsgType()) {
            emptyImageView.setImageResource(R.drawable.ic_no_location);
            emptyTextView.setText("没有定位数据，请打开太原APP定位权限");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new NearbyStationPresenter(this);
        // The presenter has to exist before this request, because onLocationResult calls it.
        requestLocation();
        dataLoaded = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists or after it is destroyed; dataLoaded limits
        // the location refresh to when the view and presenter are in place.
        if (dataLoaded && isVisibleToUser) {
            requestLocation();
        }
    }

    @Override
    public void showNearbyStops(List<NearbyStop> stations) {
        // Null and empty are treated alike: the no-data panel shows and the adapter is cleared.
        // Otherwise the panel hides and the adapter gets the list with its nearest stop marked.
        // Either way the adapter is told to redraw.
        boolean dataEmpty = stations == null || stations.isEmpty();
        if (dataEmpty) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyImageView.setImageResource(R.drawable.ic_no_nearby_data);
            emptyTextView.setText(getString(R.string.nearby_bus_no_data));
            stationAdapter.setData(null);
        } else {
            emptyLayout.setVisibility(View.GONE);
            List<NearbyStop> list = computeDistances(stations);
            stationAdapter.setData(list);
        }
        stationAdapter.notifyDataSetChanged();
    }
}

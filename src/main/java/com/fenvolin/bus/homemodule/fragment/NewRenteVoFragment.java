/*
 * Hosts a map view beside a line-plan card and passes the fragment's lifecycle on to the map. The
 * map is created in onViewCreated from the saved state and configured right after. Pause, resume,
 * low-memory and destroy reach it after the fragment's own handling. Clicks on the card and the
 * map's loaded event go to listener objects built with this fragment.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.util.LocationUtils;
import com.zt.publicmodule.core.widget.BaseFragment;

public class NewRenteVoFragment extends BaseFragment {

    private TextView upLineStopNameView;
    private TextView downLineStopNameView;
    MapView mapView;
    boolean isFirstLoad = true;

    /**
     * 初始化AMap对象
     */
    private void setupMap() {
        // Shared map setup runs first, then the scale and zoom controls are switched off.
        LocationUtils.initMap(getContext(), mapView.getMap());
        mapView.getMap().getUiSettings().setScaleControlsEnabled(false);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().setOnMapLoadedListener(new MapLoadedListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getViews(inflater, R.layout.fragment_new_line_plan, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        upLineStopNameView = view.findViewById(R.id.upline_stopName_tv);
        downLineStopNameView = view.findViewById(R.id.downline_stopName_tv);
        view.findViewById(R.id.cv_line_plan).setOnClickListener(new PlanClickListener(this));
        // On a recreated view, the map from the previous view is destroyed before the field is
        // replaced.
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = view.findViewById(R.id.map_line_plan);
        // onCreate gets the saved state before setupMap touches the map.
        mapView.onCreate(savedInstanceState);
        setupMap();
    }
}

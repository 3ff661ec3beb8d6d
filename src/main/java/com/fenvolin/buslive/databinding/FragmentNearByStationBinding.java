package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.TextureMapView;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.NearByStationViewModel;

/** Generated-shape binding of R.layout.fragment_near_by_station (the data-binding compiler's base class). */
public abstract class FragmentNearByStationBinding extends ViewDataBinding {
  public final ConstraintLayout clMapView;
  public final TextureMapView mapView;
  public final FrameLayout mapViewFrame;
  public final RecyclerView rvStations;
  protected NearByStationViewModel mVm;

  protected FragmentNearByStationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMapView, TextureMapView mapView, FrameLayout mapViewFrame, RecyclerView rvStations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMapView = clMapView;
    this.mapView = mapView;
    this.mapViewFrame = mapViewFrame;
    this.rvStations = rvStations;
  }

  public abstract void setVm(NearByStationViewModel vm);

  public NearByStationViewModel getVm() {
    return mVm;
  }

  public static FragmentNearByStationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentNearByStationBinding>inflateInternal(inflater, R.layout.fragment_near_by_station, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNearByStationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNearByStationBinding bind(View view) {
    return (FragmentNearByStationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_near_by_station);
  }
}

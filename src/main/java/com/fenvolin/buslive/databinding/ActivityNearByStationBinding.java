/*
 * Declares the typed binding for layout activity_near_by_station: a SmartRefreshLayout and a
 * RecyclerView as final fields, plus the NearByStationViewModel in mVm. Each static inflate and
 * bind overload ends in a ViewDataBinding call that carries R.layout.activity_near_by_station.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass supplies
 * setVm and the binding logic.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.NearByStationViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNearByStationBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStations;

  /**
   * getVm reads this field. The subclass's setVm only stores into it and requests no rebind.
   */
  @Bindable
  public NearByStationViewModel mVm;

  /**
   * The two views arrive already cast, in this order. _localFieldCount is the number of observed
   * slots, which the subclass sets to 0.
   */
  public ActivityNearByStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvStations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvStations = rvStations;
  }

  public abstract void setVm(@Nullable NearByStationViewModel vm);

  @Nullable
  public NearByStationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNearByStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNearByStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearByStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and wraps the result. With attachToRoot false, the view is not added
    // to root.
    return ViewDataBinding.<ActivityNearByStationBinding>inflateInternal(inflater, R.layout.activity_near_by_station, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNearByStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNearByStationBinding>inflateInternal(inflater, R.layout.activity_near_by_station, null, false, component);
  }

  public static ActivityNearByStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNearByStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes it came from
    // activity_near_by_station.
    return (ActivityNearByStationBinding)bind(component, view, R.layout.activity_near_by_station);
  }
}

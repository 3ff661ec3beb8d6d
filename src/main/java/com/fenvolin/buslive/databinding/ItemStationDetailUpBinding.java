/*
 * Declares the typed holder for the item_station_detail_up layout, with the same seven view
 * references and StationLineInfo field as the down variant. Static factories inflate that layout
 * or attach to an existing view. They return the subclass chosen by ViewDataBinding, whose
 * constructor fills the view fields. setLine is abstract, so the subclass decides how the line
 * reaches the views.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.StationLineInfo;

public abstract class ItemStationDetailUpBinding extends ViewDataBinding {
  public final ImageView iconBus;

  public final ImageView ivPositiveFirstSignal;

  public final TextView lineName;

  public final LinearLayout llHeader;

  public final TextView nextStation;

  public final TextView tvPositiveDesc;

  public final TextView tvPositiveFirstBusDesc;

  /**
   * Set by the subclass's setLine and returned by getLine; it is null until a line is bound.
   */
  public StationLineInfo mLine;

  public ItemStationDetailUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconBus, ImageView ivPositiveFirstSignal, TextView lineName,
      LinearLayout llHeader, TextView nextStation, TextView tvPositiveDesc,
      TextView tvPositiveFirstBusDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBus = iconBus;
    this.ivPositiveFirstSignal = ivPositiveFirstSignal;
    this.lineName = lineName;
    this.llHeader = llHeader;
    this.nextStation = nextStation;
    this.tvPositiveDesc = tvPositiveDesc;
    this.tvPositiveFirstBusDesc = tvPositiveFirstBusDesc;
  }

  public abstract void setLine(StationLineInfo line);

  public StationLineInfo getLine() {
    return mLine;
  }

  public static ItemStationDetailUpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationDetailUpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ItemStationDetailUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_station_detail_up, root, attachToRoot, component);
  }

  public static ItemStationDetailUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationDetailUpBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach, so the caller must place the root view.
    return (ItemStationDetailUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_station_detail_up, null, false, component);
  }

  public static ItemStationDetailUpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationDetailUpBinding bind(View view,
      Object component) {
    // The view must be the root of an item_station_detail_up layout for the cast to hold.
    return (ItemStationDetailUpBinding)bind(component, view, R.layout.item_station_detail_up);
  }
}

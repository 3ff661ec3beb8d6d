/*
 * Declares the typed holder for the item_station_detail layout: five view references and the bound
 * StationLineInfo. Static factories either inflate the layout or attach to an already inflated
 * view. Each returns the subclass instance chosen by ViewDataBinding, whose constructor fills the
 * view fields. setLine is left abstract, so the subclass decides how the line reaches the views.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.StationLineInfo;

public abstract class ItemStationDetailBinding extends ViewDataBinding {
  public final ImageView iconBus;

  public final ImageView ivPositiveFirstSignal;

  public final TextView lineName;

  public final TextView tvPositiveDesc;

  public final TextView tvPositiveFirstBusDesc;

  /**
   * Set by the subclass's setLine and returned by getLine; it is null until a line is bound.
   */
  public StationLineInfo mLine;

  public ItemStationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconBus, ImageView ivPositiveFirstSignal, TextView lineName, TextView tvPositiveDesc,
      TextView tvPositiveFirstBusDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBus = iconBus;
    this.ivPositiveFirstSignal = ivPositiveFirstSignal;
    this.lineName = lineName;
    this.tvPositiveDesc = tvPositiveDesc;
    this.tvPositiveFirstBusDesc = tvPositiveFirstBusDesc;
  }

  public abstract void setLine(StationLineInfo line);

  public StationLineInfo getLine() {
    return mLine;
  }

  public static ItemStationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ItemStationDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_station_detail, root, attachToRoot, component);
  }

  public static ItemStationDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view
    // itself.
    return (ItemStationDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_station_detail, null, false, component);
  }

  public static ItemStationDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationDetailBinding bind(View view,
      Object component) {
    // The view must be the root of an item_station_detail layout for the cast to hold.
    return (ItemStationDetailBinding)bind(component, view, R.layout.item_station_detail);
  }
}

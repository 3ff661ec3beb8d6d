/*
 * Declares the typed binding for a nearby-station list item, holding a NearStationData and the
 * item's views. A subclass fills the name and distance texts. The distance row, nearest tag, arrow
 * and lines container are exposed but not bound. The static inflate and bind helpers resolve the
 * item_nearby_station layout through ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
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
import com.fenvolin.buslive.model.NearStationData;

public abstract class ItemNearbyStationBinding extends ViewDataBinding {
  /**
   * The current station data; setItem in the subclass writes it and schedules the rebind.
   */
  public NearStationData mItem;
  public final LinearLayout llDistance;
  public final LinearLayout llLines;
  /**
   * The item's root LinearLayout, which the subclass takes from slot 0.
   */
  public final LinearLayout llStation;
  public final ImageView rightArrow;
  public final TextView tagNearest;
  public final TextView tvDistance;
  public final TextView tvName;
  /**
   * Assigns the views passed in by the subclass, which casts them from its binding slots.
   */
  public ItemNearbyStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDistance, LinearLayout llLines, LinearLayout llStation, ImageView rightArrow,
      TextView tagNearest, TextView tvDistance, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDistance = llDistance;
    this.llLines = llLines;
    this.llStation = llStation;
    this.rightArrow = rightArrow;
    this.tagNearest = tagNearest;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }
  /**
   * Implementations store the item and request a rebind of the name and distance texts.
   */
  public abstract void setItem(NearStationData item);
  public NearStationData getItem() {
    return mItem;
  }
  public static ItemNearbyStationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemNearbyStationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates into the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemNearbyStationBinding>inflateInternal(inflater, R.layout.item_nearby_station, root, attachToRoot, component);
  }
  public static ItemNearbyStationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemNearbyStationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with no parent and no attach, so the caller places the view.
    return ViewDataBinding.<ItemNearbyStationBinding>inflateInternal(inflater, R.layout.item_nearby_station, null, false, component);
  }
  public static ItemNearbyStationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemNearbyStationBinding bind(View view, Object component) {
    // Binds an existing item_nearby_station view and returns it as this type.
    return (ItemNearbyStationBinding)bind(component, view, R.layout.item_nearby_station);
  }
}

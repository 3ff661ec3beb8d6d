/*
 * Declares the typed binding for a collected-line list item. A subclass fills the text and
 * bus-state views from a CollectedLine. The collect and remind icons and the line-name row are
 * exposed only as fields. The static inflate and bind helpers resolve the item_collected_line
 * layout through ViewDataBinding, and the shorter overloads use DataBindingUtil's default
 * component.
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
import com.fenvolin.buslive.model.CollectedLine;

public abstract class ItemCollectedLineBinding extends ViewDataBinding {
  /**
   * The bound line; written by setLine in the subclass, which also marks the item for rebinding.
   */
  public CollectedLine mLine;
  public final TextView arrivalStatus;
  public final ImageView ivBusState;
  public final ImageView ivCollect;
  public final ImageView ivRemind;
  public final TextView lineDirection;
  public final TextView lineName;
  public final TextView lineTakeStationName;
  public final LinearLayout llLineName;
  public final TextView nextArrivalStatus;
  /**
   * The subclass passes the views already cast from its binding slots, and it passes a local field
   * count of zero because no observable field is watched.
   */
  public ItemCollectedLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrivalStatus, ImageView ivBusState, ImageView ivCollect, ImageView ivRemind,
      TextView lineDirection, TextView lineName, TextView lineTakeStationName,
      LinearLayout llLineName, TextView nextArrivalStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalStatus = arrivalStatus;
    this.ivBusState = ivBusState;
    this.ivCollect = ivCollect;
    this.ivRemind = ivRemind;
    this.lineDirection = lineDirection;
    this.lineName = lineName;
    this.lineTakeStationName = lineTakeStationName;
    this.llLineName = llLineName;
    this.nextArrivalStatus = nextArrivalStatus;
  }
  /**
   * Implementations store the line and request a rebind so every bound view refreshes from it.
   */
  public abstract void setLine(CollectedLine line);
  public CollectedLine getLine() {
    return mLine;
  }
  public static ItemCollectedLineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemCollectedLineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates into the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemCollectedLineBinding>inflateInternal(inflater, R.layout.item_collected_line, root, attachToRoot, component);
  }
  public static ItemCollectedLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemCollectedLineBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller attaches the returned root
    // later.
    return ViewDataBinding.<ItemCollectedLineBinding>inflateInternal(inflater, R.layout.item_collected_line, null, false, component);
  }
  public static ItemCollectedLineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemCollectedLineBinding bind(View view, Object component) {
    // Binds an existing item_collected_line view and returns it as this type.
    return (ItemCollectedLineBinding)bind(component, view, R.layout.item_collected_line);
  }
}

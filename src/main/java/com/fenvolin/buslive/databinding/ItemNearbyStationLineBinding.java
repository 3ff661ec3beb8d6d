/*
 * Declares the typed binding for a line row under a nearby station. It holds a StationLineInfo and
 * ten views: status, direction and name texts, arrival, collect and more-lines icons, a
 * LabelsView, a collect container and a ConstraintLayout Group named currentLineInfo. setLine is
 * left abstract for a subclass. The static inflate and bind helpers resolve the
 * item_nearby_station_line layout through ViewDataBinding, falling back to DataBindingUtil's
 * default component.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.StationLineInfo;

public abstract class ItemNearbyStationLineBinding extends ViewDataBinding {
  /**
   * The last line set through setLine; getLine returns it unchanged.
   */
  public StationLineInfo mLine;
  public final TextView arrivalStatus;
  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
   */
  public final Group currentLineInfo;
  public final ImageView ivArrivalStatus;
  public final ImageView ivCollect;
  public final ImageView ivMoreLines;
  public final LabelsView labelsView;
  public final TextView lineDirection;
  public final TextView lineName;
  public final LinearLayout llCollect;
  public final TextView tvNextArrivalStatus;
  /**
   * Stores each view reference the subclass supplies; the parameter order decides which view lands
   * in which field.
   */
  public ItemNearbyStationLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrivalStatus, Group currentLineInfo, ImageView ivArrivalStatus, ImageView ivCollect,
      ImageView ivMoreLines, LabelsView labelsView, TextView lineDirection, TextView lineName,
      LinearLayout llCollect, TextView tvNextArrivalStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalStatus = arrivalStatus;
    this.currentLineInfo = currentLineInfo;
    this.ivArrivalStatus = ivArrivalStatus;
    this.ivCollect = ivCollect;
    this.ivMoreLines = ivMoreLines;
    this.labelsView = labelsView;
    this.lineDirection = lineDirection;
    this.lineName = lineName;
    this.llCollect = llCollect;
    this.tvNextArrivalStatus = tvNextArrivalStatus;
  }
  /**
   * Implementations store the line for the row's bound views.
   */
  public abstract void setLine(StationLineInfo line);
  public StationLineInfo getLine() {
    return mLine;
  }
  public static ItemNearbyStationLineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemNearbyStationLineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates into the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemNearbyStationLineBinding>inflateInternal(inflater, R.layout.item_nearby_station_line, root, attachToRoot, component);
  }
  public static ItemNearbyStationLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemNearbyStationLineBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ItemNearbyStationLineBinding>inflateInternal(inflater, R.layout.item_nearby_station_line, null, false, component);
  }
  public static ItemNearbyStationLineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemNearbyStationLineBinding bind(View view, Object component) {
    // Binds an already inflated item_nearby_station_line view and returns it as this type.
    return (ItemNearbyStationLineBinding)bind(component, view, R.layout.item_nearby_station_line);
  }
}

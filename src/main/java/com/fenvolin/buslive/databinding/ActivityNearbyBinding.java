/*
 * Gives typed access to the views of the activity_nearby layout through the Android Data Binding
 * library. The static inflate overloads build the view tree and its binding from
 * R.layout.activity_nearby, while bind attaches a binding to a tree that already exists. Each
 * overload without a component argument forwards to its component overload with
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the ten view references it is
 * handed, so the concrete subclass decides which view lands in which field.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.fenvolin.buslive.R;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

public abstract class ActivityNearbyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStationInfo;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerViewIndicator rvIndicator;

  @NonNull
  public final RecyclerView rvPoiList;

  @NonNull
  public final RecyclerView rvStationInfo;

  @NonNull
  public final View vPlaceholder;

  /**
   * Parameters follow the alphabetical field order, not the order of views in the layout;
   * llSearchContent and llTopBar share a type, as do rvPoiList and rvStationInfo, so swapping
   * either pair still compiles but wires the wrong view.
   */
  public ActivityNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStationInfo, EditText editSearch, ImageView ivBack,
      LinearLayout llSearchContent, LinearLayout llTopBar, TextureMapView mapView,
      RecyclerViewIndicator rvIndicator, RecyclerView rvPoiList, RecyclerView rvStationInfo,
      View vPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStationInfo = clStationInfo;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.llSearchContent = llSearchContent;
    this.llTopBar = llTopBar;
    this.mapView = mapView;
    this.rvIndicator = rvIndicator;
    this.rvPoiList = rvPoiList;
    this.rvStationInfo = rvStationInfo;
    this.vPlaceholder = vPlaceholder;
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a root but false, root only
    // supplies layout parameters for the new tree's root view.
    return ViewDataBinding.<ActivityNearbyBinding>inflateInternal(inflater, R.layout.activity_nearby, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the layout parameters declared on the layout's root view are not
    // resolved against any container.
    return ViewDataBinding.<ActivityNearbyBinding>inflateInternal(inflater, R.layout.activity_nearby, null, false, component);
  }

  public static ActivityNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_nearby; the cast relies on the
    // library returning the binding class generated for that layout.
    return (ActivityNearbyBinding)bind(component, view, R.layout.activity_nearby);
  }
}

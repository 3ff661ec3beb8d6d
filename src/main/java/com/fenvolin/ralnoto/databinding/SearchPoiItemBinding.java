/*
 * Declares the binding for the search_poi_item layout, a search result row built around an AMap
 * PoiItem. It exposes the row's RelativeLayout, the title and detail TextViews, the go-here label
 * and the two icons as final fields. It also holds three bound variables: the item, a distance
 * string and an isHistory flag. Each variable has a getter here and an abstract setter, which the
 * subclass implements to mark its part of the row for rebinding.
 */
package com.fenvolin.ralnoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.ralnoto.R;

public abstract class SearchPoiItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivGoHere;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TextView simpleAddress;

  @NonNull
  public final TextView tvGoHere;

  /**
   * The go-here label shows this text when isHistory is false or null; it is stored as given, with
   * no formatting here.
   */
  public String mDistance;

  /**
   * Boxed, so it may be null; binding treats null as false.
   */
  public Boolean mIsHistory;

  public PoiItem mItem;

  public SearchPoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailAddress, RelativeLayout itemView, ImageView ivGoHere, ImageView ivHistory,
      TextView simpleAddress, TextView tvGoHere) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailAddress = detailAddress;
    this.itemView = itemView;
    this.ivGoHere = ivGoHere;
    this.ivHistory = ivHistory;
    this.simpleAddress = simpleAddress;
    this.tvGoHere = tvGoHere;
  }

  public abstract void setDistance(@Nullable String distance);

  @Nullable
  public String getDistance() {
    return mDistance;
  }

  public abstract void setIsHistory(@Nullable Boolean isHistory);

  @Nullable
  public Boolean getIsHistory() {
    return mIsHistory;
  }

  public abstract void setItem(@Nullable PoiItem item);

  @Nullable
  public PoiItem getItem() {
    return mItem;
  }

  @NonNull
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This call fixes the layout id; the three-argument form fills in the default component and
    // lands here.
    return ViewDataBinding.<SearchPoiItemBinding>inflateInternal(inflater, R.layout.search_poi_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root-less form: it passes a null parent and does not attach, so the caller places the
    // returned root view.
    return ViewDataBinding.<SearchPoiItemBinding>inflateInternal(inflater, R.layout.search_poi_item, null, false, component);
  }

  public static SearchPoiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPoiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for search_poi_item on an existing view to this type.
    return (SearchPoiItemBinding)bind(component, view, R.layout.search_poi_item);
  }
}

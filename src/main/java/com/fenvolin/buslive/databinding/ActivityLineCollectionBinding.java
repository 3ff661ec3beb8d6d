/*
 * Declares the typed binding for layout activity_line_collection: a SmartRefreshLayout and a
 * RecyclerView as final fields, plus the view model kept in mVm. Every static inflate and bind
 * overload ends in a ViewDataBinding call that carries R.layout.activity_line_collection. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies setVm and the binding logic.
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
import com.fenvolin.buslive.viewmodel.LineCollectionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityLineCollectionBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCollected;

  /**
   * Holds the view model that getVm returns. Only the subclass's setVm writes it, and that write
   * also marks the binding dirty and schedules a rebind.
   */
  @Bindable
  public LineCollectionViewModel mVm;

  /**
   * _localFieldCount is the number of observed-field slots the subclass tracks (it passes 1). The
   * two views arrive already cast, in this order.
   */
  public ActivityLineCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvCollected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvCollected = rvCollected;
  }

  public abstract void setVm(@Nullable LineCollectionViewModel vm);

  @Nullable
  public LineCollectionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and wraps it in a binding for the given component. With
    // attachToRoot false, the view is built against root but not added to it.
    return ViewDataBinding.<ActivityLineCollectionBinding>inflateInternal(inflater, R.layout.activity_line_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLineCollectionBinding>inflateInternal(inflater, R.layout.activity_line_collection, null, false, component);
  }

  public static ActivityLineCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast assumes the
    // view came from activity_line_collection.
    return (ActivityLineCollectionBinding)bind(component, view, R.layout.activity_line_collection);
  }
}

/*
 * Declares the typed binding for the home empty-state layout, exposing its image view and the
 * EmptyViewInfo model that fills it. The static inflate and bind helpers all go through
 * ViewDataBinding's inflateInternal or bind with the home_empty_view layout id. The overloads
 * without a component use DataBindingUtil's default one.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;
import com.fenvolin.common.model.EmptyViewInfo;

public abstract class HomeEmptyViewBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setEmptyModel, which also schedules the image refresh; getEmptyModel
   * reads it back.
   */
  public EmptyViewInfo mEmptyModel;
  public final ImageView ivImage;
  public HomeEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }
  public abstract void setEmptyModel(EmptyViewInfo emptyModel);
  public EmptyViewInfo getEmptyModel() {
    return mEmptyModel;
  }
  public static HomeEmptyViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HomeEmptyViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeEmptyViewBinding>inflateInternal(inflater, R.layout.home_empty_view, root, attachToRoot, component);
  }
  public static HomeEmptyViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HomeEmptyViewBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false mean the view is inflated detached, and the caller adds it to a
    // container later.
    return ViewDataBinding.<HomeEmptyViewBinding>inflateInternal(inflater, R.layout.home_empty_view, null, false, component);
  }
  public static HomeEmptyViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HomeEmptyViewBinding bind(View view, Object component) {
    // Binds an already inflated home_empty_view hierarchy with the given component and returns the
    // layout-specific binding.
    return (HomeEmptyViewBinding)bind(component, view, R.layout.home_empty_view);
  }
}

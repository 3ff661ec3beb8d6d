/*
 * Declares the common empty-data layout's image and retry views and its emptyModel variable, plus
 * the static inflate and bind entry points for R.layout.common_empty_data_view. setEmptyModel is
 * abstract and left to a subclass, and getEmptyModel only reads the field back. Overloads without
 * a component use DataBindingUtil.getDefaultComponent() and end in inflateInternal or
 * ViewDataBinding.bind.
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
import com.fenvolin.common.model.EmptyViewInfo;

public abstract class CommonEmptyDataViewBinding extends ViewDataBinding {
  public final ImageView ivImage;

  public final TextView tvRetry;

  /**
   * getEmptyModel returns this field unchanged. Nothing in this class assigns it, so it is null
   * until something else sets it.
   */
  public EmptyViewInfo mEmptyModel;

  public CommonEmptyDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvRetry = tvRetry;
  }

  public abstract void setEmptyModel(EmptyViewInfo emptyModel);

  public EmptyViewInfo getEmptyModel() {
    return mEmptyModel;
  }

  public static CommonEmptyDataViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and attachToRoot false, the returned root is not attached to anything.
   */
  public static CommonEmptyDataViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonEmptyDataViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CommonEmptyDataViewBinding>inflateInternal(inflater, R.layout.common_empty_data_view, null, false, component);
  }

  @Deprecated
  public static CommonEmptyDataViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CommonEmptyDataViewBinding>inflateInternal(inflater, R.layout.common_empty_data_view, root, attachToRoot, component);
  }

  /**
   * view should be the root of an inflated common_empty_data_view layout; the result is cast to
   * this type.
   */
  public static CommonEmptyDataViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonEmptyDataViewBinding bind(View view,
      Object component) {
    return (CommonEmptyDataViewBinding)bind(component, view, R.layout.common_empty_data_view);
  }
}

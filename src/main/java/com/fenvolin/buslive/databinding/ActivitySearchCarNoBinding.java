/*
 * Declares the typed view handles and the vm variable for the car-number search layout, plus the
 * static inflate and bind entry points for R.layout.activity_search_car_no. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() to its component-taking twin.
 * All paths therefore end in inflateInternal or ViewDataBinding.bind. The concrete subclass
 * supplies setVm and decides how a new vm reaches the views.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.SearchCarNoViewModel;

public abstract class ActivitySearchCarNoBinding extends ViewDataBinding {
  public final EditText etSearch;

  public final ImageView ivClear;

  public final LinearLayout llSearch;

  public final RecyclerView rvList;

  /**
   * Holds the view model given to setVm, and getVm reads it back without any lock. It is null
   * until setVm is called.
   */
  public SearchCarNoViewModel mVm;

  public ActivitySearchCarNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, LinearLayout llSearch, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llSearch = llSearch;
    this.rvList = rvList;
  }

  public abstract void setVm(SearchCarNoViewModel vm);

  public SearchCarNoViewModel getVm() {
    return mVm;
  }

  public static ActivitySearchCarNoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is not attached to
   * anything.
   */
  public static ActivitySearchCarNoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCarNoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivitySearchCarNoBinding>inflateInternal(inflater, R.layout.activity_search_car_no, null, false, component);
  }

  @Deprecated
  public static ActivitySearchCarNoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySearchCarNoBinding>inflateInternal(inflater, R.layout.activity_search_car_no, root, attachToRoot, component);
  }

  /**
   * view must be the root of an inflated activity_search_car_no layout; the result is cast to this
   * type.
   */
  public static ActivitySearchCarNoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCarNoBinding bind(View view,
      Object component) {
    return (ActivitySearchCarNoBinding)bind(component, view, R.layout.activity_search_car_no);
  }
}

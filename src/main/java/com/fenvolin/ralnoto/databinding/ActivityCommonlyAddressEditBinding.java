/*
 * Gives typed handles to the activity_commonly_address_edit layout: the address and remark edit
 * fields, their LinearLayout wrappers, a history RecyclerView and the nested pick-address binding,
 * plus a view model slot. The static inflate and bind factories pass that layout resource to
 * ViewDataBinding, which supplies the instance. The concrete subclass fills these fields and
 * implements setVm so that assigning a view model refreshes the bound views.
 */
package com.fenvolin.ralnoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.viewmodel.CommonlyAddressEditViewModel;

public abstract class ActivityCommonlyAddressEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final LayoutPickAddressBinding layoutPickAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * Read by getVm and by the subclass when it refreshes views; the subclass assigns it in setVm
   * and schedules a rebind at the same time.
   */
  public CommonlyAddressEditViewModel mVm;

  public ActivityCommonlyAddressEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etAddress, AppCompatEditText etRemark,
      RecyclerView historyRecyclerView, LayoutPickAddressBinding layoutPickAddress,
      LinearLayout llAddress, LinearLayout llRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etRemark = etRemark;
    this.historyRecyclerView = historyRecyclerView;
    this.layoutPickAddress = layoutPickAddress;
    this.llAddress = llAddress;
    this.llRemark = llRemark;
  }

  public abstract void setVm(@Nullable CommonlyAddressEditViewModel vm);

  @Nullable
  public CommonlyAddressEditViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent; root supplies layout params and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityCommonlyAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonlyAddressEditBinding>inflateInternal(inflater, R.layout.activity_commonly_address_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params apply until the caller attaches the
   * root view.
   */
  @NonNull
  public static ActivityCommonlyAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonlyAddressEditBinding>inflateInternal(inflater, R.layout.activity_commonly_address_edit, null, false, component);
  }

  public static ActivityCommonlyAddressEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the activity_commonly_address_edit layout id and casts it to this
   * type.
   */
  @Deprecated
  public static ActivityCommonlyAddressEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommonlyAddressEditBinding)bind(component, view, R.layout.activity_commonly_address_edit);
  }
}

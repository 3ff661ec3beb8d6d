/*
 * Gives typed handles to the activity_commonly_adress layout (the address RecyclerView and the add
 * row with its background image and label) and a CommonlyAddressViewModel slot. The static inflate
 * and bind factories pass that layout resource to ViewDataBinding, which supplies the instance.
 * The concrete subclass implements setVm and derives a tip text from the view model's address
 * list.
 */
package com.fenvolin.ralnoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.viewmodel.CommonlyAddressViewModel;

public abstract class ActivityCommonlyAdressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final ImageView ivAddBg;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvAdd;

  /**
   * Holds the view model last passed to setVm; getVm returns it unchanged, possibly null.
   */
  public CommonlyAddressViewModel mVm;

  public ActivityCommonlyAdressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressRecyclerView, ImageView ivAddBg, LinearLayout llAdd, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRecyclerView = addressRecyclerView;
    this.ivAddBg = ivAddBg;
    this.llAdd = llAdd;
    this.tvAdd = tvAdd;
  }

  public abstract void setVm(@Nullable CommonlyAddressViewModel vm);

  @Nullable
  public CommonlyAddressViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component; root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonlyAdressBinding>inflateInternal(inflater, R.layout.activity_commonly_adress, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller adds the root view itself.
   */
  @NonNull
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonlyAdressBinding>inflateInternal(inflater, R.layout.activity_commonly_adress, null, false, component);
  }

  public static ActivityCommonlyAdressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the activity_commonly_adress layout id and casts it to this type.
   */
  @Deprecated
  public static ActivityCommonlyAdressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonlyAdressBinding)bind(component, view, R.layout.activity_commonly_adress);
  }
}

/*
 * Gives typed access to the activity_line_plan layout: its content FrameLayout, the
 * RenteVoHeaderView header and a status-bar placeholder View. No view model variable is declared.
 * Every inflate and bind overload ends in ViewDataBinding with that layout resource, and the
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.fenvolin.ralnoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.widget.RenteVoHeaderView;

public abstract class ActivityRenteVoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final RenteVoHeaderView headerView;

  @NonNull
  public final View vStatusBarPlaceholder;

  public ActivityRenteVoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContent, RenteVoHeaderView headerView, View vStatusBarPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContent = frContent;
    this.headerView = headerView;
    this.vStatusBarPlaceholder = vStatusBarPlaceholder;
  }

  /**
   * root supplies layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityRenteVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenteVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRenteVoBinding>inflateInternal(inflater, R.layout.activity_line_plan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view.
   */
  @NonNull
  public static ActivityRenteVoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenteVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRenteVoBinding>inflateInternal(inflater, R.layout.activity_line_plan, null, false, component);
  }

  /**
   * Expects a view inflated from activity_line_plan; the looked-up binding is cast to this type.
   */
  public static ActivityRenteVoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRenteVoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRenteVoBinding)bind(component, view, R.layout.activity_line_plan);
  }
}

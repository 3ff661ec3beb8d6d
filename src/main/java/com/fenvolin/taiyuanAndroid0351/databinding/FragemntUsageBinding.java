/*
 * Declares the typed view fields for the fragemnt_usage layout on top of ViewDataBinding. Every
 * inflate and bind overload goes through the data binding runtime with that layout id. Overloads
 * without a component argument supply DataBindingUtil's default component and delegate to the ones
 * that take it. The object the runtime returns is cast to this abstract type.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.taiyuanAndroid0351.R;

public abstract class FragemntUsageBinding extends ViewDataBinding {
  public final ImageView banner;

  public final TextView tvUsage1;

  public final TextView tvUsage2;

  public final TextView tvUsage3;

  public final TextView tvUsage4;

  public final TextView tvUsage5;

  public final TextView tvUsage6;

  public final TextView tvUsage7;

  public final TextView tvUsage8;

  public final TextView tvUsage9;

  public final View vStatusBarPalcehoder;

  /**
   * Subclasses pass the already found views here; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public FragemntUsageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView banner, TextView tvUsage1,
      TextView tvUsage2, TextView tvUsage3, TextView tvUsage4,
      TextView tvUsage5, TextView tvUsage6, TextView tvUsage7,
      TextView tvUsage8, TextView tvUsage9, View vStatusBarPalcehoder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvUsage1 = tvUsage1;
    this.tvUsage2 = tvUsage2;
    this.tvUsage3 = tvUsage3;
    this.tvUsage4 = tvUsage4;
    this.tvUsage5 = tvUsage5;
    this.tvUsage6 = tvUsage6;
    this.tvUsage7 = tvUsage7;
    this.tvUsage8 = tvUsage8;
    this.tvUsage9 = tvUsage9;
    this.vStatusBarPalcehoder = vStatusBarPalcehoder;
  }

  public static FragemntUsageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragemntUsageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal receives the layout id and the attach flag directly, so attaching is left to
    // the data binding runtime rather than done by hand.
    return (FragemntUsageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragemnt_usage, root, attachToRoot, component);
  }

  public static FragemntUsageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragemntUsageBinding inflate(LayoutInflater inflater,
      Object component) {
    // Detached inflate: a null root and false, so no layout params come from a parent.
    return (FragemntUsageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragemnt_usage, null, false, component);
  }

  public static FragemntUsageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragemntUsageBinding bind(View view, Object component) {
    // Calls ViewDataBinding's static bind with the component first, then the view and the layout
    // id, and casts the result to this type.
    return (FragemntUsageBinding)bind(component, view, R.layout.fragemnt_usage);
  }
}

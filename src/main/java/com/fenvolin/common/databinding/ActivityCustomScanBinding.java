/*
 * Defines the abstract data-binding holder for the activity_custom_scan layout, exposing its
 * camera preview, viewfinder overlay, top bar, status-bar spacer, back button, title, flash and
 * photo controls as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the data-binding runtime picks
 * the concrete subclass to return. The non-deprecated overloads pass DataBindingUtil's default
 * component, so callers need not supply one.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.common.R;
import com.king.zxing.ViewfinderView;

public abstract class ActivityCustomScanBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBarPalcehoder;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Stores views already looked up by the subclass; _localFieldCount is handed to ViewDataBinding
   * for observable tracking.
   */
  public ActivityCustomScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llFlash, LinearLayout llTopBar, PreviewView previewView,
      TextView tvPhoto, TextView tvTitle, View vStatusBarPalcehoder,
      ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llFlash = llFlash;
    this.llTopBar = llTopBar;
    this.previewView = previewView;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
    this.vStatusBarPalcehoder = vStatusBarPalcehoder;
    this.viewfinderView = viewfinderView;
  }

  /**
   * attachToRoot behaves as in LayoutInflater, adding the inflated view to root when true.
   */
  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the type argument casts the
    // result to this class.
    return ViewDataBinding.<ActivityCustomScanBinding>inflateInternal(inflater, R.layout.activity_custom_scan, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityCustomScanBinding>inflateInternal(inflater, R.layout.activity_custom_scan, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_custom_scan, using the default component.
   */
  public static ActivityCustomScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCustomScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout, whose id the runtime maps to the
    // matching binding class.
    return (ActivityCustomScanBinding)bind(component, view, R.layout.activity_custom_scan);
  }
}

/*
 * Declares the binding for the plan_history_item layout. It holds the row's two address TextViews,
 * its LinearLayout and its arrow ImageView as final fields, along with the TravelHistory the row
 * shows. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.plan_history_item, while bind wraps a view that already holds that layout. The concrete
 * subclass supplies setItem and the view updates.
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

import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.TravelHistory;

public abstract class PlanHistoryItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView addressEnd;

  @NonNull
  public final TextView addressStart;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Written by the subclass's setItem and read back by getItem and during binding; it is null by
   * default.
   */
  public TravelHistory mItem;

  public PlanHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressEnd, TextView addressStart, LinearLayout itemView, ImageView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEnd = addressEnd;
    this.addressStart = addressStart;
    this.itemView = itemView;
    this.ivArrow = ivArrow;
  }

  public abstract void setItem(@Nullable TravelHistory item);

  @Nullable
  public TravelHistory getItem() {
    return mItem;
  }

  @NonNull
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This call fixes the layout id; the three-argument form fills in the default component and
    // lands here.
    return ViewDataBinding.<PlanHistoryItemBinding>inflateInternal(inflater, R.layout.plan_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root-less form: it passes a null parent and does not attach, so the caller places the
    // returned root view itself.
    return ViewDataBinding.<PlanHistoryItemBinding>inflateInternal(inflater, R.layout.plan_history_item, null, false, component);
  }

  public static PlanHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for plan_history_item on an existing view and narrows it to this type.
    return (PlanHistoryItemBinding)bind(component, view, R.layout.plan_history_item);
  }
}

/*
 * Wraps the ride-record row layout item_take_bus. inflate creates it, and bind collects the arrow
 * ImageView and four TextViews under a RelativeLayout root. The root is stored twice, as rootView
 * and as the public container field, so container refers to the same object that getRoot returns
 * and needs no lookup.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class ItemTakeBusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView payResult;

  @NonNull
  public final TextView transTime;

  @NonNull
  public final TextView transType;

  @NonNull
  public final TextView tvMoney;

  private ItemTakeBusBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView ivRightArrow, @NonNull TextView payResult, @NonNull TextView transTime,
      @NonNull TextView transType, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.container = container;
    this.ivRightArrow = ivRightArrow;
    this.payResult = payResult;
    this.transTime = transTime;
    this.transType = transType;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_take_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeBusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken from the root before any lookup and without touching id, so a root that is not a
      // RelativeLayout throws a ClassCastException here before any missing-view check runs.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in field order and the first null ends the block; if pay_result and tv_money
      // are both missing, only pay_result is named.
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.pay_result;
      TextView payResult = ViewBindings.findChildViewById(rootView, id);
      if (payResult == null) {
        break missingId;
      }

      id = R.id.trans_time;
      TextView transTime = ViewBindings.findChildViewById(rootView, id);
      if (transTime == null) {
        break missingId;
      }

      id = R.id.trans_type;
      TextView transType = ViewBindings.findChildViewById(rootView, id);
      if (transType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemTakeBusBinding((RelativeLayout) rootView, container, ivRightArrow, payResult,
          transTime, transType, tvMoney);
    }
    // Reached only through a break, so id holds the resource of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

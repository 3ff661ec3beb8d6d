/*
 * Binds one row of the item_balance_list layout: a RelativeLayout root, two ImageViews and four
 * TextViews. inflate creates the row and bind fills the fields. container is not looked up but
 * taken as the root itself, and the other six views are found by ID. Any ID that cannot be found
 * stops bind with a NullPointerException naming it.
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

public final class ItemBalanceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as the root, so getRoot() and container are interchangeable.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageRightArrow;

  @NonNull
  public final ImageView payMode;

  @NonNull
  public final TextView payResult;

  @NonNull
  public final TextView payValue;

  @NonNull
  public final TextView transTime;

  @NonNull
  public final TextView transType;

  /**
   * Private, so instances exist only when bind has found all six child views.
   */
  private ItemBalanceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imageRightArrow,
      @NonNull ImageView payMode, @NonNull TextView payResult, @NonNull TextView payValue,
      @NonNull TextView transTime, @NonNull TextView transType) {
    this.rootView = rootView;
    this.container = container;
    this.imageRightArrow = imageRightArrow;
    this.payMode = payMode;
    this.payResult = payResult;
    this.payValue = payValue;
    this.transTime = transTime;
    this.transType = transType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params suited to that parent,
    // for example a list container, while leaving the adding to the caller.
    View root = inflater.inflate(R.layout.item_balance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID lookup is done for container, so it cannot be reported missing and does not set id;
      // a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      // The first lookup that can fail; if image_right_arrow is absent, id is
      // R.id.image_right_arrow at the break.
      id = R.id.image_right_arrow;
      ImageView imageRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageRightArrow == null) {
        break missingId;
      }

      id = R.id.pay_mode;
      ImageView payMode = ViewBindings.findChildViewById(rootView, id);
      if (payMode == null) {
        break missingId;
      }

      id = R.id.pay_result;
      TextView payResult = ViewBindings.findChildViewById(rootView, id);
      if (payResult == null) {
        break missingId;
      }

      id = R.id.pay_value;
      TextView payValue = ViewBindings.findChildViewById(rootView, id);
      if (payValue == null) {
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

      // The same root is passed twice, once as the root and once as container.
      return new ItemBalanceListBinding((RelativeLayout) rootView, container, imageRightArrow,
          payMode, payResult, payValue, transTime, transType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name of id, which is the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

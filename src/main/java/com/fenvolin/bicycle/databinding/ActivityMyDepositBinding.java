/*
 * Binds the activity_my_deposit layout. inflate builds it from XML, and bind looks up six child
 * views by id, in order, before the private constructor stores them. The first id not found ends
 * binding with a NullPointerException that names it, so every field of a returned binding is
 * non-null.
 */
package com.fenvolin.bicycle.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.bicycle.R;

public final class ActivityMyDepositBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivDeposit;

  public final LinearLayout llTopBanner;

  public final TextView tagOne;

  public final TextView tagTwo;

  public final TextView tvRefund;

  public final View vHolder;

  private ActivityMyDepositBinding(ConstraintLayout rootView, ImageView ivDeposit,
      LinearLayout llTopBanner, TextView tagOne, TextView tagTwo,
      TextView tvRefund, View vHolder) {
    this.rootView = rootView;
    this.ivDeposit = ivDeposit;
    this.llTopBanner = llTopBanner;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tvRefund = tvRefund;
    this.vHolder = vHolder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false: the root gets no parent layout params and is not attached.
   */
  public static ActivityMyDepositBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyDepositBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, parent must be non-null, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.activity_my_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyDepositBinding bind(View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    // After a break, id holds the id that failed. Example: if tag_one is absent, ivDeposit and
    // llTopBanner have already been found, id is R.id.tag_one, and tag_two, tv_refund and v_holder
    // are never searched.
    missingId: {
      id = R.id.iv_deposit;
      ImageView ivDeposit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeposit == null) {
        break missingId;
      }

      id = R.id.ll_top_banner;
      LinearLayout llTopBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopBanner == null) {
        break missingId;
      }

      id = R.id.tag_one;
      TextView tagOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagOne == null) {
        break missingId;
      }

      id = R.id.tag_two;
      TextView tagTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.v_holder;
      // Plain View, so no cast is applied; any view carrying this id satisfies the lookup.
      View vHolder = ViewBindings.findChildViewById(rootView, id);
      if (vHolder == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityMyDepositBinding((ConstraintLayout) rootView, ivDeposit, llTopBanner,
          tagOne, tagTwo, tvRefund, vHolder);
    }
    // Resource name of the missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_open_card, which must contain two child views, iv_deposit and tv_confirm_pay,
 * under a ConstraintLayout root. inflate builds the layout and bind looks both views up, throwing
 * a NullPointerException that names whichever one is missing first.
 */
package com.fenvolin.bicycle.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.bicycle.R;

public final class ActivityOpenCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivDeposit;

  public final TextView tvConfirmPay;

  private ActivityOpenCardBinding(ConstraintLayout rootView, ImageView ivDeposit,
      TextView tvConfirmPay) {
    this.rootView = rootView;
    this.ivDeposit = ivDeposit;
    this.tvConfirmPay = tvConfirmPay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOpenCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOpenCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. parent is used only for layout params and for the optional addView, so
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOpenCardBinding bind(View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    // iv_deposit is checked first, so if both views are missing, the message names iv_deposit.
    missingId: {
      id = R.id.iv_deposit;
      ImageView ivDeposit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeposit == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityOpenCardBinding((ConstraintLayout) rootView, ivDeposit, tvConfirmPay);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

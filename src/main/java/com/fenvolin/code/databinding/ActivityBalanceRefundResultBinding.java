/*
 * Binds the refund result layout, whose root is a ConstraintLayout, to four typed child fields.
 * Inflation from R.layout.activity_balance_refund_result always ends in bind. bind finds
 * ll_refund_state_content, tv_refund_amount, tv_refund_withdraw and withdraw_text by ID and throws
 * on the first missing one, so a returned binding has no null fields.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class ActivityBalanceRefundResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRefundStateContent;

  @NonNull
  public final TextView tvRefundAmount;

  /**
   * Typed as Button. bind's lookup casts to that class, so a plain TextView under
   * tv_refund_withdraw would throw ClassCastException.
   */
  @NonNull
  public final Button tvRefundWithdraw;

  @NonNull
  public final TextView withdrawText;

  private ActivityBalanceRefundResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRefundStateContent, @NonNull TextView tvRefundAmount,
      @NonNull Button tvRefundWithdraw, @NonNull TextView withdrawText) {
    this.rootView = rootView;
    this.llRefundStateContent = llRefundStateContent;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundWithdraw = tvRefundWithdraw;
    this.withdrawText = withdrawText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRefundResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRefundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the layout root and
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_balance_refund_result, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRefundResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id always names the last lookup tried, so after a break it identifies the missing view.
    missingId: {
      id = R.id.ll_refund_state_content;
      LinearLayout llRefundStateContent = ViewBindings.findChildViewById(rootView, id);
      if (llRefundStateContent == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_withdraw;
      Button tvRefundWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundWithdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_text;
      TextView withdrawText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawText == null) {
        break missingId;
      }

      return new ActivityBalanceRefundResultBinding((ConstraintLayout) rootView,
          llRefundStateContent, tvRefundAmount, tvRefundWithdraw, withdrawText);
    }
    // Example: a layout lacking tv_refund_withdraw passes the first two checks and breaks on the
    // third. The message then ends in id/tv_refund_withdraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the refund screen layout to typed fields, one per required child view plus the root. The
 * inflate overloads create the tree from R.layout.activity_balance_refund and always finish in
 * bind. bind looks up thirteen children by ID in declaration order and throws on the first one
 * that is absent. The private constructor only stores what bind found, so a returned instance
 * never has a null field. Callers keep the binding and reach views through it; nothing here
 * changes view state.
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

public final class ActivityBalanceRefundBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so any other root
   * class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRefund;

  @NonNull
  public final LinearLayout llCardBalance;

  @NonNull
  public final LinearLayout llRefundContent;

  @NonNull
  public final TextView recharge;

  /**
   * One of four LinearLayout fields, together with llCardBalance, llRefundContent and
   * rlRefundChannel. bind's typed local casts each of these lookups to LinearLayout.
   */
  @NonNull
  public final LinearLayout rlRefundAccount;

  @NonNull
  public final LinearLayout rlRefundChannel;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View statsubarPlaceholder;

  @NonNull
  public final TextView tvCardBalance;

  @NonNull
  public final TextView tvCardBalanceTitle;

  @NonNull
  public final TextView tvRefundAccount;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundChannel;

  @NonNull
  public final TextView tvRefundTip;

  /**
   * Private, and reached only from bind once all thirteen views are known to exist.
   */
  private ActivityBalanceRefundBinding(@NonNull ConstraintLayout rootView, @NonNull Button btRefund,
      @NonNull LinearLayout llCardBalance, @NonNull LinearLayout llRefundContent,
      @NonNull TextView recharge, @NonNull LinearLayout rlRefundAccount,
      @NonNull LinearLayout rlRefundChannel, @NonNull View statsubarPlaceholder,
      @NonNull TextView tvCardBalance, @NonNull TextView tvCardBalanceTitle,
      @NonNull TextView tvRefundAccount, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundChannel, @NonNull TextView tvRefundTip) {
    this.rootView = rootView;
    this.btRefund = btRefund;
    this.llCardBalance = llCardBalance;
    this.llRefundContent = llRefundContent;
    this.recharge = recharge;
    this.rlRefundAccount = rlRefundAccount;
    this.rlRefundChannel = rlRefundChannel;
    this.statsubarPlaceholder = statsubarPlaceholder;
    this.tvCardBalance = tvCardBalance;
    this.tvCardBalanceTitle = tvCardBalanceTitle;
    this.tvRefundAccount = tvRefundAccount;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundChannel = tvRefundChannel;
    this.tvRefundTip = tvRefundTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than
    // parent. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_balance_refund, parent, false);
    // Attaches after inflation when asked. parent must then be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRefundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed check breaks out of this block with id set to the missing view's ID. The
    // statement after the block uses that ID for the message.
    missingId: {
      id = R.id.bt_refund;
      Button btRefund = ViewBindings.findChildViewById(rootView, id);
      if (btRefund == null) {
        break missingId;
      }

      id = R.id.ll_card_balance;
      LinearLayout llCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCardBalance == null) {
        break missingId;
      }

      id = R.id.ll_refund_content;
      LinearLayout llRefundContent = ViewBindings.findChildViewById(rootView, id);
      if (llRefundContent == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.rl_refund_account;
      LinearLayout rlRefundAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundAccount == null) {
        break missingId;
      }

      id = R.id.rl_refund_channel;
      LinearLayout rlRefundChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundChannel == null) {
        break missingId;
      }

      id = R.id.statsubar_placeholder;
      View statsubarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statsubarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_card_balance;
      TextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBalance == null) {
        break missingId;
      }

      id = R.id.tv_card_balance_title;
      TextView tvCardBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_account;
      TextView tvRefundAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAccount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_channel;
      TextView tvRefundChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundChannel == null) {
        break missingId;
      }

      id = R.id.tv_refund_tip;
      TextView tvRefundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTip == null) {
        break missingId;
      }

      // Only reached when no lookup failed, so every argument is non-null.
      return new ActivityBalanceRefundBinding((ConstraintLayout) rootView, btRefund, llCardBalance,
          llRefundContent, recharge, rlRefundAccount, rlRefundChannel, statsubarPlaceholder,
          tvCardBalance, tvCardBalanceTitle, tvRefundAccount, tvRefundAmount, tvRefundChannel,
          tvRefundTip);
    }
    // Example: if bt_refund and ll_card_balance exist but ll_refund_content does not, id is
    // R.id.ll_refund_content. getResourceName gives its package:type/entry form, so the exception
    // text ends in id/ll_refund_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

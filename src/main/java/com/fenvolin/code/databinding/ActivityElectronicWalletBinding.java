/*
 * Binds the activity_electronic_wallet layout to seven typed view fields plus the root. The two
 * inflate methods lead into bind, and bind can also be called on its own with a root view that is
 * already inflated. Lookups run in a fixed order and stop at the first child that cannot be found.
 * That child's resource name is then reported in a NullPointerException, so a half-built binding
 * is never returned.
 */
package com.fenvolin.code.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.code.R;

public final class ActivityElectronicWalletBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView balanceRecord;

  public final TextView balanceValue;

  public final TextView balanceWithdraw;

  /**
   * Holds the root view, cast by bind rather than found by id, so it is the same object that
   * getRoot() returns.
   */
  public final ConstraintLayout content;

  public final LinearLayout llCurrentCard;

  public final TextView recharge;

  public final TextView tvCurrentTitle;

  private ActivityElectronicWalletBinding(ConstraintLayout rootView,
      TextView balanceRecord, TextView balanceValue,
      TextView balanceWithdraw, ConstraintLayout content,
      LinearLayout llCurrentCard, TextView recharge,
      TextView tvCurrentTitle) {
    this.rootView = rootView;
    this.balanceRecord = balanceRecord;
    this.balanceValue = balanceValue;
    this.balanceWithdraw = balanceWithdraw;
    this.content = content;
    this.llCurrentCard = llCurrentCard;
    this.recharge = recharge;
    this.tvCurrentTitle = tvCurrentTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the returned root has no
   * parent layout params.
   */
  public static ActivityElectronicWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityElectronicWalletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is always turned off here and, when requested, done with
    // addView in the next step. This gives the same result as inflating with attachToParent
    // directly, but it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_electronic_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityElectronicWalletBinding bind(View rootView) {
    // The id of the first missing child view ends up in "id" when the block is left early.
    int id;
    missingId: {
      id = R.id.balance_record;
      TextView balanceRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceRecord == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      // The lookups go in this order, so if several children are absent, only the one checked
      // first is reported.
      id = R.id.balance_withdraw;
      TextView balanceWithdraw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceWithdraw == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here. Because
      // this cast comes after three lookups, a missing balance_record, balance_value or
      // balance_withdraw is reported first.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ll_current_card;
      LinearLayout llCurrentCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCurrentCard == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextView tvCurrentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so none of the public fields is ever null.
      return new ActivityElectronicWalletBinding((ConstraintLayout) rootView, balanceRecord,
          balanceValue, balanceWithdraw, content, llCurrentCard, recharge, tvCurrentTitle);
    }
    // Builds the error text from the id left by the last assignment before the break, for example
    // the full name of tv_current_title when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

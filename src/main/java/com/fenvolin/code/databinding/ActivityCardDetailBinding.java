/*
 * Gives typed access to the views of the activity_card_detail layout, so callers do not have to
 * look each one up by id. A caller either inflates the layout with one of the inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind searches for
 * each required child in a fixed order and builds the object only when every one is found.
 * Otherwise it throws a NullPointerException that names the first missing id. Apart from the view
 * references set once in the constructor, the object keeps no state.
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

public final class ActivityCardDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView balanceRecord;

  public final TextView balanceValue;

  public final TextView balanceWithdraw;

  /**
   * This view is not looked up by id: bind casts the root itself into this field, so content and
   * getRoot() return the same ConstraintLayout.
   */
  public final ConstraintLayout content;

  public final LinearLayout llCurrentCard;

  public final TextView recharge;

  public final TextView tvCurrentTitle;

  private ActivityCardDetailBinding(ConstraintLayout rootView,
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
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() in a hierarchy itself.
   */
  public static ActivityCardDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCardDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but it still receives parent so it can build layout
    // params for the root. Attaching is done by hand in the next step, so parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCardDetailBinding bind(View rootView) {
    // The id of the first missing child view ends up in "id" when the block is left early.
    int id;
    missingId: {
      id = R.id.balance_record;
      TextView balanceRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceRecord == null) {
        break missingId;
      }

      // For example, if the layout has balance_record but lacks balance_value, the block is left
      // here with id equal to R.id.balance_value, and the message below names that view.
      id = R.id.balance_value;
      TextView balanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.balance_withdraw;
      TextView balanceWithdraw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceWithdraw == null) {
        break missingId;
      }

      // The cast happens after the first three lookups. A root that is not a ConstraintLayout
      // therefore fails here with a ClassCastException, unless one of those earlier children is
      // already missing.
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

      return new ActivityCardDetailBinding((ConstraintLayout) rootView, balanceRecord, balanceValue,
          balanceWithdraw, content, llCurrentCard, recharge, tvCurrentTitle);
    }
    // getResourceName turns the int id into its full name, such as com.fenvolin.code:id/recharge,
    // so the error shows a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

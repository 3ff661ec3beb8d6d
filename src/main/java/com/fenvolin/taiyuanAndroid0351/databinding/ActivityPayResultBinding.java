/*
 * Binds the pay result layout, whose root is a LinearLayout, to six typed fields: a result image,
 * an amount container and four text views. inflate builds the tree from activity_pay_result and
 * passes its root to bind. bind looks up each child in turn and builds the binding only if none is
 * missing; otherwise it throws, naming the first absent id.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.taiyuanAndroid0351.R;

/**
 * A view binding class for the layout file {@code activity_pay_result.xml}.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A ImageView used by the ids `iv_pay_result`, `ivPayResult`.
   */
  public final ImageView ivPayResult;

  /**
   * A LinearLayout used by the ids `ll_amount_container`, `llAmountContainer`.
   */
  public final LinearLayout llAmountContainer;

  /**
   * A TextView used by the ids `tv_mutable_btn`, `tvMutableBtn`.
   */
  public final TextView tvMutableBtn;

  /**
   * A TextView used by the ids `tv_pay_amount`, `tvPayAmount`.
   */
  public final TextView tvPayAmount;

  /**
   * A TextView used by the ids `tv_pay_status`, `tvPayStatus`.
   */
  public final TextView tvPayStatus;

  /**
   * A TextView used by the ids `tv_prompt`, `tvPrompt`.
   */
  public final TextView tvPrompt;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPayResultBinding(LinearLayout rootView, ImageView ivPayResult,
      LinearLayout llAmountContainer, TextView tvMutableBtn,
      TextView tvPayAmount, TextView tvPayStatus, TextView tvPrompt) {
    this.rootView = rootView;
    this.ivPayResult = ivPayResult;
    this.llAmountContainer = llAmountContainer;
    this.tvMutableBtn = tvMutableBtn;
    this.tvPayAmount = tvPayAmount;
    this.tvPayStatus = tvPayStatus;
    this.tvPrompt = tvPrompt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used and nothing is attached.
   */
  public static ActivityPayResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPayResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Attaching here would make the
    // inflater return parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPayResultBinding bind(View rootView) {
    // Holds the id being looked up; after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_pay_result;
      ImageView ivPayResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.ll_amount_container;
      LinearLayout llAmountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAmountContainer == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are missing. For example, a
      // layout lacking both tv_mutable_btn and tv_prompt reports tv_mutable_btn.
      id = R.id.tv_mutable_btn;
      TextView tvMutableBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMutableBtn == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means a view that has all six ids still throws
      // ClassCastException unless its root is a LinearLayout.
      return new ActivityPayResultBinding((LinearLayout) rootView, ivPayResult, llAmountContainer,
          tvMutableBtn, tvPayAmount, tvPayStatus, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

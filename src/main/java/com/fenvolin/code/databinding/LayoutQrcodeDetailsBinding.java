/*
 * Wraps the QR code details layout: a LinearLayout root holding a card description image and text
 * plus four LinearLayout sections. bind finds six children by id and stores the root twice, as
 * rootView and as llQrcodeDetails, so both references are the same object. Both inflate overloads
 * create layout_qrcode_details and pass its root through bind, so every field is set once at
 * creation and never looked up again.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class LayoutQrcodeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardDescription;

  @NonNull
  public final LinearLayout llBalanceDeposit;

  @NonNull
  public final LinearLayout llBalanceDetails;

  @NonNull
  public final LinearLayout llCardDetails;

  /**
   * Not a child: this is the root itself, so changes made through it, such as hiding it, affect
   * the whole layout.
   */
  @NonNull
  public final LinearLayout llQrcodeDetails;

  @NonNull
  public final LinearLayout llTakeBusRecords;

  @NonNull
  public final TextView tvCardDescription;

  private LayoutQrcodeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardDescription, @NonNull LinearLayout llBalanceDeposit,
      @NonNull LinearLayout llBalanceDetails, @NonNull LinearLayout llCardDetails,
      @NonNull LinearLayout llQrcodeDetails, @NonNull LinearLayout llTakeBusRecords,
      @NonNull TextView tvCardDescription) {
    this.rootView = rootView;
    this.ivCardDescription = ivCardDescription;
    this.llBalanceDeposit = llBalanceDeposit;
    this.llBalanceDetails = llBalanceDetails;
    this.llCardDetails = llCardDetails;
    this.llQrcodeDetails = llQrcodeDetails;
    this.llTakeBusRecords = llTakeBusRecords;
    this.tvCardDescription = tvCardDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrcodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the layout is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrcodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; with attachToParent true it must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_qrcode_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrcodeDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first null ends the block; if ll_card_details and
    // tv_card_description are both missing, only ll_card_details is named.
    missingId: {
      id = R.id.iv_card_description;
      ImageView ivCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivCardDescription == null) {
        break missingId;
      }

      id = R.id.ll_balance_deposit;
      LinearLayout llBalanceDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceDeposit == null) {
        break missingId;
      }

      id = R.id.ll_balance_details;
      LinearLayout llBalanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceDetails == null) {
        break missingId;
      }

      id = R.id.ll_card_details;
      LinearLayout llCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCardDetails == null) {
        break missingId;
      }

      // Taken from the root without a lookup and without changing id. This cast runs only after
      // the first four lookups succeed, so a non-LinearLayout root fails here with a
      // ClassCastException; if one of those lookups fails first, the missing-view error is raised
      // instead.
      LinearLayout llQrcodeDetails = (LinearLayout) rootView;

      id = R.id.ll_take_bus_records;
      LinearLayout llTakeBusRecords = ViewBindings.findChildViewById(rootView, id);
      if (llTakeBusRecords == null) {
        break missingId;
      }

      id = R.id.tv_card_description;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      return new LayoutQrcodeDetailsBinding((LinearLayout) rootView, ivCardDescription,
          llBalanceDeposit, llBalanceDetails, llCardDetails, llQrcodeDetails, llTakeBusRecords,
          tvCardDescription);
    }
    // Reached only through a break, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

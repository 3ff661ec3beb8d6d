package com.fenvolin.code.databinding;

import a2.a_2;
import a2.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.code.R;

/**
 * Holds the views of dialog_lost_card. llPhoneArea is the same object as rootView, and vBtnDivider
 * may be any View subclass.
 */
public final class DialogLostCardBinding implements a_2 {
  private final LinearLayout rootView;

  public final EditText edtSmsCode;

  public final LinearLayout llBtnContainer;

  public final LinearLayout llPhoneArea;

  public final TextView tvNegative;

  public final TextView tvPhoneArea;

  public final TextView tvPositive;

  public final TextView tvSendSms;

  public final View vBtnDivider;

  private DialogLostCardBinding(LinearLayout rootView, EditText edtSmsCode,
      LinearLayout llBtnContainer, LinearLayout llPhoneArea,
      TextView tvNegative, TextView tvPhoneArea, TextView tvPositive,
      TextView tvSendSms, View vBtnDivider) {
    this.rootView = rootView;
    this.edtSmsCode = edtSmsCode;
    this.llBtnContainer = llBtnContainer;
    this.llPhoneArea = llPhoneArea;
    this.tvNegative = tvNegative;
    this.tvPhoneArea = tvPhoneArea;
    this.tvPositive = tvPositive;
    this.tvSendSms = tvSendSms;
    this.vBtnDivider = vBtnDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogLostCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLostCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The single-argument inflate always
    // passes null with false.
    View root = inflater.inflate(R.layout.dialog_lost_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLostCardBinding bind(View rootView) {
    // The id of the first missing child view ends up in "id" when the block is left early.
    int id;
    // The first absent view in this order is the one reported, and later views are not looked up.
    missingId: {
      id = R.ViewIds.edt_sms_code;
      EditText edtSmsCode = (EditText) b_2.a(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.ViewIds.ll_btn_container;
      LinearLayout llBtnContainer = (LinearLayout) b_2.a(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      // This is the root itself, cast with no lookup, so "id" is not updated and no missing-view
      // check applies. A non-LinearLayout root throws ClassCastException here.
      LinearLayout llPhoneArea = (LinearLayout) rootView;

      id = R.ViewIds.tv_negative;
      TextView tvNegative = (TextView) b_2.a(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.ViewIds.tv_phone_area;
      TextView tvPhoneArea = (TextView) b_2.a(rootView, id);
      if (tvPhoneArea == null) {
        break missingId;
      }

      id = R.ViewIds.tv_positive;
      TextView tvPositive = (TextView) b_2.a(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.ViewIds.tv_send_sms;
      TextView tvSendSms = (TextView) b_2.a(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.ViewIds.v_btn_divider;
      // No cast is applied, so whatever view carries this id is accepted as long as it exists.
      View vBtnDivider = b_2.a(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      return new DialogLostCardBinding((LinearLayout) rootView, edtSmsCode, llBtnContainer,
          llPhoneArea, tvNegative, tvPhoneArea, tvPositive, tvSendSms, vBtnDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

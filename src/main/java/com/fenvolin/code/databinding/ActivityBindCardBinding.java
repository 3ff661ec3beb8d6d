/*
 * Binds the card binding form layout, rooted in a LinearLayout, to nine typed fields: two
 * ConstraintLayout groups, two EditText inputs, an ImageView and four TextViews. Inflation from
 * R.layout.activity_bind_card hands the root to bind. bind looks up each child by ID in a fixed
 * order and throws on the first one that is missing. Only a fully resolved set reaches the private
 * constructor, so every field of a returned binding refers to a view of the inflated tree.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class ActivityBindCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPhoneArea;

  @NonNull
  public final ConstraintLayout clSmsCode;

  @NonNull
  public final EditText edtCardNo;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final ImageView ivOcr;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPhonePrompt;

  @NonNull
  public final TextView tvSendSms;

  /**
   * Private, so every instance comes from bind with all nine views found.
   */
  private ActivityBindCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPhoneArea, @NonNull ConstraintLayout clSmsCode,
      @NonNull EditText edtCardNo, @NonNull EditText edtSmsCode, @NonNull ImageView ivOcr,
      @NonNull TextView tvConfirm, @NonNull TextView tvPhoneNo, @NonNull TextView tvPhonePrompt,
      @NonNull TextView tvSendSms) {
    this.rootView = rootView;
    this.clPhoneArea = clPhoneArea;
    this.clSmsCode = clSmsCode;
    this.edtCardNo = edtCardNo;
    this.edtSmsCode = edtSmsCode;
    this.ivOcr = ivOcr;
    this.tvConfirm = tvConfirm;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPhonePrompt = tvPhonePrompt;
    this.tvSendSms = tvSendSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which means no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_bind_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of the labeled block skips the return and leaves id set to the ID that was not
    // found.
    missingId: {
      id = R.id.cl_phone_area;
      ConstraintLayout clPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneArea == null) {
        break missingId;
      }

      id = R.id.cl_sms_code;
      ConstraintLayout clSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (clSmsCode == null) {
        break missingId;
      }

      id = R.id.edt_card_no;
      EditText edtCardNo = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNo == null) {
        break missingId;
      }

      id = R.id.edt_sms_code;
      EditText edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_ocr;
      ImageView ivOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivOcr == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_phone_prompt;
      TextView tvPhonePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrompt == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // All nine lookups succeeded here, and the cast matches the LinearLayout root declared for
      // getRoot.
      return new ActivityBindCardBinding((LinearLayout) rootView, clPhoneArea, clSmsCode, edtCardNo,
          edtSmsCode, ivOcr, tvConfirm, tvPhoneNo, tvPhonePrompt, tvSendSms);
    }
    // Example: if cl_phone_area through iv_ocr are present but tv_confirm is not, the sixth check
    // breaks and the message ends in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_unbind_card layout: an EditText for the SMS
 * code, a close ImageView and six TextViews under a LinearLayout root. inflate creates the tree
 * from the layout and hands it to bind. bind resolves each view by ID in a fixed order and either
 * returns a fully populated binding or throws. The fields point at the inflated views themselves,
 * so text or listeners set through them act on the live dialog.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class DialogUnbindCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvTitle;

  private DialogUnbindCardBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSmsCode,
      @NonNull ImageView ivClose, @NonNull TextView tvBindTime, @NonNull TextView tvCardNo,
      @NonNull TextView tvConfirm, @NonNull TextView tvPhoneNo, @NonNull TextView tvSendSms,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtSmsCode = edtSmsCode;
    this.ivClose = ivClose;
    this.tvBindTime = tvBindTime;
    this.tvCardNo = tvCardNo;
    this.tvConfirm = tvConfirm;
    this.tvPhoneNo = tvPhoneNo;
    this.tvSendSms = tvSendSms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it,
    // and the root stays the returned view; adding happens below only on request.
    View root = inflater.inflate(R.layout.dialog_unbind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and only the first missing view is reported. For example,
    // if both tv_card_no and tv_title are absent, id is R.id.tv_card_no when the block is left, so
    // the message names tv_card_no.
    missingId: {
      id = R.id.edt_sms_code;
      EditText edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bind_time;
      TextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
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

      id = R.id.tv_send_sms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUnbindCardBinding((LinearLayout) rootView, edtSmsCode, ivClose, tvBindTime,
          tvCardNo, tvConfirm, tvPhoneNo, tvSendSms, tvTitle);
    }
    // The numeric ID is turned into its resource name so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_lost_card layout, with a LinearLayout root, to an EditText, two LinearLayouts,
 * four TextViews and a plain View. The two inflate methods both end in bind, which also accepts a
 * root that is already inflated. bind looks up seven children by id, stops at the first one it
 * cannot find, and reports it in a NullPointerException. It does not look up llPhoneArea: that
 * field is set to the root itself. The fields are final and set once in the constructor.
 */
package com.fenvolin.code.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.code.R;

public final class DialogLostCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText edtSmsCode;

  public final LinearLayout llBtnContainer;

  /**
   * Refers to the root view rather than a separate child, so llPhoneArea and getRoot() are the
   * same LinearLayout.
   */
  public final LinearLayout llPhoneArea;

  public final TextView tvNegative;

  public final TextView tvPhoneArea;

  public final TextView tvPositive;

  public final TextView tvSendSms;

  /**
   * Declared as a plain View, so whatever view type carries v_btn_divider in the layout is
   * accepted without a cast.
   */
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

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  public static DialogLostCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLostCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lost_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLostCardBinding bind(View rootView) {
    // The id of the first missing child view ends up in "id" when the block is left early.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: edt_sms_code
      // is checked first.
      id = R.id.edt_sms_code;
      EditText edtSmsCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      // Cast from the root, not found by id, so it cannot be null. If the root is not a
      // LinearLayout, this throws ClassCastException, but only after edt_sms_code and
      // ll_btn_container have been found.
      LinearLayout llPhoneArea = (LinearLayout) rootView;

      id = R.id.tv_negative;
      TextView tvNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_phone_area;
      TextView tvPhoneArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneArea == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView tvSendSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.v_btn_divider;
      // No cast is needed because findChildViewById already returns a View. A null result still
      // counts as missing.
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as llPhoneArea.
      return new DialogLostCardBinding((LinearLayout) rootView, edtSmsCode, llBtnContainer,
          llPhoneArea, tvNegative, tvPhoneArea, tvPositive, tvSendSms, vBtnDivider);
    }
    // The id here is the one set just before the failed lookup; for example, a layout missing only
    // v_btn_divider produces the resource name for R.id.v_btn_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

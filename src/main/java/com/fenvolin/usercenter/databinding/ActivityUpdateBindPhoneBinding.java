/*
 * Gives typed access to the views of the activity_update_bind_phone layout. inflate creates the
 * tree and passes its root to bind. bind checks eight child views by id in declaration order and
 * builds the binding only when all are found under a LinearLayout root. Fields are final and
 * public, so screen code reads them directly, while the root is reached through getRoot.
 */
package com.fenvolin.usercenter.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.usercenter.R;

public final class ActivityUpdateBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout llInputPhone;

  @NonNull
  public final LinearLayout llTextPhone;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private constructor whose arguments bind has already checked for null; each value is stored
   * once and never reassigned.
   */
  private ActivityUpdateBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull LinearLayout llInputPhone, @NonNull LinearLayout llTextPhone,
      @NonNull LinearLayout llVerifyCode, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.llInputPhone = llInputPhone;
    this.llTextPhone = llTextPhone;
    this.llVerifyCode = llVerifyCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the layout's own root, which bind
    // then searches.
    View root = inflater.inflate(R.layout.activity_update_bind_phone, parent, false);
    // A true flag with a null parent would fail at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any tree whose root is a LinearLayout holding all eight ids below it; the first id
   * not found ends the method with an exception.
   */
  @NonNull
  public static ActivityUpdateBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The block gives every null check a single exit, leading to the shared error code after it.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      // R.id.et_phone is an app-wide id constant that other layouts may reuse; the lookup searches
      // only below this rootView, so a same-named view in another tree is never picked up.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_input_phone;
      LinearLayout llInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (llInputPhone == null) {
        break missingId;
      }

      id = R.id.ll_text_phone;
      LinearLayout llTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (llTextPhone == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      // The view found here must be a TextView or a subclass; a view of another type under this id
      // makes the assignment throw ClassCastException instead of breaking to the missing-view
      // path.
      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast to LinearLayout throws if the root
      // has another type.
      return new ActivityUpdateBindPhoneBinding((LinearLayout) rootView, btnCheck, etPhone,
          etVerifyCode, llInputPhone, llTextPhone, llVerifyCode, tvGetVerifyCode, tvPhone);
    }
    // Only reached via break, with id set to the first constant that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the one missing view; later ids are never checked, so
    // fixing one miss can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_third_auth_bind_phone layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * fetches twelve child views by id in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. Every field is final and set once, so a binding
 * always refers to the one tree it was built from, and getRoot returns that tree's top view.
 */
package com.fenvolin.usercenter.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.usercenter.R;

public final class ActivityThirdAuthBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btVerifyCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final LinearLayout llLoginProtocol;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlVerifyCode;

  @NonNull
  public final TextView tvLoginDesc;

  @NonNull
  public final TextView tvLoginProtocol;

  @NonNull
  public final TextView tvLoginTitle;

  private ActivityThirdAuthBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btVerifyCode, @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivCheck, @NonNull ImageView ivPhone, @NonNull ImageView ivVerifyCode,
      @NonNull LinearLayout llLoginProtocol, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlVerifyCode, @NonNull TextView tvLoginDesc,
      @NonNull TextView tvLoginProtocol, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.btVerifyCode = btVerifyCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivCheck = ivCheck;
    this.ivPhone = ivPhone;
    this.ivVerifyCode = ivVerifyCode;
    this.llLoginProtocol = llLoginProtocol;
    this.rlPhone = rlPhone;
    this.rlVerifyCode = rlVerifyCode;
    this.tvLoginDesc = tvLoginDesc;
    this.tvLoginProtocol = tvLoginProtocol;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so the
   * root element's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityThirdAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the new root itself rather than the
    // parent; the parent is still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_third_auth_bind_phone, parent, false);
    // Attaching is done by hand after inflating, so a caller passing true must also pass a
    // non-null parent or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a missing view makes inflate throw as well.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a ConstraintLayout and it holds
   * every required id below it.
   */
  @NonNull
  public static ActivityThirdAuthBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block straight to the error code after it; only
    // a run in which all lookups succeed reaches the return inside.
    missingId: {
      // Lookups stop at the first miss, so only one id is ever reported: if bt_verify_code is
      // found but et_phone is not, id still holds R.id.et_phone at the break, and the message
      // carries et_phone's resource name.
      id = R.id.bt_verify_code;
      Button btVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btVerifyCode == null) {
        break missingId;
      }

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

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_verify_code;
      ImageView ivVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_login_protocol;
      LinearLayout llLoginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llLoginProtocol == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_verify_code;
      RelativeLayout rlVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_login_desc;
      TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_protocol;
      TextView tvLoginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginProtocol == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityThirdAuthBindPhoneBinding((ConstraintLayout) rootView, btVerifyCode,
          etPhone, etVerifyCode, ivCheck, ivPhone, ivVerifyCode, llLoginProtocol, rlPhone,
          rlVerifyCode, tvLoginDesc, tvLoginProtocol, tvLoginTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never get a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the activity_login layout, whose root must be a ConstraintLayout, to fifteen final view
 * references: one Button, two EditTexts, five ImageViews, one LinearLayout, two RelativeLayouts
 * and four TextViews. Both inflate overloads inflate the layout and hand its root to bind, and
 * bind can also take a root inflated elsewhere. bind resolves every ID before the private
 * constructor runs, so an instance exists only when all fifteen views were found and none of its
 * fields is null. The instance keeps no state beyond these references, and getRoot returns the
 * ConstraintLayout that callers display or attach.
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

public final class ActivityLoginBinding implements ViewBinding {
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
  public final ImageView loginByAlipay;

  @NonNull
  public final ImageView loginByWechat;

  @NonNull
  public final TextView otherLoginWay;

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

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btVerifyCode,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPhone, @NonNull ImageView ivVerifyCode,
      @NonNull LinearLayout llLoginProtocol, @NonNull ImageView loginByAlipay,
      @NonNull ImageView loginByWechat, @NonNull TextView otherLoginWay,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlVerifyCode,
      @NonNull TextView tvLoginDesc, @NonNull TextView tvLoginProtocol,
      @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.btVerifyCode = btVerifyCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivCheck = ivCheck;
    this.ivPhone = ivPhone;
    this.ivVerifyCode = ivVerifyCode;
    this.llLoginProtocol = llLoginProtocol;
    this.loginByAlipay = loginByAlipay;
    this.loginByWechat = loginByWechat;
    this.otherLoginWay = otherLoginWay;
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

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into layout params, and the view
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because inflate with attach set
    // returns the parent instead of the layout root; attachToParent set with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, so when several views are missing only
      // the first in this order is reported; bt_verify_code is checked first.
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

      id = R.id.login_by_alipay;
      ImageView loginByAlipay = ViewBindings.findChildViewById(rootView, id);
      if (loginByAlipay == null) {
        break missingId;
      }

      id = R.id.login_by_wechat;
      ImageView loginByWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginByWechat == null) {
        break missingId;
      }

      id = R.id.other_login_way;
      TextView otherLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginWay == null) {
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

      // Arguments follow the constructor's alphabetical parameter order; with five ImageViews and
      // four TextViews among them, swapping two of the same type would still compile and bind the
      // wrong views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btVerifyCode, etPhone,
          etVerifyCode, ivCheck, ivPhone, ivVerifyCode, llLoginProtocol, loginByAlipay, loginByWechat,
          otherLoginWay, rlPhone, rlVerifyCode, tvLoginDesc, tvLoginProtocol, tvLoginTitle);
    }
    // id is the one whose lookup just failed, for example R.id.login_by_wechat when only that view
    // is absent; getResourceName turns it into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

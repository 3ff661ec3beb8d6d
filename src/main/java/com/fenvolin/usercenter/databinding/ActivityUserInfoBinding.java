/*
 * Gives typed access to the views of the activity_user_info layout. Its root is a
 * ConstraintLayout, and it holds thirteen child views: a save button, a nickname field, an
 * RCImageView, four LinearLayouts, three RadioButtons with their RadioGroup, and two text views.
 * inflate builds the tree and hands it to bind, which looks each view up by id, stops at the first
 * one missing, and otherwise passes them all to the private constructor. The binding keeps final
 * references to that single tree.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.common.widget.roundcorner.RCImageView;
import com.fenvolin.usercenter.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etNickName;

  /**
   * Declared with the RCImageView type from the common widget package rather than ImageView, so
   * the view under iv_avatar must be that class or a subclass.
   */
  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final LinearLayout llCertInfo;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbSecret;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvBindingStatus;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind reaches this, once each argument has passed its null check.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSave,
      @NonNull EditText etNickName, @NonNull RCImageView ivAvatar,
      @NonNull LinearLayout llCertInfo, @NonNull LinearLayout llNickName,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSex, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbSecret, @NonNull RadioButton rbWoman, @NonNull RadioGroup rgSex,
      @NonNull TextView tvBindingStatus, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
    this.llCertInfo = llCertInfo;
    this.llNickName = llNickName;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.rbMan = rbMan;
    this.rbSecret = rbSecret;
    this.rbWoman = rbWoman;
    this.rgSex = rgSex;
    this.tvBindingStatus = tvBindingStatus;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns this layout's root; if a parent is given, it only
    // supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing all thirteen ids below it; the first id missing
   * in lookup order is reported.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed check breaks out of this block to the shared error code; a complete pass returns
    // from inside it.
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup adopts the declared type, so a view under iv_avatar that is not an
      // RCImageView throws ClassCastException here rather than reporting a missing id.
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cert_info;
      LinearLayout llCertInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCertInfo == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      // Each radio button is looked up by its own id, independent of the RadioGroup fetched after
      // them; lookup order follows the fields, not the nesting in the layout.
      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_secret;
      RadioButton rbSecret = ViewBindings.findChildViewById(rootView, id);
      if (rbSecret == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      // The group is required as well, so a layout whose buttons exist but whose group id is gone
      // still fails the bind, naming rg_sex.
      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_binding_status;
      TextView tvBindingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All thirteen views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, btSave, etNickName, ivAvatar,
          llCertInfo, llNickName, llPhone, llSex, rbMan, rbSecret, rbWoman, rgSex, tvBindingStatus,
          tvPhone);
    }
    // id holds the constant of the failed lookup, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException with the name of the first missing view; lookups after it were never
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

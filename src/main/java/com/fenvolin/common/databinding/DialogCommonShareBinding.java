/*
 * Wraps the tree inflated from R.layout.dialog_common_share: a ConstraintLayout root holding four
 * ImageView children, five TextView children and one plain View, each required. inflate creates
 * the tree and hands it to bind, which resolves the children by id in a fixed order. bind stops at
 * the first absent child and throws with its resource name; otherwise it builds the binding.
 * layoutShare is not looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.common.R;

public final class DialogCommonShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivMoment;

  @NonNull
  public final ImageView ivSaveImage;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Same object as rootView, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutShare;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so instances come only from bind, after each of the ten looked-up children has been
   * found.
   */
  private DialogCommonShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivMoment, @NonNull ImageView ivSaveImage,
      @NonNull ImageView ivWechat, @NonNull ConstraintLayout layoutShare, @NonNull View line,
      @NonNull TextView tvAlipay, @NonNull TextView tvCancel, @NonNull TextView tvMoment,
      @NonNull TextView tvSaveImage, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivMoment = ivMoment;
    this.ivSaveImage = ivSaveImage;
    this.ivWechat = ivWechat;
    this.layoutShare = layoutShare;
    this.line = line;
    this.tvAlipay = tvAlipay;
    this.tvCancel = tvCancel;
    this.tvMoment = tvMoment;
    this.tvSaveImage = tvSaveImage;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // id is reassigned before each lookup, so the code after the block reports the one that
    // failed. Example: if every view exists except tv_cancel, six lookups succeed (iv_alipay
    // through tv_alipay), id is R.id.tv_cancel when the break happens, and tv_moment onward are
    // never searched.
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_moment;
      ImageView ivMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivMoment == null) {
        break missingId;
      }

      id = R.id.iv_save_image;
      ImageView ivSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveImage == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root of another type passes the first four
      // lookups and then throws ClassCastException here, before line and the TextViews are
      // checked.
      ConstraintLayout layoutShare = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      return new DialogCommonShareBinding((ConstraintLayout) rootView, ivAlipay, ivMoment,
          ivSaveImage, ivWechat, layoutShare, line, tvAlipay, tvCancel, tvMoment, tvSaveImage,
          tvWechat);
    }
    // The message carries the full resource name of the first missing id, so only one absent view
    // is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

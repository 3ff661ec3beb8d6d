/*
 * Gives typed access to the views of the dialog_binding_cert layout, whose root is a LinearLayout.
 * inflate creates the tree and defers to bind. bind finds six child views by id, two of them
 * AppCompatEditText fields, and builds the binding only when every one is present. The references
 * are final, tying the binding to that one tree.
 */
package com.fenvolin.usercenter.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.fenvolin.usercenter.R;

public final class DialogBindingCertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final AppCompatEditText etCertName;

  @NonNull
  public final AppCompatEditText etCertNo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so construction happens only in bind after every view has passed its null check.
   */
  private DialogBindingCertBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull AppCompatEditText etCertName, @NonNull AppCompatEditText etCertNo,
      @NonNull ImageView ivClose, @NonNull TextView tvPrompt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etCertName = etCertName;
    this.etCertNo = etCertNo;
    this.ivClose = ivClose;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindingCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindingCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is this layout's root, which bind searches
    // for its ids.
    View root = inflater.inflate(R.layout.dialog_binding_cert, parent, false);
    // Manual attach; a null parent with attachToParent true would fail at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout with all six ids below it; otherwise an exception is thrown.
   */
  @NonNull
  public static DialogBindingCertBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the shared error code after the block; only a full pass returns.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_cert_name;
      // Declared as AppCompatEditText, so a plain EditText under et_cert_name throws
      // ClassCastException on assignment rather than being reported as missing.
      AppCompatEditText etCertName = ViewBindings.findChildViewById(rootView, id);
      if (etCertName == null) {
        break missingId;
      }

      id = R.id.et_cert_no;
      AppCompatEditText etCertNo = ViewBindings.findChildViewById(rootView, id);
      if (etCertNo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogBindingCertBinding((LinearLayout) rootView, btnBind, etCertName, etCertNo,
          ivClose, tvPrompt, tvTitle);
    }
    // Reached only after a break, with id still set to the first constant whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only that first missing view, since later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the activity_nick_name layout, whose root must be a LinearLayout, to seven final view
 * references, among them the et_name EditText, the tv_save TextView and the ll_top_bar
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind, which resolves
 * every ID before the private constructor runs, so a returned instance holds no null view; getRoot
 * returns the LinearLayout root.
 */
package com.fenvolin.usercenter.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.usercenter.R;

public final class ActivityNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBarPalcehoder;

  private ActivityNickNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull ImageView ivClean, @NonNull LinearLayout llTopBar,
      @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull View vStatusBarPalcehoder) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.llTopBar = llTopBar;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vStatusBarPalcehoder = vStatusBarPalcehoder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, since it would then return parent rather than the layout root
    // that bind reads; parent only shapes the root's layout params here, and addView attaches it,
    // needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNickNameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookup order matters only for the error: with both et_name and tv_title missing, the
      // exception names et_name, the first checked.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar_palcehoder;
      View vStatusBarPalcehoder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarPalcehoder == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all seven lookups, so a root of another type fails
      // with ClassCastException instead of a missing-view message.
      return new ActivityNickNameBinding((LinearLayout) rootView, etName, ivBack, ivClean, llTopBar,
          tvSave, tvTitle, vStatusBarPalcehoder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree inflated from R.layout.dialog_common_alert and holds typed references to its
 * nine required child views plus the root. Instances come only from bind, which both inflate
 * overloads call after inflating. bind resolves every child by id and fails fast with the first
 * missing id, so a caller that receives an object can use every field without null checks. The
 * references are final and set at construction, so the binding stays tied to one inflated tree.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.common.R;
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout;

public final class DialogCommonAlertBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as RCRelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final FrameLayout frCustomContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBtnDivider;

  @NonNull
  public final View vBtnLine;

  private DialogCommonAlertBinding(@NonNull RCRelativeLayout rootView,
      @NonNull FrameLayout frCustomContainer, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBtnContainer, @NonNull TextView tvContent,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvTitle,
      @NonNull View vBtnDivider, @NonNull View vBtnLine) {
    this.rootView = rootView;
    this.frCustomContainer = frCustomContainer;
    this.ivIcon = ivIcon;
    this.llBtnContainer = llBtnContainer;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.vBtnDivider = vBtnDivider;
    this.vBtnLine = vBtnLine;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the view is inflated with no parent, so its root
   * layout params are not resolved against any container.
   */
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so the root's layout params can be built from it;
   * attaching is always done separately below. If attachToParent is true, parent must be non-null,
   * otherwise addView is called on null and throws NullPointerException.
   */
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout; any other view fails either the id lookups or
   * the final cast.
   */
  @NonNull
  public static DialogCommonAlertBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // Lookups run in field order and id always holds the id being checked, so after a break it
    // names exactly the first missing view and later views are not checked. Example: if iv_icon is
    // absent, frCustomContainer is found, id becomes R.id.iv_icon, the lookup returns null, and
    // the message names iv_icon.
    missingId: {
      id = R.id.fr_custom_container;
      FrameLayout frCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (frCustomContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_btn_divider;
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      id = R.id.v_btn_line;
      View vBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (vBtnLine == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed, so a root that is not an
      // RCRelativeLayout throws ClassCastException here rather than the missing-view exception.
      return new DialogCommonAlertBinding((RCRelativeLayout) rootView, frCustomContainer, ivIcon,
          llBtnContainer, tvContent, tvNegative, tvPositive, tvTitle, vBtnDivider, vBtnLine);
    }
    // getResourceName gives the full "package:type/entry" form of the id, so the message
    // identifies which view of the layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

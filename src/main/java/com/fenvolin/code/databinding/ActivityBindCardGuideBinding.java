/*
 * Binds the bind-card guide layout, rooted in a ConstraintLayout, to two ImageViews and a
 * TextView. Inflation from R.layout.activity_bind_card_guide ends in bind. bind resolves
 * background, iv_guide and tv_confirm by ID and throws, naming the first one that is missing, so a
 * returned binding has all three set.
 */
package com.fenvolin.code.databinding;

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

import com.fenvolin.code.R;

public final class ActivityBindCardGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private. bind is the only caller, and it calls only after all three lookups succeed.
   */
  private ActivityBindCardGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView ivGuide, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.background = background;
    this.ivGuide = ivGuide;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the layout root rather than parent, and
    // that root is passed to bind.
    View root = inflater.inflate(R.layout.activity_bind_card_guide, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCardGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id tracks the lookup in progress, so the error path knows which view was absent.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityBindCardGuideBinding((ConstraintLayout) rootView, background, ivGuide,
          tvConfirm);
    }
    // Example: if background is found but iv_guide is not, id is R.id.iv_guide and the message
    // ends in id/iv_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

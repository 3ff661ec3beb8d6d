/*
 * Gives typed references to the two child views of the layout_guide_view layout, an ImageView and
 * a plain View, under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind, which finds both children and only then builds the binding.
 */
package com.fenvolin.bicycle.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.bicycle.R;

public final class LayoutGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideDialog;

  /**
   * Typed only as View, so this binding offers just the base View API on it.
   */
  @NonNull
  public final View vIKnow;

  private LayoutGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideDialog, @NonNull View vIKnow) {
    this.rootView = rootView;
    this.ivGuideDialog = ivGuideDialog;
    this.vIKnow = vIKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done by the addView call
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideViewBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // A failed lookup breaks to the throw with id holding that ID; iv_guide_dialog is checked
    // first, so it is named whenever it is missing.
    missingId: {
      id = R.id.iv_guide_dialog;
      ImageView ivGuideDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideDialog == null) {
        break missingId;
      }

      id = R.id.v_i_know;
      View vIKnow = ViewBindings.findChildViewById(rootView, id);
      if (vIKnow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutGuideViewBinding((ConstraintLayout) rootView, ivGuideDialog, vIKnow);
    }
    // A missing v_i_know, for example, gives a message ending in id/v_i_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five ImageViews of the item_guide_page layout, under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and hand the root to bind.
 * bind finds the three point images, the confirm image and the main guide image by id. It then
 * passes them to the private constructor. If any child is absent, bind throws instead of
 * returning, so a returned binding never holds a null view.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.taiyuanAndroid0351.R;

public final class ItemGuidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guidePoint1;

  @NonNull
  public final ImageView guidePoint2;

  @NonNull
  public final ImageView guidePoint3;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivGuide;

  private ItemGuidePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView guidePoint1,
      @NonNull ImageView guidePoint2, @NonNull ImageView guidePoint3,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.guidePoint1 = guidePoint1;
    this.guidePoint2 = guidePoint2;
    this.guidePoint3 = guidePoint3;
    this.ivConfirm = ivConfirm;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that need a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated view itself, not the parent; adding
    // to the parent happens afterwards, and that step dereferences parent, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The five ids are checked in sequence, each written to id before its lookup, so a break
    // leaves id on the first view that was not found; for example, a missing guide_point_2 is
    // reported even if iv_confirm is also missing.
    missingId: {
      id = R.id.guide_point_1;
      ImageView guidePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (guidePoint1 == null) {
        break missingId;
      }

      id = R.id.guide_point_2;
      ImageView guidePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (guidePoint2 == null) {
        break missingId;
      }

      id = R.id.guide_point_3;
      ImageView guidePoint3 = ViewBindings.findChildViewById(rootView, id);
      if (guidePoint3 == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root of another class fails
      // here with a ClassCastException, not with the missing-view message.
      return new ItemGuidePageBinding((ConstraintLayout) rootView, guidePoint1, guidePoint2,
          guidePoint3, ivConfirm, ivGuide);
    }
    // Only a failed lookup reaches this line, because a full match returns from inside the
    // labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Defines the view binding for activity_translucent, which has no id'd children, so the binding
 * only wraps its ConstraintLayout root. inflate inflates detached, attaches to parent only on
 * request, then hands the root to bind.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.R;

public final class ActivityTranslucentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTranslucentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_translucent, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslucentBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup exists here to fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ActivityTranslucentBinding((ConstraintLayout) rootView);
  }
}

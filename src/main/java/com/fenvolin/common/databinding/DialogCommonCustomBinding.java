/*
 * Wraps R.layout.dialog_common_custom, whose root is itself the container. bind casts the root to
 * FrameLayout and stores it as both rootView and frContainer, so the two fields always refer to
 * the same object and no child lookup is made.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.R;

public final class DialogCommonCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  private DialogCommonCustomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frContainer) {
    this.rootView = rootView;
    this.frContainer = frContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCustomBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument. Without this check, the cast below would
    // let null through and the binding would hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frContainer = (FrameLayout) rootView;
    return new DialogCommonCustomBinding((FrameLayout) rootView, frContainer);
  }
}

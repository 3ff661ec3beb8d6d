/*
 * Wraps the bind-card footer layout, which has no child views to look up: bind only checks the
 * root for null and casts it to LinearLayout, and getRoot returns it.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;

public final class LayoutBindCardFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBindCardFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindCardFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the footer is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindCardFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_bind_card_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindCardFooterViewBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, and casting null succeeds, so without this check a null
    // root would be stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBindCardFooterViewBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the empty-state layout layout_empty_bind_view. inflate creates it, and bind finds the
 * tv_bind and tv_prompt TextViews and keeps them with the LinearLayout root. Both inflate
 * overloads end in bind, so a missing child fails at inflation time rather than when a field is
 * first used.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class LayoutEmptyBindViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvPrompt;

  private LayoutEmptyBindViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBind,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.tvBind = tvBind;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBindViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the view is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_bind_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBindViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // tv_bind is checked before tv_prompt, so when both are missing the message names tv_bind
    // only.
    missingId: {
      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws a ClassCastException
      // rather than the missing-view error.
      return new LayoutEmptyBindViewBinding((LinearLayout) rootView, tvBind, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

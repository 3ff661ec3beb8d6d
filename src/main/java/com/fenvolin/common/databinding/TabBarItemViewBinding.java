/*
 * Wraps the tab bar item layout: a ConstraintLayout root with an icon and a tab name. inflate
 * builds the view tree and bind resolves each child by ID. bind fails fast with the resource name
 * of the first view not found, so callers receive a binding whose fields are all set.
 */
package com.fenvolin.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.common.R;

/**
 * A view binding class for the layout file R.layout.tab_bar_item_view.
 */
public final class TabBarItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIconNormal;

  @NonNull
  public final TextView tvTabName;

  private TabBarItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivIconNormal,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIconNormal = ivIconNormal;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to {@code root} if {@code attachToRoot} is true, and binds its views.
   */
  @NonNull
  public static TabBarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets layout parameters come from the parent while attachToRoot stays false, so
    // the item view, not the parent, goes to bind. The item is attached afterwards when asked.
    View view = inflater.inflate(R.layout.tab_bar_item_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TabBarItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block by break keeps the ID of the missing
    // view.
    missingId: {
      // clRoot is the root view itself cast, so it and getRoot return the same object, and no
      // lookup can fail for it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon_normal;
      ImageView ivIconNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNormal == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new TabBarItemViewBinding((ConstraintLayout) rootView, clRoot, ivIconNormal, tvTabName);
    }
    // Reached only through a break, after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the four child views of the layout_marker_item layout under a
 * LinearLayout root, among them a nested LinearLayout and two TextViews. Either inflate overload
 * builds the tree and hands its root to bind, or bind is called on a root inflated elsewhere; bind
 * looks up each child in turn and calls the private constructor only when all four are found.
 */
package com.fenvolin.bicycle.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.bicycle.R;

public final class LayoutMarkerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so every instance has passed bind's checks; it only stores the references.
   */
  private LayoutMarkerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMarker,
      @NonNull LinearLayout llTitle, @NonNull TextView tvDistance, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMarker = ivMarker;
    this.llTitle = llTitle;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given, so the parent only supplies layout
    // params; the addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_marker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // A null lookup breaks out to the throw with id left on the ID that failed; iv_marker is
    // checked first, so if it and tv_time are both missing, iv_marker is the one reported.
    missingId: {
      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new LayoutMarkerItemBinding((LinearLayout) rootView, ivMarker, llTitle, tvDistance,
          tvTime);
    }
    // For example, a missing tv_distance gives a message ending in id/tv_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

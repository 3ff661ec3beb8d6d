/*
 * Wraps the tree inflated from R.layout.dialog_simple_select: a ConstraintLayout root containing
 * an RCRelativeLayout container, a RecyclerView, two TextViews and two divider Views. The inflate
 * overloads build the tree and hand it to bind. bind finds all six children by id in field order
 * and builds the binding, or throws naming the first id that is absent. The binding holds only
 * references; adapters, layout managers and click handling for rvItems and the text views are left
 * to the caller.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.common.R;
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout;

public final class DialogSimpleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ViewBindings.findChildViewById returns a generic type, so its result is cast implicitly at the
   * assignment in bind. A view of another class under rl_container would fail there with
   * ClassCastException.
   */
  @NonNull
  public final RCRelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerBottom;

  private DialogSimpleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCRelativeLayout rlContainer, @NonNull RecyclerView rvItems,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull View vDividerBottom) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rvItems = rvItems;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDividerBottom = vDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // rl_container is checked first. For example, if only v_divider_bottom is missing, five
    // lookups succeed before the message names v_divider_bottom.
    missingId: {
      id = R.id.rl_container;
      RCRelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogSimpleSelectBinding((ConstraintLayout) rootView, rlContainer, rvItems,
          tvCancel, tvTitle, vDivider, vDividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

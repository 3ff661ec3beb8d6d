/*
 * Gives typed references to the five child views of the dialog_set_pay_channel layout, among them
 * a RecyclerView, under a ConstraintLayout root. Either inflate overload builds the tree and hands
 * its root to bind, or bind is called directly on an inflated root; bind looks up every child and
 * only then calls the private constructor, so a returned binding never holds a null view.
 */
package com.fenvolin.bicycle.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.bicycle.R;

public final class DialogSetPayChannelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element has
   * to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * This class sets no adapter or layout manager on the list; it only hands over the reference.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private DialogSetPayChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvItems,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rvItems = rvItems;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching happens in the
    // addView call below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPayChannelBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // A null lookup breaks to the throw with id naming the view that failed; if several are
    // missing, the earliest in this order (rl_container first) is the one reported.
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // The cast to ConstraintLayout throws ClassCastException if the root passed to bind has
      // another type.
      return new DialogSetPayChannelBinding((ConstraintLayout) rootView, rlContainer, rvItems,
          tvConfirm, tvTitle, vDivider);
    }
    // For example, a missing v_divider produces a message ending in id/v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

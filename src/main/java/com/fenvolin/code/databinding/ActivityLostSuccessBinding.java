/*
 * Binds the activity_lost_success layout, with a LinearLayout root, to one ImageView and four
 * TextViews held in final fields. Callers get an instance through inflate, which hands the new
 * root to bind, or by calling bind on a root they already have. bind finds the five children in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. No other
 * state is kept.
 */
package com.fenvolin.code.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.code.R;

public final class ActivityLostSuccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivLostStatus;

  public final TextView tvBack;

  public final TextView tvContinue;

  public final TextView tvLostPrompt;

  public final TextView tvLostStatus;

  private ActivityLostSuccessBinding(LinearLayout rootView,
      ImageView ivLostStatus, TextView tvBack, TextView tvContinue,
      TextView tvLostPrompt, TextView tvLostStatus) {
    this.rootView = rootView;
    this.ivLostStatus = ivLostStatus;
    this.tvBack = tvBack;
    this.tvContinue = tvContinue;
    this.tvLostPrompt = tvLostPrompt;
    this.tvLostStatus = tvLostStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached.
   */
  public static ActivityLostSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLostSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes the root's layout params, and addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lost_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLostSuccessBinding bind(View rootView) {
    // The id of the first missing child view ends up in "id" when the block is left early.
    int id;
    missingId: {
      // The ImageView is checked first, so a layout lacking both iv_lost_status and tv_back is
      // reported as missing iv_lost_status.
      id = R.id.iv_lost_status;
      ImageView ivLostStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLostStatus == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_lost_prompt;
      TextView tvLostPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostPrompt == null) {
        break missingId;
      }

      id = R.id.tv_lost_status;
      TextView tvLostStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostStatus == null) {
        break missingId;
      }

      // Every field passed here came from a successful lookup, so none is null; the root cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityLostSuccessBinding((LinearLayout) rootView, ivLostStatus, tvBack,
          tvContinue, tvLostPrompt, tvLostStatus);
    }
    // The id is the one assigned just before the failed lookup, for example R.id.tv_lost_status,
    // and it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_lost_card_list layout, with a LinearLayout root, to a RecyclerView and two
 * TextViews. Both inflate methods end in bind, which finds each child by id in declaration order.
 * If any child is missing, bind throws a NullPointerException naming it instead of returning a
 * partial binding. The references are final and never change after construction.
 */
package com.fenvolin.code.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.code.R;

public final class ActivityLostCardListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvEvents;

  public final TextView tvLostConfirm;

  public final TextView tvPrompt;

  private ActivityLostCardListBinding(LinearLayout rootView,
      RecyclerView rvEvents, TextView tvLostConfirm, TextView tvPrompt) {
    this.rootView = rootView;
    this.rvEvents = rvEvents;
    this.tvLostConfirm = tvLostConfirm;
    this.tvPrompt = tvPrompt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent; the caller attaches getRoot() where it needs it.
   */
  public static ActivityLostCardListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLostCardListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens through addView, which fails on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lost_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLostCardListBinding bind(View rootView) {
    // The id of the first missing child view ends up in "id" when the block is left early.
    int id;
    missingId: {
      id = R.id.rv_events;
      RecyclerView rvEvents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      // If rv_events is present but tv_lost_confirm is missing, the block exits here, and the
      // error names tv_lost_confirm even when tv_prompt is missing as well.
      id = R.id.tv_lost_confirm;
      TextView tvLostConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostConfirm == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException at this cast.
      return new ActivityLostCardListBinding((LinearLayout) rootView, rvEvents, tvLostConfirm,
          tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_lost_card layout, with a LinearLayout root, a RecyclerView and three
 * TextViews, as final typed fields. Callers obtain an instance from inflate, which delegates to
 * bind, or from bind on an existing root. bind checks the children in the order rv_events,
 * tv_card_status_prompt, tv_confirm, tv_confirm_lost. On the first one that is not found, it
 * throws a NullPointerException that names it.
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

public final class ActivityLostCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvEvents;

  public final TextView tvCardStatusPrompt;

  public final TextView tvConfirm;

  public final TextView tvConfirmLost;

  private ActivityLostCardBinding(LinearLayout rootView, RecyclerView rvEvents,
      TextView tvCardStatusPrompt, TextView tvConfirm,
      TextView tvConfirmLost) {
    this.rootView = rootView;
    this.rvEvents = rvEvents;
    this.tvCardStatusPrompt = tvCardStatusPrompt;
    this.tvConfirm = tvConfirm;
    this.tvConfirmLost = tvConfirmLost;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and without attaching; the root's layout
   * params then come only from the layout file.
   */
  public static ActivityLostCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLostCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed on, and parent must not be null
    // when it is true.
    View root = inflater.inflate(R.layout.activity_lost_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLostCardBinding bind(View rootView) {
    // The id of the first missing child view ends up in "id" when the block is left early.
    int id;
    missingId: {
      id = R.id.rv_events;
      // The cast to RecyclerView throws ClassCastException if a view with this id exists but is of
      // another type.
      RecyclerView rvEvents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.tv_card_status_prompt;
      TextView tvCardStatusPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatusPrompt == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_lost;
      TextView tvConfirmLost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLost == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ActivityLostCardBinding((LinearLayout) rootView, rvEvents, tvCardStatusPrompt,
          tvConfirm, tvConfirmLost);
    }
    // Turns the stored int id into its resource name, such as com.fenvolin.code:id/tv_confirm, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

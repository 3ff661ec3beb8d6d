/*
 * Binds the activity_lost_card_record layout, with a LinearLayout root, to its single RecyclerView
 * child. inflate leads to bind, which finds rv_record by id and throws a NullPointerException
 * naming it when it is absent.
 */
package com.fenvolin.code.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.code.R;

public final class ActivityLostCardRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvRecord;

  private ActivityLostCardRecordBinding(LinearLayout rootView,
      RecyclerView rvRecord) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and does not attach.
   */
  public static ActivityLostCardRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLostCardRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment, when asked for, is done by addView below, so a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.activity_lost_card_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLostCardRecordBinding bind(View rootView) {
    // The id of the first missing child view ends up in "id" when the block is left early.
    int id;
    missingId: {
      id = R.id.rv_record;
      // With only one child to find, any early exit always reports rv_record.
      RecyclerView rvRecord = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLostCardRecordBinding((LinearLayout) rootView, rvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

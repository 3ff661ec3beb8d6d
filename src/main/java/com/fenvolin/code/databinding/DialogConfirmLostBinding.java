/*
 * Binds the dialog_confirm_lost layout, whose root is a LinearLayout, to seven TextView children
 * held in final fields. Both inflate methods hand the new root to bind. bind finds each child by
 * id in a fixed order, tv_card_type first and tv_prompt last. The object is built only when all
 * seven are found; otherwise bind throws a NullPointerException naming the first missing id.
 * Because each field is filled from a successful lookup, code that receives an instance can use
 * every field without null checks.
 */
package com.fenvolin.code.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.code.R;

public final class DialogConfirmLostBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCardType;

  public final TextView tvContent;

  public final TextView tvNegative;

  public final TextView tvOddFareLastTime;

  public final TextView tvOutId;

  public final TextView tvPositive;

  public final TextView tvPrompt;

  private DialogConfirmLostBinding(LinearLayout rootView, TextView tvCardType,
      TextView tvContent, TextView tvNegative,
      TextView tvOddFareLastTime, TextView tvOutId,
      TextView tvPositive, TextView tvPrompt) {
    this.rootView = rootView;
    this.tvCardType = tvCardType;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvOddFareLastTime = tvOddFareLastTime;
    this.tvOutId = tvOutId;
    this.tvPositive = tvPositive;
    this.tvPrompt = tvPrompt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; a caller that shows the root elsewhere has to set it
   * on that container itself.
   */
  public static DialogConfirmLostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogConfirmLostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third inflate argument is always false here. When attachToParent is true, the root is
    // added below with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConfirmLostBinding bind(View rootView) {
    // The id of the first missing child view ends up in "id" when the block is left early.
    int id;
    missingId: {
      // The cast to TextView throws ClassCastException if the view with this id is of another
      // type.
      id = R.id.tv_card_type;
      TextView tvCardType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      // If the first three children exist but tv_odd_fare_last_time does not, the block is left
      // here and the later ids are never checked.
      id = R.id.tv_odd_fare_last_time;
      TextView tvOddFareLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOddFareLastTime == null) {
        break missingId;
      }

      id = R.id.tv_out_id;
      TextView tvOutId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutId == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root must be a LinearLayout for
      // this cast to succeed.
      return new DialogConfirmLostBinding((LinearLayout) rootView, tvCardType, tvContent,
          tvNegative, tvOddFareLastTime, tvOutId, tvPositive, tvPrompt);
    }
    // getResourceName gives the id's full name, such as com.fenvolin.code:id/tv_positive, so the
    // error points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the card-info list item layout. inflate builds the view tree from
 * R.layout.item_bind_card_info and hands its root to bind. bind looks up the five required child
 * views and keeps them as public final fields beside the ConstraintLayout root. Calling either
 * inflate overload, or calling bind on an already inflated root, yields a ready object whose
 * fields are never looked up again.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;
import com.fenvolin.common.widget.roundcorner.RCImageView;

public final class ItemBindCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView bgCardInfo;

  @NonNull
  public final LinearLayout llUnbind;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvUnbind;

  private ItemBindCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView bgCardInfo,
      @NonNull LinearLayout llUnbind, @NonNull TextView tvBindTime, @NonNull TextView tvCardNo,
      @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.bgCardInfo = bgCardInfo;
    this.llUnbind = llUnbind;
    this.tvBindTime = tvBindTime;
    this.tvCardNo = tvCardNo;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done by hand just below; a
    // true attachToParent therefore needs a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_bind_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindCardInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null leaves the block. For example, if tv_card_no
    // and tv_unbind are both absent, only tv_card_no is named in the exception, and tv_unbind is
    // reported on a later run.
    missingId: {
      id = R.id.bg_card_info;
      RCImageView bgCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgCardInfo == null) {
        break missingId;
      }

      id = R.id.ll_unbind;
      LinearLayout llUnbind = ViewBindings.findChildViewById(rootView, id);
      if (llUnbind == null) {
        break missingId;
      }

      id = R.id.tv_bind_time;
      TextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      return new ItemBindCardInfoBinding((ConstraintLayout) rootView, bgCardInfo, llUnbind,
          tvBindTime, tvCardNo, tvUnbind);
    }
    // Reached only through a break, so id still holds the resource of the view that was not found,
    // and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_bind_card layout, whose root is a ConstraintLayout, to three ImageViews and five
 * TextViews found by ID. inflate creates the tree from the layout and passes it to bind. bind
 * searches for each view in a fixed order and stops at the first one that is missing, throwing an
 * exception that names its ID. Instances are built only from fully resolved views, so every public
 * field is non-null after a successful bind.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class ItemBindCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivLostSuccess;

  @NonNull
  public final TextView tagBindTime;

  @NonNull
  public final TextView tagCardNo;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNo;

  /**
   * Private and called only from bind, once all eight lookups have returned views.
   */
  private ItemBindCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCardType,
      @NonNull ImageView ivChecked, @NonNull ImageView ivLostSuccess, @NonNull TextView tagBindTime,
      @NonNull TextView tagCardNo, @NonNull TextView tvBindTime, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNo) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.ivChecked = ivChecked;
    this.ivLostSuccess = ivLostSuccess;
    this.tagBindTime = tagBindTime;
    this.tagCardNo = tagCardNo;
    this.tvBindTime = tvBindTime;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached item with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the inflated ConstraintLayout because the inflater itself never attaches;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_bind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindCardBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in the order written; if tag_card_no and tv_card_name are both missing, only
    // tag_card_no is reported because it is reached first.
    missingId: {
      id = R.id.iv_card_type;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_lost_success;
      ImageView ivLostSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivLostSuccess == null) {
        break missingId;
      }

      id = R.id.tag_bind_time;
      TextView tagBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tagBindTime == null) {
        break missingId;
      }

      id = R.id.tag_card_no;
      TextView tagCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tagCardNo == null) {
        break missingId;
      }

      id = R.id.tv_bind_time;
      TextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here.
      return new ItemBindCardBinding((ConstraintLayout) rootView, ivCardType, ivChecked,
          ivLostSuccess, tagBindTime, tagCardNo, tvBindTime, tvCardName, tvCardNo);
    }
    // getResourceName turns the failed numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the reissue-card item layout, whose ConstraintLayout root holds thirteen required
 * children: two ImageViews, a details LinearLayout and ten TextViews, four of them with tag_ ids
 * and six with tv_ ids. Both inflate overloads build item_reissue_card and pass the root through
 * bind. bind resolves each child in declaration order and builds the binding only when all
 * thirteen are found. Callers then read the public fields directly; the object never queries the
 * tree again, so the fields keep pointing at the views found at bind time.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class ItemReissueCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout llDetails;

  /**
   * tag_ and tv_ views are distinct children with their own ids; for example, tagBindTime is
   * looked up by tag_bind_time and tvBindTime by tv_bind_time.
   */
  @NonNull
  public final TextView tagBindTime;

  @NonNull
  public final TextView tagCardNo;

  @NonNull
  public final TextView tagCardType;

  @NonNull
  public final TextView tagLostTime;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLostTime;

  private ItemReissueCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCardType,
      @NonNull ImageView ivChecked, @NonNull LinearLayout llDetails, @NonNull TextView tagBindTime,
      @NonNull TextView tagCardNo, @NonNull TextView tagCardType, @NonNull TextView tagLostTime,
      @NonNull TextView tvBindTime, @NonNull TextView tvCardName, @NonNull TextView tvCardNo,
      @NonNull TextView tvCardType, @NonNull TextView tvDetails, @NonNull TextView tvLostTime) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.ivChecked = ivChecked;
    this.llDetails = llDetails;
    this.tagBindTime = tagBindTime;
    this.tagCardNo = tagCardNo;
    this.tagCardType = tagCardType;
    this.tagLostTime = tagLostTime;
    this.tvBindTime = tvBindTime;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
    this.tvCardType = tvCardType;
    this.tvDetails = tvDetails;
    this.tvLostTime = tvLostTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReissueCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReissueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reissue_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReissueCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Thirteen lookups run in field order, and the first missing one ends the block. For example,
    // if ll_details and tv_lost_time are both absent, the exception names ll_details, and
    // tv_lost_time is reported only after ll_details is restored.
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

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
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

      id = R.id.tag_card_type;
      TextView tagCardType = ViewBindings.findChildViewById(rootView, id);
      if (tagCardType == null) {
        break missingId;
      }

      id = R.id.tag_lost_time;
      TextView tagLostTime = ViewBindings.findChildViewById(rootView, id);
      if (tagLostTime == null) {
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

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_lost_time;
      TextView tvLostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLostTime == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Ten of them are TextViews, so
      // swapping two of those would still compile but would bind the wrong views to fields such as
      // tvCardNo and tagCardNo.
      return new ItemReissueCardBinding((ConstraintLayout) rootView, ivCardType, ivChecked,
          llDetails, tagBindTime, tagCardNo, tagCardType, tagLostTime, tvBindTime, tvCardName,
          tvCardNo, tvCardType, tvDetails, tvLostTime);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

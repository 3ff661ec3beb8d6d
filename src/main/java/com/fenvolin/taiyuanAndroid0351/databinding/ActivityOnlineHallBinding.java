/*
 * Binds the online hall layout. inflate builds the tree from activity_online_hall and hands the
 * root to bind. bind looks up the background image, four LinearLayout rows and one plain View by
 * id, and stores them with the ConstraintLayout root. The lookups run in a fixed order and stop at
 * the first miss, so the constructor is reached only when all six views exist.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.taiyuanAndroid0351.R;

/**
 * A view binding class for the layout file {@code activity_online_hall.xml}.
 */
public final class ActivityOnlineHallBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ImageView used by the ids `bg_view`, `bgView`.
   */
  public final ImageView bgView;

  /**
   * Bound from id ll_ic_lost. The next three fields are bound the same way from ll_ic_recharge,
   * ll_offline_service_branch and ll_operating_instruction.
   */
  public final LinearLayout llIcLost;

  public final LinearLayout llIcRecharge;

  public final LinearLayout llOfflineServiceBranch;

  public final LinearLayout llOperatingInstruction;

  /**
   * A View used by the ids `v_holder`, `vHolder`.
   */
  public final View vHolder;

  private ActivityOnlineHallBinding(ConstraintLayout rootView, ImageView bgView,
      LinearLayout llIcLost, LinearLayout llIcRecharge,
      LinearLayout llOfflineServiceBranch, LinearLayout llOperatingInstruction,
      View vHolder) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.llIcLost = llIcLost;
    this.llIcRecharge = llIcRecharge;
    this.llOfflineServiceBranch = llOfflineServiceBranch;
    this.llOperatingInstruction = llOperatingInstruction;
    this.vHolder = vHolder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOnlineHallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOnlineHallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can create layout params. Attaching is done by hand, so
    // bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_online_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOnlineHallBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bg_view;
      ImageView bgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ll_ic_lost;
      LinearLayout llIcLost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIcLost == null) {
        break missingId;
      }

      id = R.id.ll_ic_recharge;
      LinearLayout llIcRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIcRecharge == null) {
        break missingId;
      }

      id = R.id.ll_offline_service_branch;
      LinearLayout llOfflineServiceBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOfflineServiceBranch == null) {
        break missingId;
      }

      id = R.id.ll_operating_instruction;
      LinearLayout llOperatingInstruction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOperatingInstruction == null) {
        break missingId;
      }

      id = R.id.v_holder;
      // No cast here: v_holder is kept as a plain View, so a view of any class under that id is
      // accepted.
      View vHolder = ViewBindings.findChildViewById(rootView, id);
      if (vHolder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose root is another type fails here with
      // a ClassCastException instead of the missing-id error.
      return new ActivityOnlineHallBinding((ConstraintLayout) rootView, bgView, llIcLost,
          llIcRecharge, llOfflineServiceBranch, llOperatingInstruction, vHolder);
    }
    // Reached only through a break. getResourceName turns the numeric id of the first missing view
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

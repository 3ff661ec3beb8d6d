/*
 * Holds direct references to the views of the activity_my_bicycle layout, so callers don't need to
 * look them up by id. The inflate overloads build the layout from XML and pass its root to bind.
 * bind looks up twenty-one child views in a fixed order and checks each one for null before it
 * calls the private constructor. A missing view stops binding with a NullPointerException that
 * names its id, so a binding instance exists only when every reference is filled in.
 */
package com.fenvolin.bicycle.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.bicycle.R;

public final class ActivityMyBicycleBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout instead of looking it up by id,
   * and getRoot returns it; every other field is a view found under it.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clCardInfo;

  public final ConstraintLayout clStatusBar;

  public final ImageView ivBack;

  public final LinearLayout llAnnualBill;

  public final LinearLayout llBicycleDeposit;

  public final LinearLayout llBicycleTrips;

  public final LinearLayout llBikeSign;

  public final LinearLayout llBreakdownSubmit;

  public final LinearLayout llTripInfo;

  public final TextView savedCash;

  public final ImageView tagCash;

  public final ImageView tagTimes;

  public final TextView tagTvTimes;

  public final TextView tvBicycleCash;

  public final TextView tvBicycleTimes;

  public final TextView tvBikeDeposit;

  public final TextView tvCardNo;

  public final TextView tvDeposit;

  public final View vHolder;

  public final View vHolder2;

  public final View vStatusBarHolder;

  /**
   * The constructor is private, so its only caller is bind, which reaches it only after every
   * lookup has returned a non-null view. The public final fields are therefore never null.
   */
  private ActivityMyBicycleBinding(ConstraintLayout rootView,
      ConstraintLayout clCardInfo, ConstraintLayout clStatusBar,
      ImageView ivBack, LinearLayout llAnnualBill,
      LinearLayout llBicycleDeposit, LinearLayout llBicycleTrips,
      LinearLayout llBikeSign, LinearLayout llBreakdownSubmit,
      LinearLayout llTripInfo, TextView savedCash, ImageView tagCash,
      ImageView tagTimes, TextView tagTvTimes, TextView tvBicycleCash,
      TextView tvBicycleTimes, TextView tvBikeDeposit, TextView tvCardNo,
      TextView tvDeposit, View vHolder, View vHolder2,
      View vStatusBarHolder) {
    this.rootView = rootView;
    this.clCardInfo = clCardInfo;
    this.clStatusBar = clStatusBar;
    this.ivBack = ivBack;
    this.llAnnualBill = llAnnualBill;
    this.llBicycleDeposit = llBicycleDeposit;
    this.llBicycleTrips = llBicycleTrips;
    this.llBikeSign = llBikeSign;
    this.llBreakdownSubmit = llBreakdownSubmit;
    this.llTripInfo = llTripInfo;
    this.savedCash = savedCash;
    this.tagCash = tagCash;
    this.tagTimes = tagTimes;
    this.tagTvTimes = tagTvTimes;
    this.tvBicycleCash = tvBicycleCash;
    this.tvBicycleTimes = tvBicycleTimes;
    this.tvBikeDeposit = tvBikeDeposit;
    this.tvCardNo = tvCardNo;
    this.tvDeposit = tvDeposit;
    this.vHolder = vHolder;
    this.vHolder2 = vHolder2;
    this.vStatusBarHolder = vStatusBarHolder;
  }

  /**
   * Satisfies ViewBinding by returning the root that was passed to bind; the override narrows the
   * return type to ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the root gets no layout params from a parent and stays
   * detached.
   */
  public static ActivityMyBicycleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyBicycleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself below. Passing parent
    // still lets the inflater build layout params that match the parent's type.
    View root = inflater.inflate(R.layout.activity_my_bicycle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the returned binding refers to the same root
    // whether or not it was attached.
    return bind(root);
  }

  /**
   * Besides the missing-view case, this throws ClassCastException if rootView is not a
   * ConstraintLayout or if a found view is not the type it is cast to.
   */
  public static ActivityMyBicycleBinding bind(View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed,
    // and no later ids are searched. Example: if cl_card_info and cl_status_bar are found but
    // iv_back is absent, the break leaves id at R.id.iv_back and the eighteen later ids are never
    // looked up.
    missingId: {
      id = R.id.cl_card_info;
      ConstraintLayout clCardInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCardInfo == null) {
        break missingId;
      }

      id = R.id.cl_status_bar;
      ConstraintLayout clStatusBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_annual_bill;
      LinearLayout llAnnualBill = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAnnualBill == null) {
        break missingId;
      }

      id = R.id.ll_bicycle_deposit;
      LinearLayout llBicycleDeposit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBicycleDeposit == null) {
        break missingId;
      }

      id = R.id.ll_bicycle_trips;
      LinearLayout llBicycleTrips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBicycleTrips == null) {
        break missingId;
      }

      id = R.id.ll_bike_sign;
      LinearLayout llBikeSign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBikeSign == null) {
        break missingId;
      }

      id = R.id.ll_breakdown_submit;
      LinearLayout llBreakdownSubmit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBreakdownSubmit == null) {
        break missingId;
      }

      id = R.id.ll_trip_info;
      LinearLayout llTripInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTripInfo == null) {
        break missingId;
      }

      id = R.id.saved_cash;
      TextView savedCash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (savedCash == null) {
        break missingId;
      }

      id = R.id.tag_cash;
      ImageView tagCash = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tagCash == null) {
        break missingId;
      }

      id = R.id.tag_times;
      ImageView tagTimes = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tagTimes == null) {
        break missingId;
      }

      id = R.id.tag_tv_times;
      TextView tagTvTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTvTimes == null) {
        break missingId;
      }

      id = R.id.tv_bicycle_cash;
      TextView tvBicycleCash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBicycleCash == null) {
        break missingId;
      }

      id = R.id.tv_bicycle_times;
      TextView tvBicycleTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBicycleTimes == null) {
        break missingId;
      }

      id = R.id.tv_bike_deposit;
      TextView tvBikeDeposit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBikeDeposit == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.v_holder;
      // vHolder, vHolder2 and vStatusBarHolder are kept as plain View, so no cast is applied and
      // any view type with the id matches.
      View vHolder = ViewBindings.findChildViewById(rootView, id);
      if (vHolder == null) {
        break missingId;
      }

      id = R.id.v_holder2;
      View vHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder2 == null) {
        break missingId;
      }

      id = R.id.v_status_bar_holder;
      View vStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarHolder == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded.
      return new ActivityMyBicycleBinding((ConstraintLayout) rootView, clCardInfo, clStatusBar,
          ivBack, llAnnualBill, llBicycleDeposit, llBicycleTrips, llBikeSign, llBreakdownSubmit,
          llTripInfo, savedCash, tagCash, tagTimes, tagTvTimes, tvBicycleCash, tvBicycleTimes,
          tvBikeDeposit, tvCardNo, tvDeposit, vHolder, vHolder2, vStatusBarHolder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

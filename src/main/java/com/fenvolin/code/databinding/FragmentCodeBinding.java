/*
 * Binds the fragment_code layout, rooted at a FrameLayout, to sixteen typed fields. These are a
 * Banner, plain widgets, a bare View, and three nested bindings for sub-layouts found by ID.
 * inflate builds the tree and calls bind. bind looks up each ID in turn and wraps each sub-layout
 * in its own binding before moving on. The first ID that cannot be found stops the process with a
 * NullPointerException that names it, so no partially filled binding is ever returned.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;
import com.youth.banner.Banner;

public final class FragmentCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llRideActivity;

  /**
   * Holds a binding object for the subtree found under R.id.rl_qrcode_details rather than the View
   * itself, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutQrcodeDetailsBinding rlQrcodeDetails;

  /**
   * Like rlQrcodeDetails, this field stores the binding built from the view under
   * R.id.rl_take_bus_exception_new.
   */
  @NonNull
  public final LayoutTakeBusExceptionBinding rlTakeBusExceptionNew;

  /**
   * Stores the binding built from the view under R.id.rl_take_bus_qrcode_new.
   */
  @NonNull
  public final LayoutTakeBusQrcodeBinding rlTakeBusQrcodeNew;

  /**
   * Typed as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View statsubarPlaceholder;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindPrompt;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRideActivity;

  @NonNull
  public final TextView tvUsage;

  /**
   * Receives the three nested bindings already built by bind, not the raw views they were made
   * from.
   */
  private FragmentCodeBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBgTitle, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llRideActivity,
      @NonNull LayoutQrcodeDetailsBinding rlQrcodeDetails,
      @NonNull LayoutTakeBusExceptionBinding rlTakeBusExceptionNew,
      @NonNull LayoutTakeBusQrcodeBinding rlTakeBusQrcodeNew, @NonNull View statsubarPlaceholder,
      @NonNull TextView tvBind, @NonNull TextView tvBindPrompt, @NonNull TextView tvCardNo,
      @NonNull TextView tvPayType, @NonNull TextView tvRideActivity, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.banner = banner;
    this.flContainer = flContainer;
    this.ivBgTitle = ivBgTitle;
    this.ivLogo = ivLogo;
    this.llContainer = llContainer;
    this.llRideActivity = llRideActivity;
    this.rlQrcodeDetails = rlQrcodeDetails;
    this.rlTakeBusExceptionNew = rlTakeBusExceptionNew;
    this.rlTakeBusQrcodeNew = rlTakeBusQrcodeNew;
    this.statsubarPlaceholder = statsubarPlaceholder;
    this.tvBind = tvBind;
    this.tvBindPrompt = tvBindPrompt;
    this.tvCardNo = tvCardNo;
    this.tvPayType = tvPayType;
    this.tvRideActivity = tvRideActivity;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own FrameLayout; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a lookup returns null and the block is left, id names
    // exactly that view.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg_title;
      ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_ride_activity;
      LinearLayout llRideActivity = ViewBindings.findChildViewById(rootView, id);
      if (llRideActivity == null) {
        break missingId;
      }

      id = R.id.rl_qrcode_details;
      // Fetched as a plain View because it is only an anchor for the nested binding built on the
      // next line.
      View rlQrcodeDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcodeDetails == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, and any exception it throws leaves this
      // method directly instead of reaching the missingId handler below.
      LayoutQrcodeDetailsBinding binding_rlQrcodeDetails = LayoutQrcodeDetailsBinding.bind(rlQrcodeDetails);

      id = R.id.rl_take_bus_exception_new;
      View rlTakeBusExceptionNew = ViewBindings.findChildViewById(rootView, id);
      if (rlTakeBusExceptionNew == null) {
        break missingId;
      }
      // Same two-step pattern: the view is found and null-checked, then wrapped by its own binding
      // class.
      LayoutTakeBusExceptionBinding binding_rlTakeBusExceptionNew = LayoutTakeBusExceptionBinding.bind(rlTakeBusExceptionNew);

      id = R.id.rl_take_bus_qrcode_new;
      View rlTakeBusQrcodeNew = ViewBindings.findChildViewById(rootView, id);
      if (rlTakeBusQrcodeNew == null) {
        break missingId;
      }
      // The last of the three nested bindings; after this, only single views remain to be looked
      // up.
      LayoutTakeBusQrcodeBinding binding_rlTakeBusQrcodeNew = LayoutTakeBusQrcodeBinding.bind(rlTakeBusQrcodeNew);

      id = R.id.statsubar_placeholder;
      View statsubarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statsubarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_prompt;
      TextView tvBindPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPrompt == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_ride_activity;
      TextView tvRideActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvRideActivity == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root that is not a FrameLayout causes a
      // ClassCastException here.
      return new FragmentCodeBinding((FrameLayout) rootView, banner, flContainer, ivBgTitle, ivLogo,
          llContainer, llRideActivity, binding_rlQrcodeDetails, binding_rlTakeBusExceptionNew,
          binding_rlTakeBusQrcodeNew, statsubarPlaceholder, tvBind, tvBindPrompt, tvCardNo,
          tvPayType, tvRideActivity, tvUsage);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

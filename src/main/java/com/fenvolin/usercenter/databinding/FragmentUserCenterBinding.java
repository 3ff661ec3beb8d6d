/*
 * Binds the fragment_user_center layout: a FrameLayout root with a custom scroll view, an avatar
 * image, icons, a set of LinearLayout rows, text views, a Space and a plain placeholder View.
 * inflate builds the tree and passes its root to bind. bind looks up all 24 children by id in a
 * fixed order and hands them to the private constructor, so every field of a returned binding is
 * non-null. The first child that is not found stops the lookup and raises a NullPointerException
 * carrying that id's resource name.
 */
package com.fenvolin.usercenter.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.fenvolin.common.widget.roundcorner.RCImageView;
import com.fenvolin.usercenter.R;
import com.fenvolin.usercenter.widget.CustomScrollView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * FrameLayout to fill it.
   */
  private final FrameLayout rootView;

  /**
   * Typed as the module's own CustomScrollView, so bind fails with a ClassCastException if the
   * layout puts a different view under custom_scrollview.
   */
  public final CustomScrollView customScrollview;

  public final RCImageView ivAvatar;

  public final ImageView ivScan;

  public final ImageView ivSetting;

  public final LinearLayout llAbout;

  public final LinearLayout llAdvertisement;

  public final LinearLayout llCardPacket;

  public final LinearLayout llFeedback;

  public final LinearLayout llGrayTest;

  public final LinearLayout llHotline;

  public final LinearLayout llMyOrder;

  public final LinearLayout llMyRideRecord;

  public final LinearLayout llOnline;

  public final LinearLayout llRideCoupon;

  public final LinearLayout llShare;

  public final LinearLayout llTop;

  public final LinearLayout llTopBar;

  public final LinearLayout llUserInfo;

  public final LinearLayout llWallet;

  /**
   * A Space draws nothing and only takes up room in the layout.
   */
  public final Space sTopPlaceholder;

  public final TextView tvName;

  public final TextView tvNickName;

  public final TextView tvTitle;

  public final View vStatusBarPalcehoder;

  /**
   * Private, so instances come only from bind, which passes a non-null view for each parameter in
   * the same order as the fields.
   */
  private FragmentUserCenterBinding(FrameLayout rootView,
      CustomScrollView customScrollview, RCImageView ivAvatar,
      ImageView ivScan, ImageView ivSetting, LinearLayout llAbout,
      LinearLayout llAdvertisement, LinearLayout llCardPacket,
      LinearLayout llFeedback, LinearLayout llGrayTest,
      LinearLayout llHotline, LinearLayout llMyOrder,
      LinearLayout llMyRideRecord, LinearLayout llOnline,
      LinearLayout llRideCoupon, LinearLayout llShare,
      LinearLayout llTop, LinearLayout llTopBar,
      LinearLayout llUserInfo, LinearLayout llWallet,
      Space sTopPlaceholder, TextView tvName, TextView tvNickName,
      TextView tvTitle, View vStatusBarPalcehoder) {
    this.rootView = rootView;
    this.customScrollview = customScrollview;
    this.ivAvatar = ivAvatar;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.llAbout = llAbout;
    this.llAdvertisement = llAdvertisement;
    this.llCardPacket = llCardPacket;
    this.llFeedback = llFeedback;
    this.llGrayTest = llGrayTest;
    this.llHotline = llHotline;
    this.llMyOrder = llMyOrder;
    this.llMyRideRecord = llMyRideRecord;
    this.llOnline = llOnline;
    this.llRideCoupon = llRideCoupon;
    this.llShare = llShare;
    this.llTop = llTop;
    this.llTopBar = llTopBar;
    this.llUserInfo = llUserInfo;
    this.llWallet = llWallet;
    this.sTopPlaceholder = sTopPlaceholder;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
    this.vStatusBarPalcehoder = vStatusBarPalcehoder;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into
   * LayoutParams until the view is added somewhere.
   */
  public static FragmentUserCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUserCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only to build layout params; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a lookup failure leaves the inflated root already
    // attached to parent.
    return bind(root);
  }

  public static FragmentUserCenterBinding bind(View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id still names the
    // view that was missing; if ll_about and tv_name are both absent, the message names ll_about
    // because its check runs first.
    missingId: {
      id = R.id.custom_scrollview;
      // findChildViewById searches the views under rootView by id and returns null when none
      // matches; its generic result is cast to the variable's declared type.
      CustomScrollView customScrollview = ViewBindings.findChildViewById(rootView, id);
      if (customScrollview == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_advertisement;
      LinearLayout llAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (llAdvertisement == null) {
        break missingId;
      }

      id = R.id.ll_card_packet;
      LinearLayout llCardPacket = ViewBindings.findChildViewById(rootView, id);
      if (llCardPacket == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_gray_test;
      LinearLayout llGrayTest = ViewBindings.findChildViewById(rootView, id);
      if (llGrayTest == null) {
        break missingId;
      }

      id = R.id.ll_hotline;
      LinearLayout llHotline = ViewBindings.findChildViewById(rootView, id);
      if (llHotline == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_my_ride_record;
      LinearLayout llMyRideRecord = ViewBindings.findChildViewById(rootView, id);
      if (llMyRideRecord == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_ride_coupon;
      LinearLayout llRideCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llRideCoupon == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.s_top_placeholder;
      Space sTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (sTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Declared as plain View, so any view type with this id is accepted.
      id = R.id.v_status_bar_palcehoder;
      View vStatusBarPalcehoder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarPalcehoder == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentUserCenterBinding((FrameLayout) rootView, customScrollview, ivAvatar,
          ivScan, ivSetting, llAbout, llAdvertisement, llCardPacket, llFeedback, llGrayTest,
          llHotline, llMyOrder, llMyRideRecord, llOnline, llRideCoupon, llShare, llTop, llTopBar,
          llUserInfo, llWallet, sTopPlaceholder, tvName, tvNickName, tvTitle, vStatusBarPalcehoder);
    }
    // getResourceName gives the package-qualified name, so a missing tv_title yields a message
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

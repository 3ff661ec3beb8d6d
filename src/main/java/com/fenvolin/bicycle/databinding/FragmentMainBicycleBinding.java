/*
 * Gives typed, final references to the twenty child views of the fragment_main_bicycle layout,
 * including a TextureMapView map widget, under a ConstraintLayout root. The inflate overloads
 * build the view tree and pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks the children one at a time and calls the private constructor only after
 * all are found, so the fields never hold null and, being final, never change for the life of the
 * binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.TextureMapView;
import com.fenvolin.bicycle.R;

public final class FragmentMainBicycleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming root to ConstraintLayout, so the layout
   * must have one at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available on it without a further cast.
   */
  @NonNull
  public final TextView btnMutable;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivUsage;

  @NonNull
  public final ImageView ivUserSetting;

  @NonNull
  public final LinearLayout llMutableContent;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llSiteInfo;

  /**
   * Only the reference is held; this class makes no calls on the map widget.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tagDeviceId;

  @NonNull
  public final TextView tagRentNum;

  @NonNull
  public final TextView tagReturnNum;

  @NonNull
  public final TextView tagTitle;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRentNum;

  @NonNull
  public final TextView tvReturnNum;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final View vStatusBarHolder;

  /**
   * Private so every instance goes through bind's null checks first; the body only stores the
   * references.
   */
  private FragmentMainBicycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMutable, @NonNull ImageView ivLocation, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivUsage, @NonNull ImageView ivUserSetting,
      @NonNull LinearLayout llMutableContent, @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llSiteInfo,
      @NonNull TextureMapView mapView, @NonNull TextView tagDeviceId,
      @NonNull TextView tagRentNum, @NonNull TextView tagReturnNum, @NonNull TextView tagTitle,
      @NonNull TextView tvDeviceId, @NonNull TextView tvPrompt, @NonNull TextView tvRentNum,
      @NonNull TextView tvReturnNum, @NonNull TextView tvSiteName,
      @NonNull View vStatusBarHolder) {
    this.rootView = rootView;
    this.btnMutable = btnMutable;
    this.ivLocation = ivLocation;
    this.ivRefresh = ivRefresh;
    this.ivUsage = ivUsage;
    this.ivUserSetting = ivUserSetting;
    this.llMutableContent = llMutableContent;
    this.llRefresh = llRefresh;
    this.llScan = llScan;
    this.llSiteInfo = llSiteInfo;
    this.mapView = mapView;
    this.tagDeviceId = tagDeviceId;
    this.tagRentNum = tagRentNum;
    this.tagReturnNum = tagReturnNum;
    this.tagTitle = tagTitle;
    this.tvDeviceId = tvDeviceId;
    this.tvPrompt = tvPrompt;
    this.tvRentNum = tvRentNum;
    this.tvReturnNum = tvReturnNum;
    this.tvSiteName = tvSiteName;
    this.vStatusBarHolder = vStatusBarHolder;
  }

  /**
   * Returns the root that bind received, which for the inflate path is the view inflated from
   * fragment_main_bicycle.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used for layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragmentMainBicycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBicycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params built
    // from the parent without adding it; the addView call below does the attaching, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.fragment_main_bicycle, parent, false);
    // Attaching needs a non-null parent; the root goes in as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches below rootView and
   * returns null when no view has the ID.
   */
  @NonNull
  public static FragmentMainBicycleBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id left on the ID that
    // failed; the checks run in the order written, so with several views missing only the earliest
    // (btn_mutable first) is named.
    missingId: {
      id = R.id.btn_mutable;
      TextView btnMutable = ViewBindings.findChildViewById(rootView, id);
      if (btnMutable == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_usage;
      ImageView ivUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivUsage == null) {
        break missingId;
      }

      id = R.id.iv_user_setting;
      ImageView ivUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSetting == null) {
        break missingId;
      }

      id = R.id.ll_mutable_content;
      LinearLayout llMutableContent = ViewBindings.findChildViewById(rootView, id);
      if (llMutableContent == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_site_info;
      LinearLayout llSiteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSiteInfo == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tag_device_id;
      TextView tagDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tagDeviceId == null) {
        break missingId;
      }

      id = R.id.tag_rent_num;
      TextView tagRentNum = ViewBindings.findChildViewById(rootView, id);
      if (tagRentNum == null) {
        break missingId;
      }

      id = R.id.tag_return_num;
      TextView tagReturnNum = ViewBindings.findChildViewById(rootView, id);
      if (tagReturnNum == null) {
        break missingId;
      }

      id = R.id.tag_title;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_rent_num;
      TextView tvRentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRentNum == null) {
        break missingId;
      }

      id = R.id.tv_return_num;
      TextView tvReturnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnNum == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // Last of the twenty checks; past this point every child has been found.
      id = R.id.v_status_bar_holder;
      View vStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarHolder == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of another type throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentMainBicycleBinding((ConstraintLayout) rootView, btnMutable, ivLocation,
          ivRefresh, ivUsage, ivUserSetting, llMutableContent, llRefresh, llScan, llSiteInfo,
          mapView, tagDeviceId, tagRentNum, tagReturnNum, tagTitle, tvDeviceId, tvPrompt, tvRentNum,
          tvReturnNum, tvSiteName, vStatusBarHolder);
    }
    // Resolves the failing ID to its resource name, so a missing tv_prompt gives a message ending
    // in id/tv_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is the only way out of bind besides the return above, so a missing view never
    // yields a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

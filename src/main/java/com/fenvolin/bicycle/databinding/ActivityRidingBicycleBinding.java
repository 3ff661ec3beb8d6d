/*
 * Gives typed, final references to the eighteen child views of the activity_riding_bicycle layout,
 * which include a TextureMapView map widget, under a ConstraintLayout root. Control runs one way:
 * either inflate overload builds the view tree from the layout and hands its root to bind, or a
 * caller passes an already inflated root straight to bind. bind looks up every child and calls the
 * private constructor only when all are found. An instance holds nothing but these final fields,
 * so it stays tied to the one view tree it was built from.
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

public final class ActivityRidingBicycleBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind casts it to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChargingRules;

  @NonNull
  public final LinearLayout llReturnHelp;

  @NonNull
  public final LinearLayout llSiteInfo;

  /**
   * Only the reference is held here; this class makes no calls on the map widget itself.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tagBicycleTitle;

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
  public final TextView tvRentNum;

  @NonNull
  public final TextView tvReturnNum;

  @NonNull
  public final TextView tvRidingTime;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final View vStatusBarHolder;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores each reference.
   */
  private ActivityRidingBicycleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llChargingRules, @NonNull LinearLayout llReturnHelp,
      @NonNull LinearLayout llSiteInfo, @NonNull TextureMapView mapView,
      @NonNull TextView tagBicycleTitle, @NonNull TextView tagDeviceId,
      @NonNull TextView tagRentNum, @NonNull TextView tagReturnNum, @NonNull TextView tagTitle,
      @NonNull TextView tvDeviceId, @NonNull TextView tvRentNum, @NonNull TextView tvReturnNum,
      @NonNull TextView tvRidingTime, @NonNull TextView tvSiteName,
      @NonNull View vStatusBarHolder) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.llBottom = llBottom;
    this.llChargingRules = llChargingRules;
    this.llReturnHelp = llReturnHelp;
    this.llSiteInfo = llSiteInfo;
    this.mapView = mapView;
    this.tagBicycleTitle = tagBicycleTitle;
    this.tagDeviceId = tagDeviceId;
    this.tagRentNum = tagRentNum;
    this.tagReturnNum = tagReturnNum;
    this.tagTitle = tagTitle;
    this.tvDeviceId = tvDeviceId;
    this.tvRentNum = tvRentNum;
    this.tvReturnNum = tvReturnNum;
    this.tvRidingTime = tvRidingTime;
    this.tvSiteName = tvSiteName;
    this.vStatusBarHolder = vStatusBarHolder;
  }

  /**
   * Returns the same root view that bind received; on the inflate path that is the view just
   * inflated from activity_riding_bicycle.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a root with no parent: it equals inflate(inflater, null, false), so the returned
   * tree is attached to nothing.
   */
  @NonNull
  public static ActivityRidingBicycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRidingBicycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given: the parent still lets
    // LayoutInflater build matching layout params for the root, while attaching is left to the
    // explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_riding_bicycle, parent, false);
    // Adds the root as the parent's last child; with attachToParent true this step needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, not only one from inflate; each lookup goes
   * through ViewBindings.findChildViewById, which searches below rootView and returns null when no
   * view carries the ID.
   */
  @NonNull
  public static ActivityRidingBicycleBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw with id still holding the ID that failed; the lookups run in a fixed order, so
    // when several views are missing only the earliest (iv_back first) is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_charging_rules;
      LinearLayout llChargingRules = ViewBindings.findChildViewById(rootView, id);
      if (llChargingRules == null) {
        break missingId;
      }

      id = R.id.ll_return_help;
      LinearLayout llReturnHelp = ViewBindings.findChildViewById(rootView, id);
      if (llReturnHelp == null) {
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

      id = R.id.tag_bicycle_title;
      TextView tagBicycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagBicycleTitle == null) {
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

      id = R.id.tv_riding_time;
      TextView tvRidingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRidingTime == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eighteen children were found.
      id = R.id.v_status_bar_holder;
      View vStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarHolder == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException rather than the missing-view error.
      return new ActivityRidingBicycleBinding((ConstraintLayout) rootView, ivBack, ivLocation,
          llBottom, llChargingRules, llReturnHelp, llSiteInfo, mapView, tagBicycleTitle,
          tagDeviceId, tagRentNum, tagReturnNum, tagTitle, tvDeviceId, tvRentNum, tvReturnNum,
          tvRidingTime, tvSiteName, vStatusBarHolder);
    }
    // Turns the int ID into its full resource name, so a missing tv_site_name gives a message
    // ending in id/tv_site_name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the constructor is reached only after every check passes, a binding is never built
    // with a null view; a missing one always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

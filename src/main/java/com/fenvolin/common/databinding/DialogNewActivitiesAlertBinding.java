/*
 * Wraps the tree inflated from R.layout.dialog_new_activities_alert, exposing its LinearLayout
 * root, the llIndicator container, the newActivitiesClose image and the vpImages pager. inflate
 * produces the views and calls bind. bind finds the three children by id and throws with the
 * resource name of the first one it cannot find. The binding only holds references; it sets no
 * adapter on vpImages and adds nothing to llIndicator.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvolin.common.R;

public final class DialogNewActivitiesAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ImageView newActivitiesClose;

  @NonNull
  public final ViewPager vpImages;

  private DialogNewActivitiesAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull ImageView newActivitiesClose,
      @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.newActivitiesClose = newActivitiesClose;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a window or
   * container itself.
   */
  @NonNull
  public static DialogNewActivitiesAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewActivitiesAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_activities_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewActivitiesAlertBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    // Lookup order is ll_indicator, new_activities_close, vp_images. For example, a layout lacking
    // the pager passes the first two checks, and the message names vp_images.
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.new_activities_close;
      ImageView newActivitiesClose = ViewBindings.findChildViewById(rootView, id);
      if (newActivitiesClose == null) {
        break missingId;
      }

      id = R.id.vp_images;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new DialogNewActivitiesAlertBinding((LinearLayout) rootView, llIndicator,
          newActivitiesClose, vpImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the activity_setting layout, whose root must be a LinearLayout, to twelve final view
 * references: five LinearLayouts and seven TextViews. Both inflate overloads end in bind, which
 * also accepts a root inflated elsewhere and resolves every ID in alphabetical order before the
 * private constructor runs. A returned instance therefore never has a null view field, and getRoot
 * hands back the root LinearLayout that callers display or attach.
 */
package com.fenvolin.usercenter.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.usercenter.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBusRemind;

  @NonNull
  public final LinearLayout llLocationState;

  @NonNull
  public final LinearLayout llPushState;

  @NonNull
  public final LinearLayout llRefreshFrquency;

  @NonNull
  public final LinearLayout llRemindRing;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBusRemind;

  @NonNull
  public final TextView tvLocationState;

  @NonNull
  public final TextView tvPushState;

  @NonNull
  public final TextView tvRefreshFrquency;

  @NonNull
  public final TextView tvRemindRing;

  @NonNull
  public final TextView tvUnregister;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBusRemind, @NonNull LinearLayout llLocationState,
      @NonNull LinearLayout llPushState, @NonNull LinearLayout llRefreshFrquency,
      @NonNull LinearLayout llRemindRing, @NonNull TextView tvAction, @NonNull TextView tvBusRemind,
      @NonNull TextView tvLocationState, @NonNull TextView tvPushState,
      @NonNull TextView tvRefreshFrquency, @NonNull TextView tvRemindRing,
      @NonNull TextView tvUnregister) {
    this.rootView = rootView;
    this.llBusRemind = llBusRemind;
    this.llLocationState = llLocationState;
    this.llPushState = llPushState;
    this.llRefreshFrquency = llRefreshFrquency;
    this.llRemindRing = llRemindRing;
    this.tvAction = tvAction;
    this.tvBusRemind = tvBusRemind;
    this.tvLocationState = tvLocationState;
    this.tvPushState = tvPushState;
    this.tvRefreshFrquency = tvRefreshFrquency;
    this.tvRemindRing = tvRemindRing;
    this.tvUnregister = tvUnregister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflate with attach set returns the parent, not the layout
    // root bind needs; addView does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      // Only the first missing ID in this order is reported; with both ll_push_state and
      // tv_remind_ring absent, the error names ll_push_state.
      id = R.id.ll_bus_remind;
      LinearLayout llBusRemind = ViewBindings.findChildViewById(rootView, id);
      if (llBusRemind == null) {
        break missingId;
      }

      id = R.id.ll_location_state;
      LinearLayout llLocationState = ViewBindings.findChildViewById(rootView, id);
      if (llLocationState == null) {
        break missingId;
      }

      id = R.id.ll_push_state;
      LinearLayout llPushState = ViewBindings.findChildViewById(rootView, id);
      if (llPushState == null) {
        break missingId;
      }

      id = R.id.ll_refresh_frquency;
      LinearLayout llRefreshFrquency = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshFrquency == null) {
        break missingId;
      }

      id = R.id.ll_remind_ring;
      LinearLayout llRemindRing = ViewBindings.findChildViewById(rootView, id);
      if (llRemindRing == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_bus_remind;
      TextView tvBusRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBusRemind == null) {
        break missingId;
      }

      id = R.id.tv_location_state;
      TextView tvLocationState = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationState == null) {
        break missingId;
      }

      id = R.id.tv_push_state;
      TextView tvPushState = ViewBindings.findChildViewById(rootView, id);
      if (tvPushState == null) {
        break missingId;
      }

      id = R.id.tv_refresh_frquency;
      TextView tvRefreshFrquency = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshFrquency == null) {
        break missingId;
      }

      id = R.id.tv_remind_ring;
      TextView tvRemindRing = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindRing == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      // Parameters are matched by position, and the five LinearLayouts and seven TextViews each
      // share a type, so reordering these arguments would compile and silently mix up fields; the
      // root cast runs last, after every lookup.
      return new ActivitySettingBinding((LinearLayout) rootView, llBusRemind, llLocationState,
          llPushState, llRefreshFrquency, llRemindRing, tvAction, tvBusRemind, tvLocationState,
          tvPushState, tvRefreshFrquency, tvRemindRing, tvUnregister);
    }
    // id still holds the ID from the failed lookup, which getResourceName renders as
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

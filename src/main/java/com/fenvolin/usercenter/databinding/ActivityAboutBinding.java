/*
 * Ties the activity_about layout, whose root must be a ScrollView, to final references for five
 * LinearLayouts and the tv_version TextView. Both inflate overloads end in bind, and bind can also
 * take a root inflated elsewhere. bind resolves all six IDs before the private constructor runs,
 * so every view field of a returned instance is non-null. getRoot returns the ScrollView that
 * callers display or attach.
 */
package com.fenvolin.usercenter.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.usercenter.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llPrivateProtocol;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llPrivateProtocol, @NonNull LinearLayout llUpdate,
      @NonNull LinearLayout llUserProtocol, @NonNull LinearLayout llVersion,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llContact = llContact;
    this.llPrivateProtocol = llPrivateProtocol;
    this.llUpdate = llUpdate;
    this.llUserProtocol = llUserProtocol;
    this.llVersion = llVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach set returns the parent, not the
    // layout root that bind needs; parent still supplies layout params, and addView below does the
    // attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_private_protocol;
      LinearLayout llPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_user_protocol;
      LinearLayout llUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llUserProtocol == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ScrollView) rootView, llContact, llPrivateProtocol,
          llUpdate, llUserProtocol, llVersion, tvVersion);
    }
    // id still holds the last ID tried, so with ll_contact present and ll_private_protocol
    // missing, the message names ll_private_protocol in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

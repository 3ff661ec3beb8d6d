/*
 * Wraps the inflated layout_take_bus_qrcode view tree and keeps direct references to its named
 * children, so callers reach them as fields instead of repeating id lookups. Both inflate
 * overloads end in bind. bind does the lookups once and either returns a fully populated binding
 * or throws. The constructor is private, so bind is the only way an instance is made.
 */
package com.fenvolin.code.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.code.R;

public final class LayoutTakeBusQrcodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCodeRefresh;

  public final ImageView ivQrcode;

  public final LinearLayout llCode;

  public final LinearLayout llCodeRefresh;

  public final TextView tvCodeRefresh;

  private LayoutTakeBusQrcodeBinding(LinearLayout rootView,
      ImageView ivCodeRefresh, ImageView ivQrcode, LinearLayout llCode,
      LinearLayout llCodeRefresh, TextView tvCodeRefresh) {
    this.rootView = rootView;
    this.ivCodeRefresh = ivCodeRefresh;
    this.ivQrcode = ivQrcode;
    this.llCode = llCode;
    this.llCodeRefresh = llCodeRefresh;
    this.tvCodeRefresh = tvCodeRefresh;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static LayoutTakeBusQrcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTakeBusQrcodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by hand below, so bind runs on
    // the inflated root in both cases. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_take_bus_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTakeBusQrcodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_code_refresh;
      ImageView ivCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeRefresh == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // llCode is not looked up: it is the root itself cast to LinearLayout, so a root of any
      // other type fails here with a ClassCastException.
      LinearLayout llCode = (LinearLayout) rootView;

      id = R.id.ll_code_refresh;
      LinearLayout llCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llCodeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_code_refresh;
      TextView tvCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeRefresh == null) {
        break missingId;
      }

      return new LayoutTakeBusQrcodeBinding((LinearLayout) rootView, ivCodeRefresh, ivQrcode, llCode,
          llCodeRefresh, tvCodeRefresh);
    }
    // Reached only through a break, when id still holds the id of the first child that was not
    // found; that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

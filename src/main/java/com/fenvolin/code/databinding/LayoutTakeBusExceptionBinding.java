/*
 * Wraps the ride exception layout layout_take_bus_exception: a RelativeLayout root with a retry
 * Button, an ImageView and two TextViews. bind finds those four by id. llException is not looked
 * up but is the root itself, so it and getRoot return the same view.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class LayoutTakeBusExceptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivException;

  /**
   * Same object as the root, so visibility or listeners set on it apply to the whole exception
   * layout.
   */
  @NonNull
  public final RelativeLayout llException;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvExceptionTip;

  private LayoutTakeBusExceptionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull ImageView ivException, @NonNull RelativeLayout llException,
      @NonNull TextView tvException, @NonNull TextView tvExceptionTip) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivException = ivException;
    this.llException = llException;
    this.tvException = tvException;
    this.tvExceptionTip = tvExceptionTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTakeBusExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the layout is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTakeBusExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; a true attachToParent needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_take_bus_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTakeBusExceptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // btn_retry is checked first and tv_exception_tip last; the exception names only the first
    // missing id in that order.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_exception;
      ImageView ivException = ViewBindings.findChildViewById(rootView, id);
      if (ivException == null) {
        break missingId;
      }

      // Runs after the first two lookups and leaves id unchanged; a root that is not a
      // RelativeLayout throws a ClassCastException here, before tv_exception is checked.
      RelativeLayout llException = (RelativeLayout) rootView;

      id = R.id.tv_exception;
      TextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_exception_tip;
      TextView tvExceptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionTip == null) {
        break missingId;
      }

      return new LayoutTakeBusExceptionBinding((RelativeLayout) rootView, btnRetry, ivException,
          llException, tvException, tvExceptionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the first missing child's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

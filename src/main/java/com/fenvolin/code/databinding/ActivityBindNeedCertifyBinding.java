/*
 * Binds the need-certify layout, a LinearLayout root with one TextView, tv_certify. inflate builds
 * the tree from R.layout.activity_bind_need_certify, and bind throws NullPointerException if that
 * view is absent.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class ActivityBindNeedCertifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCertify;

  /**
   * Private, so instances come only from bind with tvCertify already found.
   */
  private ActivityBindNeedCertifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCertify) {
    this.rootView = rootView;
    this.tvCertify = tvCertify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindNeedCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindNeedCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back for bind. Attaching, if requested,
    // happens next.
    View root = inflater.inflate(R.layout.activity_bind_need_certify, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindNeedCertifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tv_certify;
      TextView tvCertify = ViewBindings.findChildViewById(rootView, id);
      if (tvCertify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBindNeedCertifyBinding((LinearLayout) rootView, tvCertify);
    }
    // With a single lookup, a break here always means tv_certify was missing, so the message ends
    // in id/tv_certify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

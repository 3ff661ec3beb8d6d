/*
 * Wraps the root ConstraintLayout of zyh_activity_connectivity and exposes no child views, so bind
 * does no id lookups.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.bridato.zyhmetrosdk.R;

public final class ZyhActivityConnectivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ZyhActivityConnectivityBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZyhActivityConnectivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZyhActivityConnectivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view itself, so attachToParent alone controls attachment.
    View root = inflater.inflate(R.layout.zyh_activity_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZyhActivityConnectivityBinding bind(View rootView) {
    // The only check is for a null root. A non-null root that is not a ConstraintLayout fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZyhActivityConnectivityBinding((ConstraintLayout) rootView);
  }
}

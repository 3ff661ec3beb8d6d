/*
 * Binds activity_pay_audit_result, whose only required child view is tv_back. inflate builds the
 * layout, and bind fails with a NullPointerException naming tv_back if that view is absent.
 */
package com.fenvolin.bicycle.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.bicycle.R;

public final class ActivityPayAuditResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvBack;

  private ActivityPayAuditResultBinding(ConstraintLayout rootView,
      TextView tvBack) {
    this.rootView = rootView;
    this.tvBack = tvBack;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPayAuditResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPayAuditResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_pay_audit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPayAuditResultBinding bind(View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    // There is only one lookup, so a break here always leaves id at R.id.tv_back.
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout or a ClassCastException
      // follows.
      return new ActivityPayAuditResultBinding((ConstraintLayout) rootView, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

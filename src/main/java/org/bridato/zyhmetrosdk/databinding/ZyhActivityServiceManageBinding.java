/*
 * Wraps the layout R.layout.zyh_activity_service_manage, whose root is a LinearLayout. It looks up
 * the three TextViews and the tool_bar view by id; the tool_bar view is wrapped in a nested
 * ZyhLayoutToolbarBinding. Both inflate overloads end in bind, which either returns an immutable
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.bridato.zyhmetrosdk.R;

public final class ZyhActivityServiceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZyhLayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQrCodeAgreement;

  @NonNull
  public final TextView tvServiceClose;

  private ZyhActivityServiceManageBinding(@NonNull LinearLayout rootView,
      @NonNull ZyhLayoutToolbarBinding toolBar, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvQrCodeAgreement, @NonNull TextView tvServiceClose) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQrCodeAgreement = tvQrCodeAgreement;
    this.tvServiceClose = tvServiceClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhActivityServiceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhActivityServiceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return this layout's root, which bind needs. The optional parent only
    // supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.zyh_activity_service_manage, parent, false);
    // A true attachToParent requires a non-null parent; a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhActivityServiceManageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id naming the view that was not found. Lookups
    // run in the order tool_bar, tv_privacy_policy, tv_qr_code_agreement, tv_service_close.
    missingId: {
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ZyhLayoutToolbarBinding binding_toolBar = ZyhLayoutToolbarBinding.bind(toolBar);

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_agreement;
      TextView tvQrCodeAgreement = rootView.findViewById(id);
      if (tvQrCodeAgreement == null) {
        break missingId;
      }

      id = R.id.tv_service_close;
      TextView tvServiceClose = rootView.findViewById(id);
      if (tvServiceClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all four lookups
      // succeeded.
      return new ZyhActivityServiceManageBinding((LinearLayout) rootView, binding_toolBar,
          tvPrivacyPolicy, tvQrCodeAgreement, tvServiceClose);
    }
    // Only the first absent id is reported. For example, if tool_bar is absent, the message names
    // tool_bar, and the three TextView ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

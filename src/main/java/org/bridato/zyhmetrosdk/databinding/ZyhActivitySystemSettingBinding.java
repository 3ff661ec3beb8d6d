/*
 * Binds the system settings screen layout, whose root must be a ConstraintLayout holding a
 * tool_bar include and a tv_version_code TextView. inflate builds the tree and hands it to bind.
 * bind resolves both ids in that order and wraps them with the root, or stops at the first one
 * absent with a NullPointerException that names it.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.bridato.zyhmetrosdk.R;

public final class ZyhActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created by ZyhLayoutToolbarBinding.bind from the tool_bar view.
   */
  @NonNull
  public final ZyhLayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvVersionCode;

  private ZyhActivitySystemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZyhLayoutToolbarBinding toolBar, @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by hand below, so bind receives the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.zyh_activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhActivitySystemSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is bound before tv_version_code is looked up, so a fault inside the toolbar
      // include surfaces first.
      ZyhLayoutToolbarBinding binding_toolBar = ZyhLayoutToolbarBinding.bind(toolBar);

      id = R.id.tv_version_code;
      TextView tvVersionCode = rootView.findViewById(id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException once both
      // lookups have passed.
      return new ZyhActivitySystemSettingBinding((ConstraintLayout) rootView, binding_toolBar,
          tvVersionCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment method dialog layout, whose root is a LinearLayout, exposing three text views
 * and a divider as typed fields. inflate creates the tree and passes its root to bind; bind
 * resolves every child once and either returns the binding or throws naming the first absent id.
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

public final class ZyhLayoutPayMethodDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind requires the root view to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMethodDialogRevocation;

  @NonNull
  public final TextView tvMethodDialogSetDefault;

  @NonNull
  public final TextView tvMethodDialogUnbind;

  @NonNull
  public final View viewMethodDialogDivider;

  private ZyhLayoutPayMethodDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMethodDialogRevocation, @NonNull TextView tvMethodDialogSetDefault,
      @NonNull TextView tvMethodDialogUnbind, @NonNull View viewMethodDialogDivider) {
    this.rootView = rootView;
    this.tvMethodDialogRevocation = tvMethodDialogRevocation;
    this.tvMethodDialogSetDefault = tvMethodDialogSetDefault;
    this.tvMethodDialogUnbind = tvMethodDialogUnbind;
    this.viewMethodDialogDivider = viewMethodDialogDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhLayoutPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhLayoutPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which bind needs; parent is still used for LayoutParams and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zyh_layout_pay_method_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhLayoutPayMethodDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      // Checked first, so when several ids are missing, only tv_method_dialog_revocation is
      // reported if it is among them.
      id = R.id.tv_method_dialog_revocation;
      TextView tvMethodDialogRevocation = (TextView) rootView.findViewById(id);
      if (tvMethodDialogRevocation == null) {
        break missingId;
      }

      id = R.id.tv_method_dialog_set_default;
      TextView tvMethodDialogSetDefault = (TextView) rootView.findViewById(id);
      if (tvMethodDialogSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_method_dialog_unbind;
      TextView tvMethodDialogUnbind = (TextView) rootView.findViewById(id);
      if (tvMethodDialogUnbind == null) {
        break missingId;
      }

      id = R.id.view_method_dialog_divider;
      // No cast here, so a view of any type with this id satisfies the lookup; only its absence
      // fails.
      View viewMethodDialogDivider = rootView.findViewById(id);
      if (viewMethodDialogDivider == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is found, so a wrong root type throws
      // ClassCastException, not the missing-view exception.
      return new ZyhLayoutPayMethodDialogBinding((LinearLayout) rootView, tvMethodDialogRevocation,
          tvMethodDialogSetDefault, tvMethodDialogUnbind, viewMethodDialogDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

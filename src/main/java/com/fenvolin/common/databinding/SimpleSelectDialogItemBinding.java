/*
 * Holds typed references to the root LinearLayout, the name text view and the divider of the
 * select-dialog item layout. inflate builds the layout and passes it to bind. bind looks up each
 * child by ID and returns the binding, or throws if any required view is absent.
 */
package com.fenvolin.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.common.R;

/**
 * A view binding class for the layout file R.layout.simple_select_dialog_item.
 */
public final class SimpleSelectDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDivider;

  private SimpleSelectDialogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to {@code root} if {@code attachToRoot} is true, and binds its views.
   */
  @NonNull
  public static SimpleSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false so the returned view is the item itself rather than root.
    // It is then added by hand, and root must be non-null when attachToRoot is true.
    View view = inflater.inflate(R.layout.simple_select_dialog_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SimpleSelectDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break leaves id naming the first missing
    // view for the error below.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other view type throws
      // ClassCastException.
      return new SimpleSelectDialogItemBinding((LinearLayout) rootView, tvName, vDivider);
    }
    // getResourceName turns the ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

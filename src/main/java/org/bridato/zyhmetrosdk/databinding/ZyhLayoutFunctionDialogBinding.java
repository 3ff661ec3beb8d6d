/*
 * Binds the function dialog layout, exposing its root and eight child views as typed fields.
 * Callers get a binding either from inflate, which creates the view tree and then passes its root
 * to bind, or from bind directly with a tree inflated elsewhere. bind resolves every child once,
 * in declaration order, and the binding keeps only those final references.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.bridato.zyhmetrosdk.R;

public final class ZyhLayoutFunctionDialogBinding implements ViewBinding {
  /**
   * Kept private, so the root is reachable only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelFunctionDialog;

  @NonNull
  public final ImageView ivFunctionDialogFaq;

  @NonNull
  public final ImageView ivFunctionDialogMetro;

  @NonNull
  public final ImageView ivFunctionDialogSet;

  @NonNull
  public final TextView tvFunctionDialogFaq;

  @NonNull
  public final TextView tvFunctionDialogMetro;

  @NonNull
  public final TextView tvFunctionDialogSet;

  @NonNull
  public final TextView tvNameFunctionDialog;

  private ZyhLayoutFunctionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelFunctionDialog, @NonNull ImageView ivFunctionDialogFaq,
      @NonNull ImageView ivFunctionDialogMetro, @NonNull ImageView ivFunctionDialogSet,
      @NonNull TextView tvFunctionDialogFaq, @NonNull TextView tvFunctionDialogMetro,
      @NonNull TextView tvFunctionDialogSet, @NonNull TextView tvNameFunctionDialog) {
    this.rootView = rootView;
    this.cancelFunctionDialog = cancelFunctionDialog;
    this.ivFunctionDialogFaq = ivFunctionDialogFaq;
    this.ivFunctionDialogMetro = ivFunctionDialogMetro;
    this.ivFunctionDialogSet = ivFunctionDialogSet;
    this.tvFunctionDialogFaq = tvFunctionDialogFaq;
    this.tvFunctionDialogMetro = tvFunctionDialogMetro;
    this.tvFunctionDialogSet = tvFunctionDialogSet;
    this.tvNameFunctionDialog = tvNameFunctionDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhLayoutFunctionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the XML root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhLayoutFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching through the inflater would return the
    // parent instead of the inflated root that bind needs; the parent still supplies LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.zyh_layout_function_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhLayoutFunctionDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      // Each lookup searches the tree under rootView, the root included, and the checks run in
      // this order. For example, with both iv_function_dialog_set and tv_name_function_dialog
      // absent, the exception names iv_function_dialog_set, because the later one is never looked
      // up.
      id = R.id.cancel_function_dialog;
      TextView cancelFunctionDialog = (TextView) rootView.findViewById(id);
      if (cancelFunctionDialog == null) {
        break missingId;
      }

      id = R.id.iv_function_dialog_faq;
      ImageView ivFunctionDialogFaq = (ImageView) rootView.findViewById(id);
      if (ivFunctionDialogFaq == null) {
        break missingId;
      }

      id = R.id.iv_function_dialog_metro;
      ImageView ivFunctionDialogMetro = (ImageView) rootView.findViewById(id);
      if (ivFunctionDialogMetro == null) {
        break missingId;
      }

      id = R.id.iv_function_dialog_set;
      ImageView ivFunctionDialogSet = (ImageView) rootView.findViewById(id);
      if (ivFunctionDialogSet == null) {
        break missingId;
      }

      id = R.id.tv_function_dialog_faq;
      TextView tvFunctionDialogFaq = (TextView) rootView.findViewById(id);
      if (tvFunctionDialogFaq == null) {
        break missingId;
      }

      id = R.id.tv_function_dialog_metro;
      TextView tvFunctionDialogMetro = (TextView) rootView.findViewById(id);
      if (tvFunctionDialogMetro == null) {
        break missingId;
      }

      id = R.id.tv_function_dialog_set;
      TextView tvFunctionDialogSet = (TextView) rootView.findViewById(id);
      if (tvFunctionDialogSet == null) {
        break missingId;
      }

      id = R.id.tv_name_function_dialog;
      TextView tvNameFunctionDialog = (TextView) rootView.findViewById(id);
      if (tvNameFunctionDialog == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new ZyhLayoutFunctionDialogBinding((ConstraintLayout) rootView, cancelFunctionDialog,
          ivFunctionDialogFaq, ivFunctionDialogMetro, ivFunctionDialogSet, tvFunctionDialogFaq,
          tvFunctionDialogMetro, tvFunctionDialogSet, tvNameFunctionDialog);
    }
    // getResourceName turns the last id assigned before the break into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

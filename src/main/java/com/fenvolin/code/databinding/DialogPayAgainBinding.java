/*
 * Gives typed access to the views of the dialog_pay_again layout. The inflate methods build the
 * view tree and pass it to bind, which finds the cacel and confirm TextViews and the RecyclerView
 * by ID and wraps them with the LinearLayout root. Instances are created only inside bind, after
 * every lookup has succeeded, so each field is set once and is non-null.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class DialogPayAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView rvPayAgainWay;

  private DialogPayAgainBinding(@NonNull LinearLayout rootView, @NonNull TextView cacel,
      @NonNull TextView confirm, @NonNull RecyclerView rvPayAgainWay) {
    this.rootView = rootView;
    this.cacel = cacel;
    this.confirm = confirm;
    this.rvPayAgainWay = rvPayAgainWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the inflated layout rather than the parent; the
    // manual add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayAgainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just searched, so a layout without
    // confirm leaves id as R.id.confirm and later lookups are skipped.
    missingId: {
      id = R.id.cacel;
      TextView cacel = ViewBindings.findChildViewById(rootView, id);
      if (cacel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.rv_pay_again_way;
      RecyclerView rvPayAgainWay = ViewBindings.findChildViewById(rootView, id);
      if (rvPayAgainWay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here rather than the
      // missing-view exception.
      return new DialogPayAgainBinding((LinearLayout) rootView, cacel, confirm, rvPayAgainWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

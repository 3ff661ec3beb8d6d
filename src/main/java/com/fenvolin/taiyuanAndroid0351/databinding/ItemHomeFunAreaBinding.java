/*
 * Wraps one item_home_fun_area view: an icon, a label and the LinearLayout root. bind fills these
 * from a root view, and the inflate overloads create that root first. Only the icon and the label
 * are looked up by id. The root itself doubles as llHomeFunBtns. A missing child or a
 * non-LinearLayout root ends in an exception rather than a partial object.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.taiyuanAndroid0351.R;

public final class ItemHomeFunAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunBtn;

  /**
   * Holds the same object as rootView and getRoot, not a separate child, because bind assigns it
   * from the root.
   */
  @NonNull
  public final LinearLayout llHomeFunBtns;

  @NonNull
  public final TextView tvFunBtn;

  private ItemHomeFunAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFunBtn,
      @NonNull LinearLayout llHomeFunBtns, @NonNull TextView tvFunBtn) {
    this.rootView = rootView;
    this.ivFunBtn = ivFunBtn;
    this.llHomeFunBtns = llHomeFunBtns;
    this.tvFunBtn = tvFunBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFunAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFunAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root; a true attachToParent then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_home_fun_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFunAreaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_fun_btn;
      ImageView ivFunBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFunBtn == null) {
        break missingId;
      }

      // The root is taken as this layout directly and is not searched for, so there is no null
      // check here; a root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout llHomeFunBtns = (LinearLayout) rootView;

      // Reached only when iv_fun_btn was found, so at this point id tracks tv_fun_btn for the
      // error message.
      id = R.id.tv_fun_btn;
      TextView tvFunBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFunBtn == null) {
        break missingId;
      }

      return new ItemHomeFunAreaBinding((LinearLayout) rootView, ivFunBtn, llHomeFunBtns, tvFunBtn);
    }
    // Only the two id lookups can lead here; the root cast fails differently.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a dialog_unregister_failed layout whose root is a LinearLayout holding three required
 * TextViews. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * each child by id once and stores the results in final fields, so callers read them without
 * further lookups.
 */
package com.fenvolin.usercenter.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.usercenter.R;

public final class DialogUnregisterFailedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvBtn;

  public final TextView tvContent;

  public final TextView tvTitle;

  private DialogUnregisterFailedBinding(LinearLayout rootView, TextView tvBtn,
      TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogUnregisterFailedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUnregisterFailedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent supply layout params in both
    // cases; a true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.dialog_unregister_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUnregisterFailedBinding bind(View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    missingId: {
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUnregisterFailedBinding((LinearLayout) rootView, tvBtn, tvContent, tvTitle);
    }
    // Reached only when a lookup broke out of the block; the id is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

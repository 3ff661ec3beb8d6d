/*
 * Binds the toolbar layout, exposing three images, a title text and two plain views as typed
 * fields on a ConstraintLayout root. Both inflate overloads build the tree and pass its root to
 * bind, which resolves each child once in a fixed order and throws naming the first id it cannot
 * find. The binding keeps only these final references.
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

public final class ZyhLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolBack;

  @NonNull
  public final ImageView ivToolMore;

  @NonNull
  public final ImageView ivToolQuit;

  @NonNull
  public final TextView tvToolTitle;

  @NonNull
  public final View viewToolFuncBg;

  @NonNull
  public final View viewToolFuncDivider;

  private ZyhLayoutToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivToolBack,
      @NonNull ImageView ivToolMore, @NonNull ImageView ivToolQuit, @NonNull TextView tvToolTitle,
      @NonNull View viewToolFuncBg, @NonNull View viewToolFuncDivider) {
    this.rootView = rootView;
    this.ivToolBack = ivToolBack;
    this.ivToolMore = ivToolMore;
    this.ivToolQuit = ivToolQuit;
    this.tvToolTitle = tvToolTitle;
    this.viewToolFuncBg = viewToolFuncBg;
    this.viewToolFuncDivider = viewToolFuncDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the XML root's layout_ attributes into
    // LayoutParams, so the returned root carries none from the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, because attaching through the inflater would return the parent
    // instead of the toolbar root that bind expects; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.zyh_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhLayoutToolbarBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_tool_back;
      ImageView ivToolBack = (ImageView) rootView.findViewById(id);
      if (ivToolBack == null) {
        break missingId;
      }

      id = R.id.iv_tool_more;
      ImageView ivToolMore = (ImageView) rootView.findViewById(id);
      if (ivToolMore == null) {
        break missingId;
      }

      id = R.id.iv_tool_quit;
      ImageView ivToolQuit = (ImageView) rootView.findViewById(id);
      if (ivToolQuit == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      TextView tvToolTitle = (TextView) rootView.findViewById(id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.view_tool_func_bg;
      // Both this and the divider below are taken as plain View with no cast, so any view type
      // with these ids is accepted.
      View viewToolFuncBg = rootView.findViewById(id);
      if (viewToolFuncBg == null) {
        break missingId;
      }

      id = R.id.view_tool_func_divider;
      View viewToolFuncDivider = rootView.findViewById(id);
      if (viewToolFuncDivider == null) {
        break missingId;
      }

      return new ZyhLayoutToolbarBinding((ConstraintLayout) rootView, ivToolBack, ivToolMore,
          ivToolQuit, tvToolTitle, viewToolFuncBg, viewToolFuncDivider);
    }
    // id still holds the lookup that failed, so getResourceName yields that one's package:id/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the agreement dialog layout: two buttons, two plain Views and three text views, all held
 * in final fields next to the ConstraintLayout root. inflate creates the tree from
 * dialog_agreement and delegates to bind. bind fetches each id in declaration order and either
 * returns a fully populated binding or throws for the first one not found. Nothing is stored
 * between calls; each inflate or bind returns a new instance.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.taiyuanAndroid0351.R;

/**
 * A view binding class for the layout file {@code dialog_agreement.xml}.
 */
public final class DialogAgreementBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Button used by the ids `btn_cancel`, `btnCancel`.
   */
  public final Button btnCancel;

  /**
   * A Button used by the ids `btn_confirm`, `btnConfirm`.
   */
  public final Button btnConfirm;

  /**
   * A View used by the ids `line_horizontal`, `lineHorizontal`.
   */
  public final View lineHorizontal;

  /**
   * A View used by the ids `line_vertical`, `lineVertical`.
   */
  public final View lineVertical;

  /**
   * A TextView used by the ids `tv_dialog_agreement`, `tvDialogAgreement`.
   */
  public final TextView tvDialogAgreement;

  /**
   * A TextView used by the ids `tv_dialog_content`, `tvDialogContent`.
   */
  public final TextView tvDialogContent;

  /**
   * A TextView used by the ids `tv_dialog_title`, `tvDialogTitle`.
   */
  public final TextView tvDialogTitle;

  /**
   * Takes the root plus seven children in the order bind finds them; bind is its only caller.
   */
  private DialogAgreementBinding(ConstraintLayout rootView, Button btnCancel,
      Button btnConfirm, View lineHorizontal, View lineVertical,
      TextView tvDialogAgreement, TextView tvDialogContent,
      TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.tvDialogAgreement = tvDialogAgreement;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, no layout params are generated from one.
   */
  public static DialogAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root. When attachToParent is true, that
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAgreementBinding bind(View rootView) {
    // id is declared before the labeled block so its last value survives the break and can be
    // named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The lookup searches below rootView. The cast to Button is unchecked, so a view of another
      // class under btn_cancel would throw ClassCastException.
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      // line_horizontal and line_vertical are kept as plain View, so no cast is needed and any
      // view class is accepted.
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agreement;
      TextView tvDialogAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogAgreementBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          lineHorizontal, lineVertical, tvDialogAgreement, tvDialogContent, tvDialogTitle);
    }
    // Reached only after a break. The message names whichever id failed first; for example,
    // btn_confirm if btn_cancel was found but btn_confirm was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

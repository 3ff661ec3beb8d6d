/*
 * Wraps the layout R.layout.zyh_activity_qrcode, whose root is a ConstraintLayout. It finds each
 * required view and helper object by id and keeps it in a final field, and the tool_bar view is
 * wrapped in a nested ZyhLayoutToolbarBinding. Both inflate overloads inflate the layout
 * unattached, add it to the parent when asked, and then call bind. bind is the one place that does
 * lookups, and it throws a NullPointerException naming the first id it cannot find. Two fields
 * refer to the same root object: rootView and rootQrCode.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import org.bridato.zyhmetrosdk.R;

public final class ZyhActivityQrcodeBinding implements ViewBinding {
  /**
   * The same object as rootQrCode, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helper objects. They are found by id like
   * any view and must exist in the layout just as the visible views must.
   */
  @NonNull
  public final Barrier barrierQrContentBottom;

  @NonNull
  public final TextView btnErrorQrMetro;

  @NonNull
  public final TextView clickRefreshQrCode;

  @NonNull
  public final Group groupQrError;

  @NonNull
  public final Group groupQrSuccess;

  @NonNull
  public final Guideline guideLineH1;

  @NonNull
  public final ImageView ivErrorQrMetro;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final View ivTipsSinglePay;

  @NonNull
  public final TextView journeyQrMetro;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView payMethodQrMetro;

  /**
   * Not found by lookup; it is the root itself, so changes made through rootQrCode and through
   * getRoot() affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootQrCode;

  @NonNull
  public final TextView tipsSinglePayQrCode;

  /**
   * Holds the nested ZyhLayoutToolbarBinding built from the tool_bar view, not that view itself.
   */
  @NonNull
  public final ZyhLayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvCommonProblem;

  @NonNull
  public final TextView tvErrorQrMetro;

  @NonNull
  public final TextView tvQrTitle;

  @NonNull
  public final TextView tvQrTopTitle;

  @NonNull
  public final View viewMetro;

  @NonNull
  public final View viewQrBg;

  @NonNull
  public final ImageView zyhXaQrTree;

  private ZyhActivityQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierQrContentBottom, @NonNull TextView btnErrorQrMetro,
      @NonNull TextView clickRefreshQrCode, @NonNull Group groupQrError,
      @NonNull Group groupQrSuccess, @NonNull Guideline guideLineH1,
      @NonNull ImageView ivErrorQrMetro, @NonNull ImageView ivQrCode, @NonNull View ivTipsSinglePay,
      @NonNull TextView journeyQrMetro, @NonNull LinearLayout loadingLayout,
      @NonNull TextView payMethodQrMetro, @NonNull ConstraintLayout rootQrCode,
      @NonNull TextView tipsSinglePayQrCode, @NonNull ZyhLayoutToolbarBinding toolBar,
      @NonNull TextView tvCommonProblem, @NonNull TextView tvErrorQrMetro,
      @NonNull TextView tvQrTitle, @NonNull TextView tvQrTopTitle, @NonNull View viewMetro,
      @NonNull View viewQrBg, @NonNull ImageView zyhXaQrTree) {
    this.rootView = rootView;
    this.barrierQrContentBottom = barrierQrContentBottom;
    this.btnErrorQrMetro = btnErrorQrMetro;
    this.clickRefreshQrCode = clickRefreshQrCode;
    this.groupQrError = groupQrError;
    this.groupQrSuccess = groupQrSuccess;
    this.guideLineH1 = guideLineH1;
    this.ivErrorQrMetro = ivErrorQrMetro;
    this.ivQrCode = ivQrCode;
    this.ivTipsSinglePay = ivTipsSinglePay;
    this.journeyQrMetro = journeyQrMetro;
    this.loadingLayout = loadingLayout;
    this.payMethodQrMetro = payMethodQrMetro;
    this.rootQrCode = rootQrCode;
    this.tipsSinglePayQrCode = tipsSinglePayQrCode;
    this.toolBar = toolBar;
    this.tvCommonProblem = tvCommonProblem;
    this.tvErrorQrMetro = tvErrorQrMetro;
    this.tvQrTitle = tvQrTitle;
    this.tvQrTopTitle = tvQrTopTitle;
    this.viewMetro = viewMetro;
    this.viewQrBg = viewQrBg;
    this.zyhXaQrTree = zyhXaQrTree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.zyh_activity_qrcode, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhActivityQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block with id still set to that lookup's id. The return
    // at the end of the block runs only when every lookup has succeeded.
    missingId: {
      id = R.id.barrier_qr_content_bottom;
      Barrier barrierQrContentBottom = rootView.findViewById(id);
      if (barrierQrContentBottom == null) {
        break missingId;
      }

      id = R.id.btn_error_qr_metro;
      TextView btnErrorQrMetro = rootView.findViewById(id);
      if (btnErrorQrMetro == null) {
        break missingId;
      }

      id = R.id.click_refresh_qr_code;
      TextView clickRefreshQrCode = rootView.findViewById(id);
      if (clickRefreshQrCode == null) {
        break missingId;
      }

      id = R.id.group_qr_error;
      // The assignment casts the generic findViewById result, so a view with this id that is not a
      // Group throws ClassCastException instead of taking the null branch.
      Group groupQrError = rootView.findViewById(id);
      if (groupQrError == null) {
        break missingId;
      }

      id = R.id.group_qr_success;
      Group groupQrSuccess = rootView.findViewById(id);
      if (groupQrSuccess == null) {
        break missingId;
      }

      id = R.id.guide_line_h1;
      Guideline guideLineH1 = rootView.findViewById(id);
      if (guideLineH1 == null) {
        break missingId;
      }

      id = R.id.iv_error_qr_metro;
      ImageView ivErrorQrMetro = rootView.findViewById(id);
      if (ivErrorQrMetro == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_tips_single_pay;
      View ivTipsSinglePay = rootView.findViewById(id);
      if (ivTipsSinglePay == null) {
        break missingId;
      }

      id = R.id.journey_qr_metro;
      TextView journeyQrMetro = rootView.findViewById(id);
      if (journeyQrMetro == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pay_method_qr_metro;
      TextView payMethodQrMetro = rootView.findViewById(id);
      if (payMethodQrMetro == null) {
        break missingId;
      }

      // The root is taken as-is without a lookup, and id is left unchanged. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before tips_single_pay_qr_code is
      // looked up.
      ConstraintLayout rootQrCode = (ConstraintLayout) rootView;

      id = R.id.tips_single_pay_qr_code;
      TextView tipsSinglePayQrCode = rootView.findViewById(id);
      if (tipsSinglePayQrCode == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the tool_bar view has been found, so the nested bind is never given null.
      ZyhLayoutToolbarBinding binding_toolBar = ZyhLayoutToolbarBinding.bind(toolBar);

      id = R.id.tv_common_problem;
      TextView tvCommonProblem = rootView.findViewById(id);
      if (tvCommonProblem == null) {
        break missingId;
      }

      id = R.id.tv_error_qr_metro;
      TextView tvErrorQrMetro = rootView.findViewById(id);
      if (tvErrorQrMetro == null) {
        break missingId;
      }

      id = R.id.tv_qr_title;
      TextView tvQrTitle = rootView.findViewById(id);
      if (tvQrTitle == null) {
        break missingId;
      }

      id = R.id.tv_qr_top_title;
      TextView tvQrTopTitle = rootView.findViewById(id);
      if (tvQrTopTitle == null) {
        break missingId;
      }

      id = R.id.view_metro;
      View viewMetro = rootView.findViewById(id);
      if (viewMetro == null) {
        break missingId;
      }

      id = R.id.view_qr_bg;
      View viewQrBg = rootView.findViewById(id);
      if (viewQrBg == null) {
        break missingId;
      }

      id = R.id.zyh_xa_qr_tree;
      ImageView zyhXaQrTree = rootView.findViewById(id);
      if (zyhXaQrTree == null) {
        break missingId;
      }

      // rootView is cast again here, and the same object is passed as rootQrCode, so the
      // constructor receives one root in two argument positions.
      return new ZyhActivityQrcodeBinding((ConstraintLayout) rootView, barrierQrContentBottom,
          btnErrorQrMetro, clickRefreshQrCode, groupQrError, groupQrSuccess, guideLineH1,
          ivErrorQrMetro, ivQrCode, ivTipsSinglePay, journeyQrMetro, loadingLayout,
          payMethodQrMetro, rootQrCode, tipsSinglePayQrCode, binding_toolBar, tvCommonProblem,
          tvErrorQrMetro, tvQrTitle, tvQrTopTitle, viewMetro, viewQrBg, zyhXaQrTree);
    }
    // Lookups stop at the first null, so the message names only that id. For example, if every
    // view up to loading_layout is found but pay_method_qr_metro is not, the text ends with a name
    // of the form package:id/pay_method_qr_metro. The resource name is looked up only on this
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

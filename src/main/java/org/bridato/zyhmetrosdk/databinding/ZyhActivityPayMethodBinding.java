/*
 * Wraps the layout R.layout.zyh_activity_pay_method, whose root is a LinearLayout. It collects
 * that layout's required views into final fields, and the tool_bar view is wrapped in a nested
 * ZyhLayoutToolbarBinding. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then hand the root to bind. bind looks up each id in turn
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import org.bridato.zyhmetrosdk.R;

public final class ZyhActivityPayMethodBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliPayConfidential;

  /**
   * clMethodAli and clMethodWx are typed as ConstraintLayout containers, not plain views, so
   * callers can work with them as layouts.
   */
  @NonNull
  public final ConstraintLayout clMethodAli;

  @NonNull
  public final ConstraintLayout clMethodWx;

  /**
   * A nested binding built by ZyhLayoutToolbarBinding.bind from the view with id tool_bar.
   */
  @NonNull
  public final ZyhLayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvMethodAliDefault;

  @NonNull
  public final TextView tvMethodAliStatus;

  @NonNull
  public final TextView tvMethodHelp;

  @NonNull
  public final TextView tvMethodWechatDefault;

  @NonNull
  public final TextView tvMethodWechatStatus;

  @NonNull
  public final View viewMethodAnchorAli;

  @NonNull
  public final View viewMethodAnchorWx;

  @NonNull
  public final TextView weChatPayConfidential;

  private ZyhActivityPayMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aliPayConfidential, @NonNull ConstraintLayout clMethodAli,
      @NonNull ConstraintLayout clMethodWx, @NonNull ZyhLayoutToolbarBinding toolBar,
      @NonNull TextView tvMethodAliDefault, @NonNull TextView tvMethodAliStatus,
      @NonNull TextView tvMethodHelp, @NonNull TextView tvMethodWechatDefault,
      @NonNull TextView tvMethodWechatStatus, @NonNull View viewMethodAnchorAli,
      @NonNull View viewMethodAnchorWx, @NonNull TextView weChatPayConfidential) {
    this.rootView = rootView;
    this.aliPayConfidential = aliPayConfidential;
    this.clMethodAli = clMethodAli;
    this.clMethodWx = clMethodWx;
    this.toolBar = toolBar;
    this.tvMethodAliDefault = tvMethodAliDefault;
    this.tvMethodAliStatus = tvMethodAliStatus;
    this.tvMethodHelp = tvMethodHelp;
    this.tvMethodWechatDefault = tvMethodWechatDefault;
    this.tvMethodWechatStatus = tvMethodWechatStatus;
    this.viewMethodAnchorAli = viewMethodAnchorAli;
    this.viewMethodAnchorWx = viewMethodAnchorWx;
    this.weChatPayConfidential = weChatPayConfidential;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhActivityPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhActivityPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the call returns this layout's root rather than the
    // parent. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.zyh_activity_pay_method, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhActivityPayMethodBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block and skips the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.ali_pay_confidential;
      TextView aliPayConfidential = rootView.findViewById(id);
      if (aliPayConfidential == null) {
        break missingId;
      }

      id = R.id.cl_method_ali;
      // The generic findViewById result is cast to ConstraintLayout by this assignment, so a view
      // with this id of another type throws ClassCastException rather than reaching the null
      // check.
      ConstraintLayout clMethodAli = rootView.findViewById(id);
      if (clMethodAli == null) {
        break missingId;
      }

      id = R.id.cl_method_wx;
      ConstraintLayout clMethodWx = rootView.findViewById(id);
      if (clMethodWx == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is bound only after its view is confirmed non-null.
      ZyhLayoutToolbarBinding binding_toolBar = ZyhLayoutToolbarBinding.bind(toolBar);

      id = R.id.tv_method_ali_default;
      TextView tvMethodAliDefault = rootView.findViewById(id);
      if (tvMethodAliDefault == null) {
        break missingId;
      }

      id = R.id.tv_method_ali_status;
      TextView tvMethodAliStatus = rootView.findViewById(id);
      if (tvMethodAliStatus == null) {
        break missingId;
      }

      id = R.id.tv_method_help;
      TextView tvMethodHelp = rootView.findViewById(id);
      if (tvMethodHelp == null) {
        break missingId;
      }

      id = R.id.tv_method_wechat_default;
      TextView tvMethodWechatDefault = rootView.findViewById(id);
      if (tvMethodWechatDefault == null) {
        break missingId;
      }

      id = R.id.tv_method_wechat_status;
      TextView tvMethodWechatStatus = rootView.findViewById(id);
      if (tvMethodWechatStatus == null) {
        break missingId;
      }

      id = R.id.view_method_anchor_ali;
      View viewMethodAnchorAli = rootView.findViewById(id);
      if (viewMethodAnchorAli == null) {
        break missingId;
      }

      id = R.id.view_method_anchor_wx;
      View viewMethodAnchorWx = rootView.findViewById(id);
      if (viewMethodAnchorWx == null) {
        break missingId;
      }

      id = R.id.we_chat_pay_confidential;
      TextView weChatPayConfidential = rootView.findViewById(id);
      if (weChatPayConfidential == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is of another type, even
      // after every lookup has succeeded.
      return new ZyhActivityPayMethodBinding((LinearLayout) rootView, aliPayConfidential,
          clMethodAli, clMethodWx, binding_toolBar, tvMethodAliDefault, tvMethodAliStatus,
          tvMethodHelp, tvMethodWechatDefault, tvMethodWechatStatus, viewMethodAnchorAli,
          viewMethodAnchorWx, weChatPayConfidential);
    }
    // Only the first absent id in lookup order is named. For example, if ali_pay_confidential is
    // found but cl_method_ali is not, the message names cl_method_ali, even if later views are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

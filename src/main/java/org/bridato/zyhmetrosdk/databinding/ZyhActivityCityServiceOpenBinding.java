/*
 * Holds typed references to the views of the zyh_activity_city_service_open layout. Both inflate
 * overloads end in bind. bind resolves seven children by id and wraps the tool_bar child in its
 * own ZyhLayoutToolbarBinding. It builds the instance only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first absent id. getRoot returns the top
 * view, which must be a ConstraintLayout because bind casts it.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.bridato.zyhmetrosdk.R;

public final class ZyhActivityCityServiceOpenBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind. A root of any other type fails at the cast with
   * ClassCastException before this field is assigned.
   */
  private final ConstraintLayout rootView;

  public final Button btnCityServiceOpen;

  public final CheckBox cbCityCheck;

  public final ImageView ivCityServiceLogo;

  public final ZyhLayoutToolbarBinding toolBar;

  public final TextView tvCityServiceTip;

  public final TextView tvOpenTitle;

  public final TextView tvProtocol;

  private ZyhActivityCityServiceOpenBinding(ConstraintLayout rootView,
      Button btnCityServiceOpen, CheckBox cbCityCheck,
      ImageView ivCityServiceLogo, ZyhLayoutToolbarBinding toolBar,
      TextView tvCityServiceTip, TextView tvOpenTitle,
      TextView tvProtocol) {
    this.rootView = rootView;
    this.btnCityServiceOpen = btnCityServiceOpen;
    this.cbCityCheck = cbCityCheck;
    this.ivCityServiceLogo = ivCityServiceLogo;
    this.toolBar = toolBar;
    this.tvCityServiceTip = tvCityServiceTip;
    this.tvOpenTitle = tvOpenTitle;
    this.tvProtocol = tvProtocol;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZyhActivityCityServiceOpenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZyhActivityCityServiceOpenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the view here, so attachToParent alone decides
    // attachment. Passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.zyh_activity_city_service_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZyhActivityCityServiceOpenBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_city_service_open;
      Button btnCityServiceOpen = rootView.findViewById(id);
      if (btnCityServiceOpen == null) {
        break missingId;
      }

      id = R.id.cb_city_check;
      CheckBox cbCityCheck = rootView.findViewById(id);
      if (cbCityCheck == null) {
        break missingId;
      }

      id = R.id.iv_city_service_logo;
      ImageView ivCityServiceLogo = rootView.findViewById(id);
      if (ivCityServiceLogo == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found. If a later lookup fails, this nested binding
      // is discarded along with the views found so far.
      ZyhLayoutToolbarBinding binding_toolBar = ZyhLayoutToolbarBinding.bind(toolBar);

      id = R.id.tv_city_service_tip;
      TextView tvCityServiceTip = rootView.findViewById(id);
      if (tvCityServiceTip == null) {
        break missingId;
      }

      id = R.id.tv_open_title;
      TextView tvOpenTitle = rootView.findViewById(id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new ZyhActivityCityServiceOpenBinding((ConstraintLayout) rootView, btnCityServiceOpen,
          cbCityCheck, ivCityServiceLogo, binding_toolBar, tvCityServiceTip, tvOpenTitle,
          tvProtocol);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    // For example, with no cb_city_check the logo, toolbar and text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

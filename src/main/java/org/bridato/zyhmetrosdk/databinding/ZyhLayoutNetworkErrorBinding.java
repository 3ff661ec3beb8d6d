/*
 * Binds the network error layout, exposing its root and three children as typed fields: an image
 * and two text views. inflate builds the tree and hands its root to bind, which resolves each
 * child once and fails on the first id it cannot find.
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

public final class ZyhLayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingNetErrorImg;

  @NonNull
  public final TextView tvErrorNetRefresh;

  @NonNull
  public final TextView tvErrorNetworkContent;

  private ZyhLayoutNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadingNetErrorImg, @NonNull TextView tvErrorNetRefresh,
      @NonNull TextView tvErrorNetworkContent) {
    this.rootView = rootView;
    this.loadingNetErrorImg = loadingNetErrorImg;
    this.tvErrorNetRefresh = tvErrorNetRefresh;
    this.tvErrorNetworkContent = tvErrorNetworkContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhLayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhLayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand afterwards, since attaching through the
    // inflater would return the parent rather than this layout's root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.zyh_layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhLayoutNetworkErrorBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    missingId: {
      // The ids are checked in this order; if tv_error_net_refresh is missing, bind stops there
      // with id set to it and never looks up tv_error_network_content.
      id = R.id.loading_net_error_img;
      ImageView loadingNetErrorImg = (ImageView) rootView.findViewById(id);
      if (loadingNetErrorImg == null) {
        break missingId;
      }

      id = R.id.tv_error_net_refresh;
      TextView tvErrorNetRefresh = (TextView) rootView.findViewById(id);
      if (tvErrorNetRefresh == null) {
        break missingId;
      }

      id = R.id.tv_error_network_content;
      TextView tvErrorNetworkContent = (TextView) rootView.findViewById(id);
      if (tvErrorNetworkContent == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a root of another type
      // surfaces as ClassCastException here.
      return new ZyhLayoutNetworkErrorBinding((ConstraintLayout) rootView, loadingNetErrorImg,
          tvErrorNetRefresh, tvErrorNetworkContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the tree inflated from R.layout.dialog_navi_info: a LinearLayout root with three
 * LinearLayout children and one TextView, all required. Both inflate overloads build the tree and
 * pass it to bind. bind resolves each child by id in the order ll_baidu_map, ll_cancel,
 * ll_gaode_map, tv_destination. It either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.common.R;

/**
 * Holds only references and adds no listeners or text, so all behaviour for these views is set by
 * the code that receives the binding.
 */
public final class DialogNaviInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBaiduMap;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llGaodeMap;

  @NonNull
  public final TextView tvDestination;

  private DialogNaviInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBaiduMap, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llGaodeMap, @NonNull TextView tvDestination) {
    this.rootView = rootView;
    this.llBaiduMap = llBaiduMap;
    this.llCancel = llCancel;
    this.llGaodeMap = llGaodeMap;
    this.tvDestination = tvDestination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNaviInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true, the root is added with
   * addView after inflating, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static DialogNaviInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_navi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNaviInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.ll_baidu_map;
      LinearLayout llBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (llBaiduMap == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_gaode_map;
      LinearLayout llGaodeMap = ViewBindings.findChildViewById(rootView, id);
      if (llGaodeMap == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; the cast then needs the root to be a
      // LinearLayout.
      return new DialogNaviInfoBinding((LinearLayout) rootView, llBaiduMap, llCancel, llGaodeMap,
          tvDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

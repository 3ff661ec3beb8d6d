/*
 * Binds the notice layout. The inflate overloads build the view tree from activity_notice and pass
 * its root to bind. bind looks up the refresh container and the list below that root, then keeps
 * them in final fields next to the root. A binding is only built once both lookups succeed, so
 * callers can use its fields without null checks.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.taiyuanAndroid0351.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout file {@code activity_notice.xml}.
 */
public final class ActivityNoticeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A SmartRefreshLayout used by the ids `refresh_layout`, `refreshLayout`.
   */
  public final SmartRefreshLayout refreshLayout;

  /**
   * A RecyclerView used by the ids `rv_notice`, `rvNotice`.
   */
  public final RecyclerView rvNotice;

  private ActivityNoticeBinding(ConstraintLayout rootView,
      SmartRefreshLayout refreshLayout, RecyclerView rvNotice) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvNotice = rvNotice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the inflater takes no layout params from a container
   * and nothing is attached.
   */
  public static ActivityNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means bind always receives the inflated layout
    // root rather than parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNoticeBinding bind(View rootView) {
    // id holds the resource currently being looked up, so after a break the message below names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView rvNotice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      return new ActivityNoticeBinding((ConstraintLayout) rootView, refreshLayout, rvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

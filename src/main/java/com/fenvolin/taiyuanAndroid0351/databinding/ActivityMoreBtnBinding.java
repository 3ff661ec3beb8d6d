/*
 * Binds activity_more_btn, whose root is itself a SmartRefreshLayout wrapping a RecyclerView. The
 * root is exposed twice, through getRoot and as refreshLayout, and only the recycler is searched
 * for, so bind either returns a binding or throws naming rv_more; inflate builds the tree and
 * delegates to bind.
 */
package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.taiyuanAndroid0351.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMoreBtnBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView, because the layout's refresh view is its root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMore;

  private ActivityMoreBtnBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMore) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMore = rvMore;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here; the parent, when given, still provides layout params and is added to
    // below only if attachToParent is set.
    View root = inflater.inflate(R.layout.activity_more_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBtnBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // No lookup is needed for the refresh layout because it is the root; the cast throws
      // ClassCastException if the root is of another type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_more;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      return new ActivityMoreBtnBinding((SmartRefreshLayout) rootView, refreshLayout, rvMore);
    }
    // id was set to rv_more before the only break, so this always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_news, a SmartRefreshLayout root containing a RecyclerView. The root object is
 * returned by getRoot and also stored as refreshLayout; the recycler is the only child looked up,
 * so a missing rv_news is the only way bind throws. inflate inflates the layout and passes the
 * result to bind.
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

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Holds the root itself, not a separate child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNews;

  private ActivityNewsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNews) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvNews = rvNews;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; with attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken from the root rather than searched for; ClassCastException follows if the root is
      // not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      return new ActivityNewsBinding((SmartRefreshLayout) rootView, refreshLayout, rvNews);
    }
    // Only rv_news can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

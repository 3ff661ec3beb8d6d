/*
 * Wraps the views of the fragment_lost_card layout: a SmartRefreshLayout, a RecyclerView and a
 * prompt TextView under a LinearLayout root. inflate produces the tree and bind resolves the three
 * views by ID. A binding is returned only if all three are present; otherwise bind throws with the
 * missing ID's name.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLostCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentLostCardBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvEvents,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvEvents = rvEvents;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLostCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized for a container nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand instead of by the inflater, so root is always the inflated
    // layout and never the parent.
    View root = inflater.inflate(R.layout.fragment_lost_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLostCardBinding bind(@NonNull View rootView) {
    int id;
    // The checks run refreshLayout, then rv_events, then tv_prompt; if rv_events is absent, id is
    // R.id.rv_events at the break and tv_prompt is never searched.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind was given a root of another
      // type.
      return new FragmentLostCardBinding((LinearLayout) rootView, refreshLayout, rvEvents,
          tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

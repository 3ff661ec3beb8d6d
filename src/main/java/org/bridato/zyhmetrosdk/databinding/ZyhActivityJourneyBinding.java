/*
 * Holds typed references to the zyh_activity_journey layout, plus its root ConstraintLayout. Three
 * included sub-layouts and the toolbar are exposed as their own binding objects. The refresh
 * container and list are exposed as a SmartRefreshLayout and a RecyclerView. bind looks them up in
 * declaration order and wraps each include right after it is found. Any absent id ends binding
 * with a NullPointerException naming that id, so callers get either a fully populated binding or
 * an exception.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.bridato.zyhmetrosdk.R;

public final class ZyhActivityJourneyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * One of three include bindings, each built by bind from the view carrying its include id.
   */
  public final ZyhLayoutEmptyJourneyBinding includeEmptyJourney;

  public final ZyhLayoutErrorBinding includeError;

  public final ZyhLayoutNetworkErrorBinding includeNetworkError;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rlvContent;

  public final ZyhLayoutToolbarBinding toolBar;

  private ZyhActivityJourneyBinding(ConstraintLayout rootView,
      ZyhLayoutEmptyJourneyBinding includeEmptyJourney,
      ZyhLayoutErrorBinding includeError,
      ZyhLayoutNetworkErrorBinding includeNetworkError,
      SmartRefreshLayout refreshLayout, RecyclerView rlvContent,
      ZyhLayoutToolbarBinding toolBar) {
    this.rootView = rootView;
    this.includeEmptyJourney = includeEmptyJourney;
    this.includeError = includeError;
    this.includeNetworkError = includeNetworkError;
    this.refreshLayout = refreshLayout;
    this.rlvContent = rlvContent;
    this.toolBar = toolBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZyhActivityJourneyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZyhActivityJourneyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root afterwards only if attachToParent is set.
    // With a null parent and attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zyh_activity_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZyhActivityJourneyBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.include_empty_journey;
      View includeEmptyJourney = rootView.findViewById(id);
      if (includeEmptyJourney == null) {
        break missingId;
      }
      // Wrapped immediately after the null check. If the error or network-error includes are
      // missing later, this binding is discarded with the rest.
      ZyhLayoutEmptyJourneyBinding binding_includeEmptyJourney = ZyhLayoutEmptyJourneyBinding.bind(includeEmptyJourney);

      id = R.id.include_error;
      View includeError = rootView.findViewById(id);
      if (includeError == null) {
        break missingId;
      }
      ZyhLayoutErrorBinding binding_includeError = ZyhLayoutErrorBinding.bind(includeError);

      id = R.id.include_network_error;
      View includeNetworkError = rootView.findViewById(id);
      if (includeNetworkError == null) {
        break missingId;
      }
      ZyhLayoutNetworkErrorBinding binding_includeNetworkError = ZyhLayoutNetworkErrorBinding.bind(includeNetworkError);

      id = R.id.refresh_layout;
      // A typed lookup. If a view under refresh_layout exists but is not a SmartRefreshLayout, the
      // assignment throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_content;
      RecyclerView rlvContent = rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ZyhLayoutToolbarBinding binding_toolBar = ZyhLayoutToolbarBinding.bind(toolBar);

      // Reached only after all six lookups succeed; the three includes and the toolbar are passed
      // as bindings, not raw views.
      return new ZyhActivityJourneyBinding((ConstraintLayout) rootView,
          binding_includeEmptyJourney, binding_includeError, binding_includeNetworkError,
          refreshLayout, rlvContent, binding_toolBar);
    }
    // id still holds the last id assigned before the break, so the message names the absent view,
    // for example rlv_content when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the station query screen layout. inflate builds the view tree from
 * R.layout.zyh_activity_station_query and passes its root to bind. bind finds seven views by id:
 * four included sections (empty journey, error, network error, toolbar), two RecyclerViews and a
 * tips TextView. It stores them in one immutable holder. Each included section is wrapped by its
 * own binding class, so inner views are reached as nested fields, for example
 * includeEmptyJourney.tvNoContentError. The root passed to bind must be a ConstraintLayout that
 * contains every id, and getRoot returns that same root.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.bridato.zyhmetrosdk.R;

public final class ZyhActivityStationQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the include_empty_journey view. Its bind requires that view to be a
   * ConstraintLayout that contains tv_no_content_error.
   */
  @NonNull
  public final ZyhLayoutEmptyJourneyBinding includeEmptyJourney;

  /**
   * Nested binding created by ZyhLayoutErrorBinding.bind from the include_error view while this
   * class binds.
   */
  @NonNull
  public final ZyhLayoutErrorBinding includeError;

  @NonNull
  public final ZyhLayoutNetworkErrorBinding includeNetworkError;

  @NonNull
  public final RecyclerView stationQueryLine;

  @NonNull
  public final RecyclerView stationQueryStation;

  /**
   * Nested binding made from the tool_bar view, so toolbar children are reached through it rather
   * than through this class.
   */
  @NonNull
  public final ZyhLayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvStationTips;

  /**
   * Private, so instances come only from bind, after every argument has been found in the tree.
   * The fields are final and never reassigned.
   */
  private ZyhActivityStationQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZyhLayoutEmptyJourneyBinding includeEmptyJourney,
      @NonNull ZyhLayoutErrorBinding includeError,
      @NonNull ZyhLayoutNetworkErrorBinding includeNetworkError,
      @NonNull RecyclerView stationQueryLine, @NonNull RecyclerView stationQueryStation,
      @NonNull ZyhLayoutToolbarBinding toolBar, @NonNull TextView tvStationTips) {
    this.rootView = rootView;
    this.includeEmptyJourney = includeEmptyJourney;
    this.includeError = includeError;
    this.includeNetworkError = includeNetworkError;
    this.stationQueryLine = stationQueryLine;
    this.stationQueryStation = stationQueryStation;
    this.toolBar = toolBar;
    this.tvStationTips = tvStationTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ZyhActivityStationQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhActivityStationQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params for the root tag can be built for it, but
    // attachToRoot is always false. Attaching is done by hand below, so the value handed to bind
    // is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.zyh_activity_station_query, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhActivityStationQueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each lookup stores its id before searching, so a break reports the first missing view in
    // lookup order. For example, if include_error is absent, id holds R.id.include_error and the
    // later lookups never run.
    missingId: {
      id = R.id.include_empty_journey;
      View includeEmptyJourney = rootView.findViewById(id);
      if (includeEmptyJourney == null) {
        break missingId;
      }
      // Bound right after its lookup, so a view missing inside the include makes the nested bind
      // throw before the outer views are checked.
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

      id = R.id.station_query_line;
      RecyclerView stationQueryLine = rootView.findViewById(id);
      if (stationQueryLine == null) {
        break missingId;
      }

      id = R.id.station_query_station;
      RecyclerView stationQueryStation = rootView.findViewById(id);
      if (stationQueryStation == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ZyhLayoutToolbarBinding binding_toolBar = ZyhLayoutToolbarBinding.bind(toolBar);

      id = R.id.tv_station_tips;
      TextView tvStationTips = rootView.findViewById(id);
      if (tvStationTips == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ZyhActivityStationQueryBinding((ConstraintLayout) rootView,
          binding_includeEmptyJourney, binding_includeError, binding_includeNetworkError,
          stationQueryLine, stationQueryStation, binding_toolBar, tvStationTips);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

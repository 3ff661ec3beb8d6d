/*
 * Binds one completed-journey list item, a ConstraintLayout whose root is also exposed as
 * clParent, together with twelve child views found by id. inflate builds the item from
 * R.layout.zyh_item_journey_completed. bind then checks each id in turn, from iv_end to vm_line,
 * and stops at the first one missing with a NullPointerException that names it. Five children are
 * held as plain View and seven as TextView, so type-specific calls on the five need a cast by the
 * caller.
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

import org.bridato.zyhmetrosdk.R;

public final class ZyhItemJourneyCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is taken from the root itself rather than by id, so its presence
   * is never checked and getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Typed only as View; calls beyond the View API need a cast by the caller.
   */
  @NonNull
  public final View ivEnd;

  @NonNull
  public final View ivStart;

  @NonNull
  public final View ivTime;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvErrorStatus;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyOrStatus;

  @NonNull
  public final TextView tvMoneyY;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottomAnchor;

  @NonNull
  public final View vmLine;

  /**
   * Private, so each instance is built by bind, with the root passed twice, once as rootView and
   * once as clParent.
   */
  private ZyhItemJourneyCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull View ivEnd, @NonNull View ivStart,
      @NonNull View ivTime, @NonNull TextView tvEndStation, @NonNull TextView tvErrorStatus,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyOrStatus, @NonNull TextView tvMoneyY,
      @NonNull TextView tvStartStation, @NonNull TextView tvTime, @NonNull View viewBottomAnchor,
      @NonNull View vmLine) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.ivTime = ivTime;
    this.tvEndStation = tvEndStation;
    this.tvErrorStatus = tvErrorStatus;
    this.tvMoney = tvMoney;
    this.tvMoneyOrStatus = tvMoneyOrStatus;
    this.tvMoneyY = tvMoneyY;
    this.tvStartStation = tvStartStation;
    this.tvTime = tvTime;
    this.viewBottomAnchor = viewBottomAnchor;
    this.vmLine = vmLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhItemJourneyCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhItemJourneyCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by hand below, so bind receives the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.zyh_item_journey_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhItemJourneyCompletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // No break may come before id is first assigned, or the read of id after the block would not
    // compile under Java's definite-assignment rule.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // Lookups run in declaration order. With iv_end and tv_time both absent, the error names
      // iv_end and the remaining ids are never searched.
      id = R.id.iv_end;
      View ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_start;
      View ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_time;
      View ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_end_station;
      TextView tvEndStation = rootView.findViewById(id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv_error_status;
      TextView tvErrorStatus = rootView.findViewById(id);
      if (tvErrorStatus == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_or_status;
      TextView tvMoneyOrStatus = rootView.findViewById(id);
      if (tvMoneyOrStatus == null) {
        break missingId;
      }

      id = R.id.tv_money_y;
      TextView tvMoneyY = rootView.findViewById(id);
      if (tvMoneyY == null) {
        break missingId;
      }

      id = R.id.tv_start_station;
      TextView tvStartStation = rootView.findViewById(id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_anchor;
      View viewBottomAnchor = rootView.findViewById(id);
      if (viewBottomAnchor == null) {
        break missingId;
      }

      id = R.id.vm_line;
      View vmLine = rootView.findViewById(id);
      if (vmLine == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the cast for clParent already
      // succeeded.
      return new ZyhItemJourneyCompletedBinding((ConstraintLayout) rootView, clParent, ivEnd,
          ivStart, ivTime, tvEndStation, tvErrorStatus, tvMoney, tvMoneyOrStatus, tvMoneyY,
          tvStartStation, tvTime, viewBottomAnchor, vmLine);
    }
    // A missing vm_line, for instance, is reported by its full resource name rather than its int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout R.layout.zyh_activity_journey_repair. It either inflates the layout or takes a
 * root that is already inflated, finds each view the layout must contain by id, and keeps them in
 * public final fields so callers do not have to look them up. Both inflate overloads end in bind.
 * bind is the only place that does lookups, and it turns an absent view into a
 * NullPointerException that names that id. The tool_bar entry is wrapped in its own
 * ZyhLayoutToolbarBinding instead of being kept as a plain view. The constructor is private, so
 * bind is the only way to get an instance, and its fields never change after that.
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

/**
 * Every field is set once in the constructor, so a binding stays tied to the one view tree it was
 * built from; each new inflation needs a new binding.
 */
public final class ZyhActivityJourneyRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivEnd;

  @NonNull
  public final View ivStart;

  /**
   * Holds the nested binding built from the view with id tool_bar, not that view itself.
   */
  @NonNull
  public final ZyhLayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMoneyOrStatus;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleOrderNumber;

  @NonNull
  public final TextView tvTitlePayMethod;

  @NonNull
  public final View vmBottom;

  @NonNull
  public final View vmTop;

  private ZyhActivityJourneyRepairBinding(@NonNull ConstraintLayout rootView, @NonNull View ivEnd,
      @NonNull View ivStart, @NonNull ZyhLayoutToolbarBinding toolBar,
      @NonNull TextView tvCopy, @NonNull TextView tvEndStation, @NonNull TextView tvEndTime,
      @NonNull TextView tvMoneyOrStatus, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPayMethod, @NonNull TextView tvStartStation,
      @NonNull TextView tvStartTime, @NonNull TextView tvStatus, @NonNull TextView tvTitleOrderNumber,
      @NonNull TextView tvTitlePayMethod, @NonNull View vmBottom, @NonNull View vmTop) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.toolBar = toolBar;
    this.tvCopy = tvCopy;
    this.tvEndStation = tvEndStation;
    this.tvEndTime = tvEndTime;
    this.tvMoneyOrStatus = tvMoneyOrStatus;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayMethod = tvPayMethod;
    this.tvStartStation = tvStartStation;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTitleOrderNumber = tvTitleOrderNumber;
    this.tvTitlePayMethod = tvTitlePayMethod;
    this.vmBottom = vmBottom;
    this.vmTop = vmTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyhActivityJourneyRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must put getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyhActivityJourneyRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done below instead of here, because attaching through the inflater would make it return the
    // parent rather than this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.zyh_activity_journey_repair, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyhActivityJourneyRepairBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id that failed. The return inside the block is reached only when all lookups
    // succeed.
    missingId: {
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

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, so ZyhLayoutToolbarBinding.bind never receives
      // null.
      ZyhLayoutToolbarBinding binding_toolBar = ZyhLayoutToolbarBinding.bind(toolBar);

      id = R.id.tv_copy;
      // findViewById searches rootView and its descendants. Assigning the result to TextView casts
      // it, so a view with this id but of another type throws ClassCastException instead of taking
      // the null branch.
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_end_station;
      TextView tvEndStation = rootView.findViewById(id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_money_or_status;
      TextView tvMoneyOrStatus = rootView.findViewById(id);
      if (tvMoneyOrStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_start_station;
      TextView tvStartStation = rootView.findViewById(id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_order_number;
      TextView tvTitleOrderNumber = rootView.findViewById(id);
      if (tvTitleOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_title_pay_method;
      TextView tvTitlePayMethod = rootView.findViewById(id);
      if (tvTitlePayMethod == null) {
        break missingId;
      }

      id = R.id.vm_bottom;
      View vmBottom = rootView.findViewById(id);
      if (vmBottom == null) {
        break missingId;
      }

      id = R.id.vm_top;
      View vmTop = rootView.findViewById(id);
      if (vmTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type gets through every lookup
      // and then fails here with ClassCastException.
      return new ZyhActivityJourneyRepairBinding((ConstraintLayout) rootView, ivEnd, ivStart,
          binding_toolBar, tvCopy, tvEndStation, tvEndTime, tvMoneyOrStatus, tvOrderNumber,
          tvPayMethod, tvStartStation, tvStartTime, tvStatus, tvTitleOrderNumber, tvTitlePayMethod,
          vmBottom, vmTop);
    }
    // Lookups run in a fixed order and stop at the first null, so only the first absent view is
    // reported. For example, if iv_end, iv_start and tool_bar are found but tv_copy is not, id is
    // R.id.tv_copy and the message ends with a name of the form package:id/tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

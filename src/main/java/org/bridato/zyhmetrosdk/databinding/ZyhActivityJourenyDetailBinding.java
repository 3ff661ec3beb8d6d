/*
 * Holds typed references to the 32 child views of the zyh_activity_joureny_detail layout, plus its
 * root ConstraintLayout. Both inflate overloads inflate without attaching, optionally add the root
 * to the parent, then call bind. bind resolves each child by id in declaration order and wraps
 * tool_bar in a ZyhLayoutToolbarBinding. It passes everything to the private constructor only if
 * no lookup returned null. If one does, bind stops at the first absent id and throws a
 * NullPointerException carrying that id's resource name, so a partially bound instance never
 * exists.
 */
package org.bridato.zyhmetrosdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.bridato.zyhmetrosdk.R;

public final class ZyhActivityJourenyDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, not ImageView, so callers must cast before using any subclass methods.
   * bind accepts any view type under iv_end.
   */
  public final View ivEnd;

  public final View ivStart;

  /**
   * Nested binding rather than a raw view; bind creates it from whatever view carries
   * R.id.tool_bar.
   */
  public final ZyhLayoutToolbarBinding toolBar;

  public final TextView tvAmountReceivable;

  public final TextView tvAskQuestions;

  public final TextView tvCopy;

  public final TextView tvEndArea;

  public final TextView tvEndTime;

  public final TextView tvFillEnd;

  public final TextView tvFillStart;

  public final TextView tvMoneyOrStatus;

  public final TextView tvMoneyReceived;

  public final TextView tvOrderNumber;

  public final TextView tvOrderStatus;

  public final TextView tvOverTime;

  public final TextView tvOvertimeFee;

  public final TextView tvPayMethod;

  public final TextView tvStartArea;

  public final TextView tvStartTime;

  public final TextView tvStatus;

  public final TextView tvTimeOutStatus;

  /**
   * The tvTitle* fields are separate TextViews from their value counterparts, for example
   * tvTitleOrderNumber in addition to tvOrderNumber. Each has its own id, so the layout must
   * contain both or bind throws.
   */
  public final TextView tvTitleAmountReceivable;

  public final TextView tvTitleMoneyReceived;

  public final TextView tvTitleOrderNumber;

  public final TextView tvTitleOrderStatus;

  public final TextView tvTitleOverTime;

  public final TextView tvTitleOvertimeFee;

  public final TextView tvTitlePayMethod;

  public final TextView tvTitleTravelCosts;

  public final TextView tvTravelCosts;

  /**
   * Plain View like ivStart and ivEnd; bind checks only that a view with this id exists.
   */
  public final View vmBottom;

  public final View vmTop;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every looked-up
   * view. The parameter order mirrors the field order.
   */
  private ZyhActivityJourenyDetailBinding(ConstraintLayout rootView, View ivEnd,
      View ivStart, ZyhLayoutToolbarBinding toolBar,
      TextView tvAmountReceivable, TextView tvAskQuestions,
      TextView tvCopy, TextView tvEndArea, TextView tvEndTime,
      TextView tvFillEnd, TextView tvFillStart,
      TextView tvMoneyOrStatus, TextView tvMoneyReceived,
      TextView tvOrderNumber, TextView tvOrderStatus,
      TextView tvOverTime, TextView tvOvertimeFee,
      TextView tvPayMethod, TextView tvStartArea,
      TextView tvStartTime, TextView tvStatus,
      TextView tvTimeOutStatus, TextView tvTitleAmountReceivable,
      TextView tvTitleMoneyReceived, TextView tvTitleOrderNumber,
      TextView tvTitleOrderStatus, TextView tvTitleOverTime,
      TextView tvTitleOvertimeFee, TextView tvTitlePayMethod,
      TextView tvTitleTravelCosts, TextView tvTravelCosts,
      View vmBottom, View vmTop) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.toolBar = toolBar;
    this.tvAmountReceivable = tvAmountReceivable;
    this.tvAskQuestions = tvAskQuestions;
    this.tvCopy = tvCopy;
    this.tvEndArea = tvEndArea;
    this.tvEndTime = tvEndTime;
    this.tvFillEnd = tvFillEnd;
    this.tvFillStart = tvFillStart;
    this.tvMoneyOrStatus = tvMoneyOrStatus;
    this.tvMoneyReceived = tvMoneyReceived;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOverTime = tvOverTime;
    this.tvOvertimeFee = tvOvertimeFee;
    this.tvPayMethod = tvPayMethod;
    this.tvStartArea = tvStartArea;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTimeOutStatus = tvTimeOutStatus;
    this.tvTitleAmountReceivable = tvTitleAmountReceivable;
    this.tvTitleMoneyReceived = tvTitleMoneyReceived;
    this.tvTitleOrderNumber = tvTitleOrderNumber;
    this.tvTitleOrderStatus = tvTitleOrderStatus;
    this.tvTitleOverTime = tvTitleOverTime;
    this.tvTitleOvertimeFee = tvTitleOvertimeFee;
    this.tvTitlePayMethod = tvTitlePayMethod;
    this.tvTitleTravelCosts = tvTitleTravelCosts;
    this.tvTravelCosts = tvTravelCosts;
    this.vmBottom = vmBottom;
    this.vmTop = vmTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  public static ZyhActivityJourenyDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZyhActivityJourenyDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here means the parent only supplies layout params. Attachment happens just below when
    // asked for, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.zyh_activity_joureny_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw after inflation. When attachToParent is true, the root
    // has already been added to the parent by then.
    return bind(root);
  }

  public static ZyhActivityJourenyDetailBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow field declaration order. A layout missing several ids reports only the
      // earliest one in this sequence.
      id = R.id.iv_end;
      // The lookup targets View, so no type check happens beyond View; a different view type under
      // this id still binds.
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
      // Created before the remaining 29 lookups, so a failure further down discards this nested
      // binding too.
      ZyhLayoutToolbarBinding binding_toolBar = ZyhLayoutToolbarBinding.bind(toolBar);

      // The value TextViews from here through tv_time_out_status are checked before any title
      // view.
      id = R.id.tv_amount_receivable;
      TextView tvAmountReceivable = rootView.findViewById(id);
      if (tvAmountReceivable == null) {
        break missingId;
      }

      id = R.id.tv_ask_questions;
      TextView tvAskQuestions = rootView.findViewById(id);
      if (tvAskQuestions == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_end_area;
      TextView tvEndArea = rootView.findViewById(id);
      if (tvEndArea == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_fill_end;
      TextView tvFillEnd = rootView.findViewById(id);
      if (tvFillEnd == null) {
        break missingId;
      }

      id = R.id.tv_fill_start;
      TextView tvFillStart = rootView.findViewById(id);
      if (tvFillStart == null) {
        break missingId;
      }

      id = R.id.tv_money_or_status;
      TextView tvMoneyOrStatus = rootView.findViewById(id);
      if (tvMoneyOrStatus == null) {
        break missingId;
      }

      id = R.id.tv_money_received;
      TextView tvMoneyReceived = rootView.findViewById(id);
      if (tvMoneyReceived == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_over_time;
      TextView tvOverTime = rootView.findViewById(id);
      if (tvOverTime == null) {
        break missingId;
      }

      id = R.id.tv_overtime_fee;
      TextView tvOvertimeFee = rootView.findViewById(id);
      if (tvOvertimeFee == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_start_area;
      TextView tvStartArea = rootView.findViewById(id);
      if (tvStartArea == null) {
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

      id = R.id.tv_time_out_status;
      TextView tvTimeOutStatus = rootView.findViewById(id);
      if (tvTimeOutStatus == null) {
        break missingId;
      }

      // Title views come after the value views. For example, a layout lacking both tv_status and
      // tv_title_order_number reports tv_status, because that lookup runs first.
      id = R.id.tv_title_amount_receivable;
      TextView tvTitleAmountReceivable = rootView.findViewById(id);
      if (tvTitleAmountReceivable == null) {
        break missingId;
      }

      id = R.id.tv_title_money_received;
      TextView tvTitleMoneyReceived = rootView.findViewById(id);
      if (tvTitleMoneyReceived == null) {
        break missingId;
      }

      id = R.id.tv_title_order_number;
      TextView tvTitleOrderNumber = rootView.findViewById(id);
      if (tvTitleOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_title_order_status;
      TextView tvTitleOrderStatus = rootView.findViewById(id);
      if (tvTitleOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_over_time;
      TextView tvTitleOverTime = rootView.findViewById(id);
      if (tvTitleOverTime == null) {
        break missingId;
      }

      id = R.id.tv_title_overtime_fee;
      TextView tvTitleOvertimeFee = rootView.findViewById(id);
      if (tvTitleOvertimeFee == null) {
        break missingId;
      }

      id = R.id.tv_title_pay_method;
      TextView tvTitlePayMethod = rootView.findViewById(id);
      if (tvTitlePayMethod == null) {
        break missingId;
      }

      id = R.id.tv_title_travel_costs;
      TextView tvTitleTravelCosts = rootView.findViewById(id);
      if (tvTitleTravelCosts == null) {
        break missingId;
      }

      // Although it pairs with tvTitleTravelCosts, this view is checked after all eight title
      // views.
      id = R.id.tv_travel_costs;
      TextView tvTravelCosts = rootView.findViewById(id);
      if (tvTravelCosts == null) {
        break missingId;
      }

      // The two remaining lookups. Passing both means all 32 child lookups succeeded.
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

      // Arguments follow the constructor's parameter order. Several are TextViews, so swapping two
      // of them would compile and silently bind the wrong views to the fields.
      return new ZyhActivityJourenyDetailBinding((ConstraintLayout) rootView, ivEnd, ivStart,
          binding_toolBar, tvAmountReceivable, tvAskQuestions, tvCopy, tvEndArea, tvEndTime,
          tvFillEnd, tvFillStart, tvMoneyOrStatus, tvMoneyReceived, tvOrderNumber, tvOrderStatus,
          tvOverTime, tvOvertimeFee, tvPayMethod, tvStartArea, tvStartTime, tvStatus,
          tvTimeOutStatus, tvTitleAmountReceivable, tvTitleMoneyReceived, tvTitleOrderNumber,
          tvTitleOrderStatus, tvTitleOverTime, tvTitleOvertimeFee, tvTitlePayMethod,
          tvTitleTravelCosts, tvTravelCosts, vmBottom, vmTop);
    }
    // id was assigned just before the failing findViewById, so the resource name, in
    // package:type/entry form, identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

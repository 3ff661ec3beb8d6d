/*
 * Gives typed access to the views of the balance record detail layout, so callers need no ID
 * lookups. Either inflate overload builds the tree from R.layout.activity_balance_record_detail
 * and passes its root to bind. bind resolves the fourteen required children by ID and stops at the
 * first one that is absent. Only when all are found does bind call the private constructor, so
 * every public field of a returned instance is non-null. The object only holds references and sets
 * no text, state or listeners.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.code.R;

public final class ActivityBalanceRecordDetailBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot. It comes from the cast in bind, so the layout root
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView crateDate;

  @NonNull
  public final TextView lineNum;

  @NonNull
  public final TextView payMode;

  @NonNull
  public final TextView payStatTx;

  /**
   * The only Button among the children. rlDiscount is a RelativeLayout container, and the other
   * twelve fields are TextViews.
   */
  @NonNull
  public final Button rePay;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final TextView takebusDate;

  @NonNull
  public final TextView transNo;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOrderNoLb;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProprietorName;

  @NonNull
  public final TextView value;

  /**
   * Private, so instances are made only through bind after every lookup has succeeded.
   */
  private ActivityBalanceRecordDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carNum, @NonNull TextView crateDate, @NonNull TextView lineNum,
      @NonNull TextView payMode, @NonNull TextView payStatTx, @NonNull Button rePay,
      @NonNull RelativeLayout rlDiscount, @NonNull TextView takebusDate, @NonNull TextView transNo,
      @NonNull TextView tvDiscount, @NonNull TextView tvOrderNoLb, @NonNull TextView tvPrice,
      @NonNull TextView tvProprietorName, @NonNull TextView value) {
    this.rootView = rootView;
    this.carNum = carNum;
    this.crateDate = crateDate;
    this.lineNum = lineNum;
    this.payMode = payMode;
    this.payStatTx = payStatTx;
    this.rePay = rePay;
    this.rlDiscount = rlDiscount;
    this.takebusDate = takebusDate;
    this.transNo = transNo;
    this.tvDiscount = tvDiscount;
    this.tvOrderNoLb = tvOrderNoLb;
    this.tvPrice = tvPrice;
    this.tvProprietorName = tvProprietorName;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout root itself. Letting the inflater attach would make inflate
    // return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.activity_balance_record_detail, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRecordDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found. Assigning a lookup to a typed local casts the result, so
    // a view of another class under that ID throws ClassCastException rather than being reported
    // as missing.
    missingId: {
      id = R.id.car_num;
      TextView carNum = ViewBindings.findChildViewById(rootView, id);
      if (carNum == null) {
        break missingId;
      }

      id = R.id.crate_date;
      TextView crateDate = ViewBindings.findChildViewById(rootView, id);
      if (crateDate == null) {
        break missingId;
      }

      id = R.id.line_num;
      TextView lineNum = ViewBindings.findChildViewById(rootView, id);
      if (lineNum == null) {
        break missingId;
      }

      id = R.id.pay_mode;
      TextView payMode = ViewBindings.findChildViewById(rootView, id);
      if (payMode == null) {
        break missingId;
      }

      id = R.id.pay_stat_tx;
      TextView payStatTx = ViewBindings.findChildViewById(rootView, id);
      if (payStatTx == null) {
        break missingId;
      }

      id = R.id.re_pay;
      Button rePay = ViewBindings.findChildViewById(rootView, id);
      if (rePay == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.takebus_date;
      TextView takebusDate = ViewBindings.findChildViewById(rootView, id);
      if (takebusDate == null) {
        break missingId;
      }

      id = R.id.trans_no;
      TextView transNo = ViewBindings.findChildViewById(rootView, id);
      if (transNo == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_no_lb;
      TextView tvOrderNoLb = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoLb == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_proprietor_name;
      TextView tvProprietorName = ViewBindings.findChildViewById(rootView, id);
      if (tvProprietorName == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityBalanceRecordDetailBinding((RelativeLayout) rootView, carNum, crateDate,
          lineNum, payMode, payStatTx, rePay, rlDiscount, takebusDate, transNo, tvDiscount,
          tvOrderNoLb, tvPrice, tvProprietorName, value);
    }
    // getResourceName turns the ID into a package:type/entry name. For example, if car_num and
    // crate_date exist but line_num does not, the block exits with id = R.id.line_num and the
    // message ends in id/line_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvolin.code.R;

/** Binding for activity_balance_recharge. */
public final class ActivityBalanceRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btRecharge;

  @NonNull
  public final ConstraintLayout clRechargeAmount;

  @NonNull
  public final LinearLayout llAllChannels;

  @NonNull
  public final View statsubarPlaceholder;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvRechargeValue;

  private ActivityBalanceRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView btRecharge, @NonNull ConstraintLayout clRechargeAmount, @NonNull LinearLayout llAllChannels, @NonNull View statsubarPlaceholder, @NonNull TextView tvCardNo, @NonNull TextView tvRechargeValue) {
    this.rootView = rootView;
    this.btRecharge = btRecharge;
    this.clRechargeAmount = clRechargeAmount;
    this.llAllChannels = llAllChannels;
    this.statsubarPlaceholder = statsubarPlaceholder;
    this.tvCardNo = tvCardNo;
    this.tvRechargeValue = tvRechargeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_balance_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_recharge;
      TextView btRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btRecharge == null) {
        break missingId;
      }

      id = R.id.cl_recharge_amount;
      ConstraintLayout clRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (clRechargeAmount == null) {
        break missingId;
      }

      id = R.id.ll_all_channels;
      LinearLayout llAllChannels = ViewBindings.findChildViewById(rootView, id);
      if (llAllChannels == null) {
        break missingId;
      }

      id = R.id.statsubar_placeholder;
      View statsubarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statsubarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_recharge_value;
      TextView tvRechargeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeValue == null) {
        break missingId;
      }

      return new ActivityBalanceRechargeBinding((LinearLayout) rootView, btRecharge, clRechargeAmount, llAllChannels, statsubarPlaceholder, tvCardNo, tvRechargeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

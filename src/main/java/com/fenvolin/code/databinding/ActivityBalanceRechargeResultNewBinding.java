package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvolin.code.R;

/** Binding for activity_balance_recharge_result_new. */
public final class ActivityBalanceRechargeResultNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rechargeValue;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeChannel;

  private ActivityBalanceRechargeResultNewBinding(@NonNull LinearLayout rootView, @NonNull TextView rechargeValue, @NonNull TextView tvBack, @NonNull TextView tvRechargeAmount, @NonNull TextView tvRechargeChannel) {
    this.rootView = rootView;
    this.rechargeValue = rechargeValue;
    this.tvBack = tvBack;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeChannel = tvRechargeChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRechargeResultNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRechargeResultNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_balance_recharge_result_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRechargeResultNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recharge_value;
      TextView rechargeValue = ViewBindings.findChildViewById(rootView, id);
      if (rechargeValue == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_channel;
      TextView tvRechargeChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeChannel == null) {
        break missingId;
      }

      return new ActivityBalanceRechargeResultNewBinding((LinearLayout) rootView, rechargeValue, tvBack, tvRechargeAmount, tvRechargeChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

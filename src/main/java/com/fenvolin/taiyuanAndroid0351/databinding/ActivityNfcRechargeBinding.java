package com.fenvolin.taiyuanAndroid0351.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.taiyuanAndroid0351.R;

/**
 * A view binding class for the layout file {@code activity_nfc_recharge.xml}.
 */
public final class ActivityNfcRechargeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it. Every other field is a required
   * child, so none is null once an instance exists.
   */
  private final LinearLayout rootView;

  /**
   * A TextView used by the ids `btn_recharge`, `btnRecharge`.
   */
  public final TextView btnRecharge;

  /**
   * A ConstraintLayout used by the ids `cl_recharge_amount`, `clRechargeAmount`.
   */
  public final ConstraintLayout clRechargeAmount;

  /**
   * A ImageView used by the ids `iv_top_bg`, `ivTopBg`.
   */
  public final ImageView ivTopBg;

  /**
   * A LinearLayout used by the ids `ll_all_channels`, `llAllChannels`.
   */
  public final LinearLayout llAllChannels;

  /**
   * A LinearLayout used by the ids `ll_card`, `llCard`.
   */
  public final LinearLayout llCard;

  /**
   * A TextView used by the ids `tv_balance`, `tvBalance`.
   */
  public final TextView tvBalance;

  /**
   * A TextView used by the ids `tv_balance_10`, `tvBalance10`.
   */
  public final TextView tvBalance10;

  /**
   * A TextView used by the ids `tv_balance_100`, `tvBalance100`.
   */
  public final TextView tvBalance100;

  /**
   * A TextView used by the ids `tv_balance_20`, `tvBalance20`.
   */
  public final TextView tvBalance20;

  /**
   * A TextView used by the ids `tv_balance_200`, `tvBalance200`.
   */
  public final TextView tvBalance200;

  /**
   * A TextView used by the ids `tv_balance_30`, `tvBalance30`.
   */
  public final TextView tvBalance30;

  /**
   * A TextView used by the ids `tv_balance_50`, `tvBalance50`.
   */
  public final TextView tvBalance50;

  /**
   * A TextView used by the ids `tv_card_no`, `tvCardNo`.
   */
  public final TextView tvCardNo;

  /**
   * A TextView used by the ids `tv_card_status`, `tvCardStatus`.
   */
  public final TextView tvCardStatus;

  /**
   * A TextView used by the ids `tv_card_type`, `tvCardType`.
   */
  public final TextView tvCardType;

  /**
   * A TextView used by the ids `tv_recharge_value`, `tvRechargeValue`.
   */
  public final TextView tvRechargeValue;

  /**
   * Private: instances come only from bind, after all sixteen child views have been found.
   */
  private ActivityNfcRechargeBinding(LinearLayout rootView, TextView btnRecharge,
      ConstraintLayout clRechargeAmount, ImageView ivTopBg,
      LinearLayout llAllChannels, LinearLayout llCard,
      TextView tvBalance, TextView tvBalance10, TextView tvBalance100,
      TextView tvBalance20, TextView tvBalance200, TextView tvBalance30,
      TextView tvBalance50, TextView tvCardNo, TextView tvCardStatus,
      TextView tvCardType, TextView tvRechargeValue) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.clRechargeAmount = clRechargeAmount;
    this.ivTopBg = ivTopBg;
    this.llAllChannels = llAllChannels;
    this.llCard = llCard;
    this.tvBalance = tvBalance;
    this.tvBalance10 = tvBalance10;
    this.tvBalance100 = tvBalance100;
    this.tvBalance20 = tvBalance20;
    this.tvBalance200 = tvBalance200;
    this.tvBalance30 = tvBalance30;
    this.tvBalance50 = tvBalance50;
    this.tvCardNo = tvCardNo;
    this.tvCardStatus = tvCardStatus;
    this.tvCardType = tvCardType;
    this.tvRechargeValue = tvRechargeValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes have nothing to resolve against, and the
   * view stays unattached.
   */
  public static ActivityNfcRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNfcRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching happens below, so the root is
    // added exactly once. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_nfc_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNfcRechargeBinding bind(View rootView) {
    int id;
    // id always holds the last id looked up, so a break reports the first missing view. Lookups
    // run in this fixed order, and reordering changes which id an error names.
    missingId: {
      id = R.id.btn_recharge;
      // A view under this id but of another type fails the cast with ClassCastException, not the
      // missing-view error.
      TextView btnRecharge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.cl_recharge_amount;
      ConstraintLayout clRechargeAmount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRechargeAmount == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_all_channels;
      LinearLayout llAllChannels = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAllChannels == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_10;
      TextView tvBalance10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance10 == null) {
        break missingId;
      }

      id = R.id.tv_balance_100;
      TextView tvBalance100 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance100 == null) {
        break missingId;
      }

      id = R.id.tv_balance_20;
      TextView tvBalance20 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance20 == null) {
        break missingId;
      }

      id = R.id.tv_balance_200;
      TextView tvBalance200 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance200 == null) {
        break missingId;
      }

      id = R.id.tv_balance_30;
      TextView tvBalance30 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance30 == null) {
        break missingId;
      }

      id = R.id.tv_balance_50;
      TextView tvBalance50 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance50 == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      TextView tvCardStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_recharge_value;
      TextView tvRechargeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeValue == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded, so a missing child is reported
      // before a wrong root type.
      return new ActivityNfcRechargeBinding((LinearLayout) rootView, btnRecharge,
          clRechargeAmount, ivTopBg, llAllChannels, llCard, tvBalance, tvBalance10, tvBalance100,
          tvBalance20, tvBalance200, tvBalance30, tvBalance50, tvCardNo, tvCardStatus, tvCardType,
          tvRechargeValue);
    }
    // Reached only through a break, so id is always assigned here. A missing view raises an
    // exception; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

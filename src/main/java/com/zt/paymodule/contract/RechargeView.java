package com.zt.paymodule.contract;

import com.belrifen.lib.model.body.PayWayBody;

import java.util.List;

/** The gold-card recharge screen as its presenter drives it. */
public interface RechargeView {
    void showLoading();

    void hideLoading();

    void setPayWays(List<PayWayBody> payWays);

    /** Opens WeChat's H5 pay page of the order. */
    void launchWechatPay(String url);

    /** Posts the CMB pay request (content) to the CMB pay page (url). */
    void launchCmbPay(String url, String content);

    void onPaySuccess();
}

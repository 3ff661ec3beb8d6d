package com.zt.paymodule.contract;

/** Loads the gold card's pay ways and starts a recharge. */
public interface RechargePresenter {
    void loadPayWays();

    /** Recharges amount yuan ("50.00") through the pay way channelId. */
    void recharge(String amount, String channelId);
}

package com.zt.paymodule.contract;

/** What the gold-card tab asks of its presenter. */
public interface Presenter {
    /** Account information, then the ride code. */
    void start();

    void refreshQrCode();

    void claimCard();

    void reloadCardInfo();

    /** Account information, then the ride code too when withCode. */
    void loadAccountInfo(boolean withCode);
}

package com.zt.paymodule.contract;

import com.belrifen.lib.model.body.AccountInfoBody;

/** The gold-card tab as its presenter tells it what it found; called on the main thread. */
public interface BelriFenView {
    void showLoading();

    void hideLoading();

    void onAccountInfoLoaded(AccountInfoBody accountInfo);

    void onQrCodeLoaded(String qrCode);

    void onQrCodeFailed();

    void onUnpaidFee();

    void onCardNotClaimed();

    void onInsufficientBalance();

    void onNotRealNamed();

    /** No network: the last code is shown again. */
    void showCachedQrCode();

    void updateCardInfoView();
}

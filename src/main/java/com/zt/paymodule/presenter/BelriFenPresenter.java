package com.zt.paymodule.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrifen.lib.AccountCode;
import com.belrifen.lib.OnAccountCodeListener;
import com.belrifen.lib.OnRidingCodeListener;
import com.belrifen.lib.RidingCode;
import com.belrifen.lib.model.body.AccountInfoBody;
import com.belrifen.lib.model.body.PaymentOrderBody;
import com.belrifen.lib.model.info.PaymentOrderInfo;
import com.belrifen.lib.model.info.ResultRidingCode;
import com.zt.paymodule.contract.BelriFenView;
import com.zt.paymodule.contract.Presenter;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.util.UserCache;
import com.zt.publicmodule.core.util.UserManager;

import java.math.BigDecimal;

/**
 * The gold card's steps before a ride code, each stopping at the first that fails: an account
 * ("30012" none: the card is to be claimed), the real name, no failed charge left unpaid, at
 * least 5 yuan in stored-value mode ("0"); then the code key and the card issuer information
 * (fetched only when missing or expired) and the code itself. Library answers come on its thread
 * and are handed to the view on the main thread.
 */
public class BelriFenPresenter implements Presenter {
    static final String ORG_CODE = "orgCode";
    private static final BigDecimal MIN_BALANCE = new BigDecimal("5");

    private final BelriFenView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public BelriFenPresenter(BelriFenView view) {
        this.view = view;
    }

    private static Context context() {
        return AppContextHolder.getContext();
    }

    private static String userId() {
        return UserManager.getInstance().getUserId();
    }

    @Override
    public void start() {
        loadAccountInfo(true);
    }

    @Override
    public void reloadCardInfo() {
        view.showLoading();
        start();
    }

    @Override
    public void loadAccountInfo(final boolean withCode) {
        AccountCode.getInstance(context()).getAccountInfo(userId(), ORG_CODE, new Answer() {
            @Override
            void ok(Object obj) {
                AccountInfoBody info = (AccountInfoBody) obj;
                view.onAccountInfoLoaded(info);
                if (withCode) {
                    checkRealName(info);
                }
            }

            @Override
            void failed(String code, String msg) {
                if (!withCode) {
                    view.hideLoading();
                } else if ("30012".equals(code)) {
                    view.onCardNotClaimed();
                } else if ("00001".equals(code)) {
                    view.showCachedQrCode();
                } else {
                    view.onQrCodeFailed();
                }
            }
        });
    }

    private void checkRealName(final AccountInfoBody info) {
        RidingCode.getInstance(context()).realNameData("{}", userId(), ORG_CODE, new Step() {
            @Override
            void ok(Object obj) {
                checkUnpaid(info);
            }

            @Override
            void failed(String code, String msg) {
                view.onNotRealNamed();
            }
        });
    }

    private void checkUnpaid(final AccountInfoBody info) {
        AccountCode.getInstance(context()).getTransactionList(userId(), ORG_CODE, "10", "1", "", "", "", new Answer() {
            @Override
            void ok(Object obj) {
                PaymentOrderBody page = (PaymentOrderBody) obj;
                if (page != null && page.getTranInfos() != null) {
                    for (PaymentOrderInfo charge : page.getTranInfos()) {
                        if ("3".equals(charge.getTranStat())) {
                            view.onUnpaidFee();
                            return;
                        }
                    }
                }
                if ("0".equals(info.getPayConf()) && balance(info).compareTo(MIN_BALANCE) < 0) {
                    view.onInsufficientBalance();
                    return;
                }
                refreshQrCode();
            }

            @Override
            void failed(String code, String msg) {
                view.onQrCodeFailed();
            }
        });
    }

    private static BigDecimal balance(AccountInfoBody info) {
        try {
            return new BigDecimal(info.getBalance());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    @Override
    public void refreshQrCode() {
        RidingCode.getInstance(context()).updateKeyData("{}", userId(), ORG_CODE, new Step() {
            @Override
            void ok(Object obj) {
                RidingCode.getInstance(context()).updateCardIssuerData("{}", userId(), ORG_CODE, new Step() {
                    @Override
                    void ok(Object obj) {
                        ResultRidingCode code = RidingCode.getInstance(context()).riseRidingCode(userId(), ORG_CODE);
                        if ("00000".equals(code.getResultCode())) {
                            UserCache.getInstance().setQrCode(code.getRidingCode());
                            view.onQrCodeLoaded(code.getRidingCode());
                        } else {
                            view.onQrCodeFailed();
                        }
                    }

                    @Override
                    void failed(String code, String msg) {
                        view.onQrCodeFailed();
                    }
                });
            }

            @Override
            void failed(String code, String msg) {
                view.onQrCodeFailed();
            }
        });
    }

    /** Claims the gold card (registration at the ride host), then starts again. */
    @Override
    public void claimCard() {
        view.showLoading();
        RidingCode.getInstance(context()).registerBelriFen("{}", userId(), ORG_CODE, new Step() {
            @Override
            void ok(Object obj) {
                start();
            }

            @Override
            void failed(String code, String msg) {
                view.onCardNotClaimed();
            }
        });
    }

    /** An account answer, handed on on the main thread. */
    abstract class Answer implements OnAccountCodeListener {
        abstract void ok(Object obj);

        abstract void failed(String code, String msg);

        @Override
        public void onSuccess(String code, String msg, final Object obj) {
            main.post(() -> ok(obj));
        }

        @Override
        public void onFail(final String errorCode, final String msg) {
            main.post(() -> failed(errorCode, msg));
        }
    }

    /** A ride-code answer, handed on on the main thread. */
    abstract class Step implements OnRidingCodeListener {
        abstract void ok(Object obj);

        abstract void failed(String code, String msg);

        @Override
        public void onSuccess(String code, String msg, final Object obj) {
            main.post(() -> ok(obj));
        }

        @Override
        public void onFail(final String errorCode, final String msg) {
            main.post(() -> failed(errorCode, msg));
        }
    }
}

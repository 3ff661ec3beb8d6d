package com.zt.paymodule.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.zt.paymodule.activity.BalanceActivity;
import com.zt.paymodule.activity.PayModeActivity;
import com.zt.paymodule.activity.PayOrderActivity;
import com.zt.paymodule.activity.PayWithNoPassActivity;
import com.zt.paymodule.activity.WithDrawResultActivity;
import com.zt.paymodule.fragment.SelfGenCardTakeBusNewFragment;
import com.zt.paymodule.util.CardStateHelper;
import com.zt.publicmodule.core.util.LoginNavigator;

/**
 * The self-issued card's tab: the card, its pay mode ("1" stored value with its balance, "2" pay
 * afterwards through a password-free channel) and the ride code, or the state that keeps the
 * code back, whose button leads to what resolves it. The wallet screens are opened with request
 * code 1001, so the tab reloads when they return.
 */
public class SelfCardData extends BaseTakeBusPresenter {
    public static final int NOT_LOGIN = 10, NO_PAY_CHANNEL = 11, QRCODE_FAIL = 12, NO_PAY_MODE = 13,
            PAY_EXCEPTION = 15, NO_ACCOUNT_INFO = 17, NO_CARD = 18;
    private final SelfGenCardTakeBusNewFragment tab;

    public SelfCardData(SelfGenCardTakeBusNewFragment fragment, View rootView) {
        super(fragment, rootView);
        this.tab = fragment;
        payModeText.setOnClickListener(v -> open(PayModeActivity.class));
    }

    /** Nothing of the last account stays on the card. */
    public void clear() {
        cardNoText.setText("");
        payModeText.setText("");
        walletText.setText("");
        walletActionText.setText("");
        resetQrCode();
    }

    /** Before a new code: the code and the error are hidden until the result. */
    public void resetViews() {
        resetQrCode();
        qrcodeLayout.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.GONE);
    }

    public void showAccount(AccountInfoBody account) {
        cardNameText.setText("太原公交乘车码");
        cardNoText.setText("卡号 " + account.getEcardNo());
        if ("1".equals(account.getPayConf())) {
            payModeText.setText("储值模式");
            walletText.setText("余额 " + account.getBalance() + " 元");
            walletActionText.setText("余额");
            walletText.setOnClickListener(v -> open(BalanceActivity.class));
            walletActionText.setOnClickListener(v -> open(BalanceActivity.class));
        } else if ("2".equals(account.getPayConf())) {
            payModeText.setText("先乘后付");
            walletText.setText(TextUtils.isEmpty(account.getAgentChannel()) || "0".equals(account.getAgentChannel())
                    ? "未开通免密支付" : "1".equals(account.getAgentChannel()) ? "支付宝免密支付" : "微信免密支付");
            walletText.setOnClickListener(v -> open(PayWithNoPassActivity.class));
            walletActionText.setText("扣款顺序");
            walletActionText.setOnClickListener(v -> open(PayOrderActivity.class));
        }
    }

    public void showMode(int mode) {
        switch (mode) {
            case NOT_LOGIN:
                showError(mode, "登录后即可使用乘车码", null, "立即登录");
                break;
            case NO_PAY_CHANNEL:
                showError(mode, "未开通免密支付", "先乘后付需开通免密支付渠道", "开通免密支付");
                break;
            case QRCODE_FAIL:
                showError(mode, "乘车码生成失败", null, "刷新");
                break;
            case NO_PAY_MODE:
                showError(mode, "请选择支付模式", "储值或先乘后付，选择后即可乘车", "选择支付模式");
                break;
            case PAY_EXCEPTION:
                showError(mode, "提现审核中，乘车码暂停使用", null, "查看进度");
                break;
            case NO_ACCOUNT_INFO:
                showError(mode, "账户信息获取失败", null, "重新获取");
                break;
            case NO_CARD:
                showError(mode, "您还未领取乘车码", null, "立即领取");
                break;
            default:
        }
    }

    @Override
    protected void onRetry() {
        switch (state) {
            case NOT_LOGIN:
                LoginNavigator.navigateToLogin(fragment.getActivity());
                break;
            case NO_PAY_CHANNEL:
                open(PayWithNoPassActivity.class);
                break;
            case QRCODE_FAIL:
                CardStateHelper.reset();
                tab.loadCard();
                break;
            case NO_PAY_MODE:
                open(PayModeActivity.class);
                break;
            case PAY_EXCEPTION:
                fragment.startActivityForResult(new Intent(fragment.getContext(), WithDrawResultActivity.class)
                        .putExtra("isApplied", true).putExtra("isFromRide", true), 1001);
                break;
            case NO_ACCOUNT_INFO:
                tab.lazyLoad();
                break;
            case NO_CARD:
                tab.openReceive();
                break;
            default:
        }
    }

    private void open(Class<?> screen) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), screen), 1001);
    }
}

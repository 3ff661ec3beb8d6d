package com.zt.paymodule.presenter;

import android.view.View;

import com.zt.paymodule.fragment.AliInsideTakeBusNewFragment;
import com.zt.publicmodule.core.util.LoginNavigator;
import com.zt.publicmodule.core.util.UserManager;

/**
 * The Alipay-inside card's tab: the ride code the Alipay-inside SDK makes for the user's Alipay
 * sign-in, or the state that keeps it back (not logged in, no Alipay sign-in, a stopped or
 * returning card, or the SDK's own message).
 */
public class AliCardData extends BaseTakeBusPresenter {
    public static final int NOT_LOGIN = 10, NO_AUTH = 11, CARD_DISABLED = 16, CARD_RETURNING = 17, ERROR = 20;
    private final AliInsideTakeBusNewFragment tab;
    private int currentStep;

    public AliCardData(AliInsideTakeBusNewFragment fragment, View rootView) {
        super(fragment, rootView);
        this.tab = fragment;
    }

    /** The loading dialog is shown only when no load is already showing it. */
    public boolean needShowLoading() {
        return !isLoading();
    }

    public void setCurrentStep(int step) {
        currentStep = step;
    }

    /** The card's fixed texts; the code or state comes with the answers. */
    public void refreshView() {
        cardNameText.setText("支付宝乘车码");
        payModeText.setText(currentStep == 0 ? "" : "支付宝支付");
    }

    public void showStatus(int status) {
        switch (status) {
            case NOT_LOGIN:
                showError(status, "登录后即可使用乘车码", null, "立即登录");
                break;
            case NO_AUTH:
                showError(status, "请先获取支付宝授权", null, "去授权");
                break;
            case CARD_DISABLED:
                showError(status, "乘车卡已停用", null, "刷新");
                break;
            case CARD_RETURNING:
                showError(status, "退卡处理中", null, "刷新");
                break;
            default:
        }
    }

    public void showErrorMessage(String message) {
        showError(ERROR, message, null, "重试");
    }

    @Override
    protected void onRetry() {
        switch (state) {
            case NOT_LOGIN:
                LoginNavigator.navigateToLogin(fragment.getActivity());
                break;
            case NO_AUTH:
                tab.requestAuth(UserManager.getInstance().getToken());
                break;
            case CARD_DISABLED:
            case CARD_RETURNING:
                tab.loadCardList();
                break;
            default:
                tab.lazyLoad();
        }
    }
}

package com.zt.paymodule.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.zt.publicmodule.core.util.ToastUtil;

/**
 * BalanceActivity's clicks and answers. The SDK answers on its own thread; the screen is updated
 * on the main thread.
 */
class BalanceRechargeClickListener implements View.OnClickListener {
    private final BalanceActivity host;

    BalanceRechargeClickListener(BalanceActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent(host, RechargeActivity.class));
    }
}

class BalanceWithdrawClickListener implements View.OnClickListener {
    private final BalanceActivity host;

    BalanceWithdrawClickListener(BalanceActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.requestAccountInfo();
    }
}

/** "明细": the balance's recharge and withdrawal records (the code module's balance details). */
class BalanceDetailActionListener implements BasePayActivity.ActionListener {
    private final BalanceActivity host;

    BalanceDetailActionListener(BalanceActivity host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        ARouter.getInstance().build("/code/balanceDetail").navigation(host);
    }
}

class BalanceAccountInfoCallback implements OnAccountCodeListener {
    private final BalanceActivity host;

    BalanceAccountInfoCallback(BalanceActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            host.balanceValue.setText(((AccountInfoBody) data).getBalance());
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            ToastUtil.show(resultMsg);
        });
    }
}

/**
 * The account before a withdrawal: one already under review (payments stopped, "2") shows its
 * progress; an empty balance has nothing to withdraw; else the withdrawal's terms are shown. On
 * the result screen the same answer shows whether one is under review.
 */
class WithdrawAccountInfoCallback implements OnAccountCodeListener {
    private final BalanceActivity balance;
    private final WithDrawResultActivity result;

    WithdrawAccountInfoCallback(BalanceActivity host) {
        this.balance = host;
        this.result = null;
    }

    WithdrawAccountInfoCallback(WithDrawResultActivity host) {
        this.balance = null;
        this.result = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        AccountInfoBody account = (AccountInfoBody) data;
        if (balance != null) {
            balance.runOnUiThread(() -> {
                balance.waitingDialog.dimiss();
                if ("2".equals(account.getPaymentStat())) {
                    balance.startActivity(new Intent(balance, WithDrawResultActivity.class).putExtra("isApplied", true));
                } else if (account.getBalance() == null || new java.math.BigDecimal(account.getBalance()).signum() <= 0) {
                    ToastUtil.show("余额为0，无需提现");
                } else {
                    balance.showWithdrawTipDialog();
                }
            });
        } else {
            result.runOnUiThread(() -> {
                result.waitingDialog.dimiss();
                boolean underReview = "2".equals(account.getPaymentStat());
                result.withdrawValueText.setText(underReview ? "提现申请审核中" : "暂无提现申请");
                result.withdrawAppButton.setVisibility(underReview ? View.VISIBLE : View.GONE);
            });
        }
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        BasePayActivity host = balance != null ? balance : result;
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            ToastUtil.show(resultMsg);
        });
    }
}

class WithdrawTipConfirmListener implements View.OnClickListener {
    private final BalanceActivity host;
    private final AlertDialog dialog;

    WithdrawTipConfirmListener(BalanceActivity host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        host.goToWithdraw();
    }
}

class WithdrawTipCancelListener implements View.OnClickListener {
    private final AlertDialog dialog;

    WithdrawTipCancelListener(BalanceActivity host, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

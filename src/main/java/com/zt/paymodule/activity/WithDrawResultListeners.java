package com.zt.paymodule.activity;

import android.view.View;

import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.zt.publicmodule.core.util.ToastUtil;

/** WithDrawResultActivity's withdrawal cancel and its answer. */
class WithdrawClickListener implements View.OnClickListener {
    private final WithDrawResultActivity host;

    WithdrawClickListener(WithDrawResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.waitingDialog.show();
        host.loadRefundInfo();
    }
}

/** A cancelled withdrawal gives the amount back to the balance: the screen shows the account again. */
class RefundCallback implements OnAccountCodeListener {
    private final WithDrawResultActivity host;

    RefundCallback(WithDrawResultActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUiThread(() -> {
            ToastUtil.show("已撤销提现申请");
            host.loadAccountInfo();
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

package com.zt.paymodule.activity;

import android.content.Intent;
import android.view.View;

import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.xiaoma.TQR.ridingcodelib.OnRidingCodeListener;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.core.util.ToastUtil;

/**
 * WalletActivity's clicks and answers. The rows lead where the pay mode names them, as the newer
 * card tab's wallet rows do: stored value ("1") to the balance and the recharge, pay afterwards
 * ("2") to the password-free channels and the deduction order.
 */
class AccountClickListener implements View.OnClickListener {
    private final WalletActivity host;

    AccountClickListener(WalletActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        boolean payAfter = "2".equals(PayPrefs.getInstance(host).getPayMode());
        host.startActivity(new Intent(host, payAfter ? PayWithNoPassActivity.class : BalanceActivity.class));
    }
}

class RechargeClickListener implements View.OnClickListener {
    private final WalletActivity host;

    RechargeClickListener(WalletActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        boolean payAfter = "2".equals(PayPrefs.getInstance(host).getPayMode());
        host.startActivity(new Intent(host, payAfter ? PayOrderActivity.class : RechargeActivity.class));
    }
}

class CheckListClickListener implements View.OnClickListener {
    private final WalletActivity host;

    CheckListClickListener(WalletActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent(host, CheckListActivity.class));
    }
}

class WalletPayModeClickListener implements View.OnClickListener {
    private final WalletActivity host;

    WalletPayModeClickListener(WalletActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent(host, PayModeActivity.class));
    }
}

class PayModeRelativeClickListener extends WalletPayModeClickListener {
    PayModeRelativeClickListener(WalletActivity host) {
        super(host);
    }
}

class WalletBackClickListener implements View.OnClickListener {
    private final WalletActivity host;

    WalletBackClickListener(WalletActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}

/** The e-card check: an opened card reloads the account. */
class JudgeECardCallback implements OnRidingCodeListener {
    private final WalletActivity host;

    JudgeECardCallback(WalletActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, String updateInfoStr) {
        host.runOnUiThread(host::loadAccountInfo);
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUiThread(() -> ToastUtil.show(resultMsg));
    }
}

/** The account: its pay mode and e-card number are kept (the screen reads them there), then shown. */
class AccountInfoCallback implements OnAccountCodeListener {
    private final WalletActivity host;

    AccountInfoCallback(WalletActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            AccountInfoBody account = (AccountInfoBody) data;
            PayPrefs prefs = PayPrefs.getInstance(host);
            prefs.setPayConf(account.getPayConf() == null ? "" : account.getPayConf());
            prefs.setPayMode(account.getPayConf() == null ? "" : account.getPayConf());
            prefs.setEcardNo(account.getEcardNo());
            host.accountInfo = account;
            host.showAccountInfo(account);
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

package com.zt.paymodule.fragment;

import android.content.Intent;
import android.view.View;

import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.xiaoma.TQR.ridingcodelib.OnRidingCodeListener;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.PayModeActivity;
import com.zt.paymodule.activity.WalletActivity;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.core.util.LoginNavigator;

/**
 * PayFragment's clicks and answers, as the newer self-card tab does the same states: login, an
 * e-card not opened (its button opens it), the pay mode, then the code key and the card issuer's
 * signature fetched before the ride code, made anew every minute and on a tap.
 */
class LoginClickListener implements View.OnClickListener {
    private final PayFragment host;

    LoginClickListener(PayFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        LoginNavigator.navigateToLogin(host.getActivity());
    }
}

/** The card opens the old wallet (pay mode, e-card number, bills). */
class CardClickListener implements View.OnClickListener {
    private final PayFragment host;

    CardClickListener(PayFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent(host.getActivity(), WalletActivity.class));
    }
}

class ExceptionCardClickListener extends CardClickListener {
    ExceptionCardClickListener(PayFragment host) {
        super(host);
    }
}

/** The tips' button: the pay mode screen, where the e-card is opened. */
class ApplyPayModeClickListener implements View.OnClickListener {
    private final PayFragment host;

    ApplyPayModeClickListener(PayFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent(host.getActivity(), PayModeActivity.class));
    }
}

/** A tap on the code makes it anew, unless a code is being made. */
class PayImageClickListener implements View.OnClickListener {
    private final PayFragment host;

    PayImageClickListener(PayFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.busy) return;
        host.busy = true;
        host.waitingDialog.show();
        host.loadRidingCode();
    }
}

/** The account's pay mode is kept where updatePayModeText reads it. */
class AccountInfoCallback implements OnAccountCodeListener {
    private final PayFragment host;

    AccountInfoCallback(PayFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUi(() -> {
            if (host.getActivity() == null) return;
            AccountInfoBody account = (AccountInfoBody) data;
            PayPrefs prefs = PayPrefs.getInstance(host.getActivity());
            prefs.setPayConf(account.getPayConf() == null ? "" : account.getPayConf());
            prefs.setPayMode(account.getPayConf() == null ? "" : account.getPayConf());
            prefs.setEcardNo(account.getEcardNo());
            host.updatePayModeText();
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
    }
}

/** An opened e-card: the code key, the issuer's signature, then the code. Else the tips to open it. */
class OpenECardCallback implements OnRidingCodeListener {
    private final PayFragment host;

    OpenECardCallback(PayFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, String data) {
        host.runOnUi(() -> {
            if (host.getActivity() != null) host.updateKey();
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUi(() -> {
            if (host.getActivity() == null) return;
            host.waitingDialog.dismiss();
            host.showTips(R.drawable.ic_card_un_open, R.string.pay_fragment_ecard_not_opened,
                    R.string.pay_fragment_apply_ecard);
        });
    }
}

class KeyDataCallback implements OnRidingCodeListener {
    private final PayFragment host;

    KeyDataCallback(PayFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, String data) {
        host.runOnUi(() -> {
            if (host.getActivity() != null) host.updateCardIssuer();
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUi(() -> {
            host.waitingDialog.dismiss();
            host.busy = false;
        });
    }
}

/** The issuer's signature kept: the code now, then every minute. */
class CardIssuerCallback implements OnRidingCodeListener {
    private final PayFragment host;

    CardIssuerCallback(PayFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, String data) {
        host.runOnUi(() -> {
            if (host.getActivity() == null) return;
            host.loadRidingCode();
            host.handler.removeCallbacks(host.refreshRunnable);
            host.handler.postDelayed(host.refreshRunnable, host.timeoutMillis);
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUi(() -> {
            host.waitingDialog.dismiss();
            host.busy = false;
        });
    }
}

/** The code made anew every timeoutMillis while the fragment is attached. */
class RefreshTask implements Runnable {
    private final PayFragment host;

    RefreshTask(PayFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.getActivity() == null) return;
        if (!host.busy) {
            host.busy = true;
            host.loadRidingCode();
        }
        host.handler.postDelayed(this, host.timeoutMillis);
    }
}

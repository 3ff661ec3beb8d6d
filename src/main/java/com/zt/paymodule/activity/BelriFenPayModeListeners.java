package com.zt.paymodule.activity;

import android.view.View;
import android.widget.Toast;

import com.belrifen.lib.OnAccountCodeListener;
import com.belrifen.lib.model.body.ChannelInfoBody;

import java.util.List;

/**
 * The gold card's deduction modes: "0" charges rides to the stored balance, "6" to the pay
 * channel the user chose and signed a password-free agreement for (agentFlg "1", isSelected "1").
 */
class PayModeTripClickListener implements View.OnClickListener {
    private final BelriFenPayModeActivity host;

    PayModeTripClickListener(BelriFenPayModeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if ("0".equals(host.currentMode)) {
            return;
        }
        host.selectedMode = "0";
        host.chooseDialog.show();
    }
}

/** Without a signed, chosen channel the bank mode cannot be set: the tips say so. */
class PayModeBankClickListener implements View.OnClickListener {
    private final BelriFenPayModeActivity host;

    PayModeBankClickListener(BelriFenPayModeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if ("6".equals(host.currentMode)) {
            return;
        }
        if (host.selectedChannel == null) {
            host.agentTipsDialog.show();
            return;
        }
        host.selectedMode = "6";
        host.chooseDialog.show();
    }
}

/** The account's channels (answered on the library's thread): the chosen, signed one, if any. */
class PayModeChannelInfoCallback implements OnAccountCodeListener {
    private final BelriFenPayModeActivity host;

    PayModeChannelInfoCallback(BelriFenPayModeActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String code, String msg, Object obj) {
        String channel = null;
        for (Object o : (List<?>) obj) {
            ChannelInfoBody info = (ChannelInfoBody) o;
            if ("1".equals(info.getAgentFlg()) && "1".equals(info.getIsSelected())) {
                channel = info.getChannelId();
            }
        }
        host.selectedChannel = channel;
        host.showMessage(null);
    }

    @Override
    public void onFail(String errorCode, String msg) {
        host.showMessage(msg);
    }
}

/** The mode set: it becomes the current one. */
class SetPayModeCallback implements OnAccountCodeListener {
    private final BelriFenPayModeActivity host;

    SetPayModeCallback(BelriFenPayModeActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String code, String msg, Object obj) {
        host.currentMode = host.selectedMode;
        host.showMessage("扣款模式设置成功");
    }

    @Override
    public void onFail(String errorCode, String msg) {
        host.showMessage(msg);
    }
}

/** On the main thread: closes the loading dialog, marks the current mode and shows the message, if any. */
class PayModeMessageRunnable implements Runnable {
    private final BelriFenPayModeActivity host;
    private final String message;

    PayModeMessageRunnable(BelriFenPayModeActivity host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void run() {
        host.waitingDialog.dismiss();
        boolean bank = "6".equals(host.currentMode);
        host.tripPayText.setText(bank ? "" : "当前模式");
        host.bankPayText.setText(bank ? "当前模式" : host.selectedChannel == null ? "未开通" : "");
        if (message != null) {
            Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
        }
    }
}

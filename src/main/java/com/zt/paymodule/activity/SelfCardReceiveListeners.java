package com.zt.paymodule.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unionpay.UPPayAssistEx;
import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.vo.PayWayVo;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;

/**
 * SelfCardReceiveActivity's clicks and answers. Claiming the card signs the account up for
 * password-free pay with the chosen channel: UnionPay's sign-up runs in its pay control, whose
 * answer comes back to the screen's onActivityResult; Alipay's opens its sign-up link.
 */
class ReceiveClickListener implements View.OnClickListener {
    private final SelfCardReceiveActivity host;

    ReceiveClickListener(SelfCardReceiveActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.queryPayWays();
    }
}

class CancelClickListener implements View.OnClickListener {
    private final android.app.Dialog dialog;

    CancelClickListener(SelfCardReceiveActivity host) {
        this.dialog = host.payWayDialog;
    }

    /** PayModeActivity's choose dialog. */
    CancelClickListener(PayModeActivity host) {
        this.dialog = host.chooseDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

class ConfirmClickListener implements View.OnClickListener {
    /** Where the channel's app returns after the sign-up (WithHoldResultActivity's link). */
    static final String RETURN_URL = "xl://openpaywithoutpass:8888/paywithoutpass";
    private final SelfCardReceiveActivity host;

    ConfirmClickListener(SelfCardReceiveActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        String channelId = host.getSelectedChannelId();
        if (TextUtils.isEmpty(channelId)) {
            ToastUtil.show("请选择支付方式");
            return;
        }
        host.payWayDialog.dismiss();
        host.showProgress("");
        AccountCode.getInstance(host.getApplicationContext()).openWithhold(UserManager.getInstance().getUserId(),
                RETURN_URL, channelId, "", new WithholdSignCallback(host, channelId));
    }
}

class WithholdSignCallback implements OnAccountCodeListener {
    private final SelfCardReceiveActivity host;
    private final String channelId;

    WithholdSignCallback(SelfCardReceiveActivity host, String channelId) {
        this.host = host;
        this.channelId = channelId;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            if ("1".equals(channelId)) {
                host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(data))));
            } else {
                JsonObject sign = new Gson().toJsonTree(data).getAsJsonObject();
                UPPayAssistEx.startPay(host, null, null, sign.get("tn").getAsString(), "00");
            }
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

class PayWayQueryCallback implements OnAccountCodeListener {
    private final SelfCardReceiveActivity host;
    private final TakeVelreDorDetailActivity detail;

    PayWayQueryCallback(SelfCardReceiveActivity host) {
        this.host = host;
        this.detail = null;
    }

    /** A ride's re-pay: the user's pay ways are listed in the re-pay dialog. */
    PayWayQueryCallback(TakeVelreDorDetailActivity detail) {
        this.host = null;
        this.detail = detail;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        if (detail != null) {
            detail.runOnUiThread(() -> {
                detail.payWays.clear();
                if (data instanceof PayWayVo && ((PayWayVo) data).getBody() != null) {
                    detail.payWays.addAll(((PayWayVo) data).getBody());
                }
                if (detail.payWays.isEmpty()) {
                    ToastUtil.show("暂无可用的支付方式");
                } else {
                    detail.showPayAgainDialog();
                }
            });
            return;
        }
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            host.payWays.clear();
            if (data instanceof PayWayVo && ((PayWayVo) data).getBody() != null) {
                host.payWays.addAll(((PayWayVo) data).getBody());
            }
            if (host.payWays.isEmpty()) {
                ToastUtil.show("暂无可用的支付方式");
                return;
            }
            host.payWays.get(0).setSelected(true);
            host.showPayWayDialog();
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        if (detail != null) {
            detail.runOnUiThread(() -> ToastUtil.show(resultMsg));
            return;
        }
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            ToastUtil.show(resultMsg);
        });
    }
}

/**
 * The answer of a ride's re-pay: the server has charged the chosen way, so the ride shows paid
 * (as the bank's success answer does); otherwise the server's reason shows.
 */
class AgainPayCallback implements OnAccountCodeListener {
    private final TakeVelreDorDetailActivity host;
    private final String busCardParms;

    AgainPayCallback(TakeVelreDorDetailActivity host, String busCardParms) {
        this.host = host;
        this.busCardParms = busCardParms;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            host.onSuccess(java.util.Collections.singletonMap("SUCCESS", "Y"));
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

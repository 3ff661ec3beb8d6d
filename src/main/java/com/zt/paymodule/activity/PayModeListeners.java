package com.zt.paymodule.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.body.ChannelConfBody;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultDataInfo;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.core.util.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * PayModeActivity's clicks and answers. Stored value ("1") is opened once (the e-card sign-up,
 * asked for in the choose dialog) and then chosen; the bank-card mode ("2") is chosen directly. The
 * account's state is kept in PayPrefs, which the screen shows.
 */
class ChannelConfCallback implements OnAccountCodeListener {
    private final PayModeActivity host;

    ChannelConfCallback(PayModeActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        ChannelConfBody conf = (ChannelConfBody) data;
        PayPrefs.getInstance(host).setChargeStatus(conf.getChargeStatus());
        PayPrefs.getInstance(host).setPayStatus(conf.getPayStatus());
        host.runOnUiThread(host::refreshStatus);
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUiThread(() -> ToastUtil.show(resultMsg));
    }
}

class ChuzhiModeClickListener implements View.OnClickListener {
    private final PayModeActivity host;

    ChuzhiModeClickListener(PayModeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(PayPrefs.getInstance(host).getPayStatus())) {
            return;
        }
        host.currentMode = "1";
        if (TextUtils.isEmpty(PayPrefs.getInstance(host).getChargeStatus())) {
            host.showChooseDialog("开通储值");
        } else {
            host.setPaymentMode("1");
        }
    }
}

class PayModeClickListener implements View.OnClickListener {
    private final PayModeActivity host;

    PayModeClickListener(PayModeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if ("2".equals(PayPrefs.getInstance(host).getPayStatus())) {
            return;
        }
        host.currentMode = "2";
        host.setPaymentMode("2");
    }
}

class OpenClickListener implements View.OnClickListener {
    private final PayModeActivity host;

    OpenClickListener(PayModeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.chooseDialog.dismiss();
        host.applyECardSign();
    }
}

/** The server's signature opens stored value; the mode asked for is then set. */
class ECardSignCallback implements Callback<String> {
    private final PayModeActivity host;
    private final ResultDataInfo info;

    ECardSignCallback(PayModeActivity host, ResultDataInfo info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public void success(String body, Response response) {
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (answer.has("success") && answer.get("success").getAsBoolean()) {
            PayPrefs.getInstance(host).setChargeStatus("1");
            host.setPaymentMode(host.currentMode);
        } else {
            ToastUtil.show(answer.getAsJsonObject("msg").get("message").getAsString());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("网络异常，请稍后重试");
    }
}

class PaymentModeCallback implements OnAccountCodeListener {
    private final PayModeActivity host;
    private final String mode;

    PaymentModeCallback(PayModeActivity host, String mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        PayPrefs.getInstance(host).setPayStatus(mode);
        PayPrefs.getInstance(host).setPayMode(mode);
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            ToastUtil.show("支付模式已切换");
            host.refreshStatus();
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

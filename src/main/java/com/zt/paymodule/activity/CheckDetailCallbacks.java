package com.zt.paymodule.activity;

import android.widget.Toast;

import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;

/**
 * Answers to CheckDetailActivity's re-pay (told off the main thread): paid closes the dialog and the
 * bill with RESULT_OK; a refusal shows the server's message and leaves the dialog open.
 */
class AlipayRepayCallback implements OnAccountCodeListener {
    private final CheckDetailActivity host;

    AlipayRepayCallback(CheckDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUiThread(() -> {
            host.pickerDialog.dismiss();
            Toast.makeText(host, "支付成功", Toast.LENGTH_SHORT).show();
            host.setResult(android.app.Activity.RESULT_OK);
            host.finish();
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUiThread(() -> Toast.makeText(host, resultMsg, Toast.LENGTH_SHORT).show());
    }
}

class WeixinRepayCallback extends AlipayRepayCallback {
    WeixinRepayCallback(CheckDetailActivity host) {
        super(host);
    }
}

package com.zt.paymodule.activity;

import android.content.Intent;
import android.widget.Toast;

import com.belrifen.lib.OnAccountCodeListener;
import com.belrifen.lib.model.body.ChannelInfoBody;
import com.belrifen.lib.model.body.CmbRechargeBody;

import java.util.List;

/** The account's channels (answered on the library's thread): whether CMB ("4") withholding is signed. */
class PayAgentChannelInfoCallback implements OnAccountCodeListener {
    private final BelriFenPayAgentActivity host;

    PayAgentChannelInfoCallback(BelriFenPayAgentActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String code, String msg, Object obj) {
        boolean signed = false;
        for (Object o : (List<?>) obj) {
            ChannelInfoBody info = (ChannelInfoBody) o;
            signed |= "4".equals(info.getChannelId()) && "1".equals(info.getAgentFlg());
        }
        final boolean open = signed;
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.waitingDialog.dismiss();
                host.bankPayText.setText(open ? "已开通" : "未开通");
            }
        });
    }

    @Override
    public void onFail(String errorCode, String msg) {
        host.showMessage(msg);
    }
}

/** The bank's sign-up page: posted from the web page, which comes back to the pay_agent link. */
class OpenWithholdCallback implements OnAccountCodeListener {
    private final BelriFenPayAgentActivity host;

    OpenWithholdCallback(BelriFenPayAgentActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String code, String msg, Object obj) {
        CmbRechargeBody body = (CmbRechargeBody) obj;
        final Intent intent = new Intent(host, XiaomaWebActivity.class);
        intent.putExtra("zhaohang_payurl", body.getH5url());
        intent.putExtra("zhaohang_postdata", ("jsonRequestData=" + body.getPageInfo()).getBytes());
        intent.putExtra("title", "招商银行");
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.waitingDialog.dismiss();
                host.startActivity(intent);
            }
        });
    }

    @Override
    public void onFail(String errorCode, String msg) {
        host.showMessage(msg);
    }
}

class CloseWithholdCallback implements OnAccountCodeListener {
    private final BelriFenPayAgentActivity host;

    CloseWithholdCallback(BelriFenPayAgentActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String code, String msg, Object obj) {
        host.showMessage("已关闭招行代扣");
    }

    @Override
    public void onFail(String errorCode, String msg) {
        host.showMessage(msg);
    }
}

/** On the main thread: closes the loading dialog and shows the message. */
class PayAgentMessageRunnable implements Runnable {
    private final BelriFenPayAgentActivity host;
    private final String message;

    PayAgentMessageRunnable(BelriFenPayAgentActivity host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void run() {
        host.waitingDialog.dismiss();
        Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
    }
}

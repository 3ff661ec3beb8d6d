package com.zt.paymodule.activity;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.belrifen.lib.OnAccountCodeListener;
import com.belrifen.lib.model.body.CmbRechargeBody;
import com.belrifen.lib.model.body.PayWayBody;
import com.belrifen.lib.model.vo.WeiXinRechargeH5Vo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zt.paymodule.adapter.BelriFenPayAgainWayAdapter;
import com.zt.publicmodule.core.util.ToastUtil;

import java.util.List;

/**
 * BelriFenTransactionDetailActivity's clicks and the gold-card library's answers to its re-pay.
 * The library answers off the main thread; each answer is handled on it. A refusal shows its
 * message.
 */
abstract class DetailAnswer implements OnAccountCodeListener {
    final BelriFenTransactionDetailActivity host;

    DetailAnswer(BelriFenTransactionDetailActivity host) {
        this.host = host;
    }

    abstract void onData(Object data);

    @Override
    public void onSuccess(String code, String msg, Object data) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            onData(data);
        });
    }

    @Override
    public void onFail(String code, String msg) {
        host.runOnUiThread(() -> {
            host.waitingDialog.dimiss();
            ToastUtil.show(msg);
        });
    }
}

/** The re-pay button lists the pay ways first. */
class RepayButtonClickListener implements View.OnClickListener {
    private final BelriFenTransactionDetailActivity host;

    RepayButtonClickListener(BelriFenTransactionDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.queryPayWays();
    }
}

/** The account's pay ways, offered in the re-pay dialog. */
class QueryPayWayCallback extends DetailAnswer {
    QueryPayWayCallback(BelriFenTransactionDetailActivity host) {
        super(host);
    }

    @Override
    void onData(Object data) {
        Gson gson = new Gson();
        JsonElement body = gson.toJsonTree(data).getAsJsonObject().get("body");
        List<PayWayBody> ways = gson.fromJson(body, new TypeToken<List<PayWayBody>>() { }.getType());
        host.payWays.clear();
        host.payWays.addAll(ways);
        host.showPayAgainDialog();
    }
}

class PayAgainCancelListener implements View.OnClickListener {
    private final BelriFenTransactionDetailActivity host;

    PayAgainCancelListener(BelriFenTransactionDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.payDialog.dismiss();
    }
}

/** Pays the ride again through the way selected in the dialog: Alipay "1", WeChat "2", CMB "6". */
class PayAgainConfirmListener implements View.OnClickListener {
    private final BelriFenTransactionDetailActivity host;
    private final BelriFenPayAgainWayAdapter adapter;

    PayAgainConfirmListener(BelriFenTransactionDetailActivity host, BelriFenPayAgainWayAdapter adapter) {
        this.host = host;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        host.payDialog.dismiss();
        String channelId = host.payWays.get(adapter.getSelectedIndex()).getChannelId();
        if ("1".equals(channelId)) {
            host.waitingDialog.show();
            host.payAgain(BelriFenTransactionDetailActivity.transNo);
        } else if ("2".equals(channelId)) {
            host.waitingDialog.show();
            host.payAgainByWeixinH5(BelriFenTransactionDetailActivity.transNo);
        } else if ("6".equals(channelId)) {
            host.waitingDialog.show();
            host.payAgainByCmb(BelriFenTransactionDetailActivity.transNo);
        } else {
            ToastUtil.show("暂不支持该支付方式");
        }
    }
}

/** The Alipay order of the re-pay, paid in Alipay; a paid order ("9000") opens the repay result. */
class AgainPaymentCallback extends DetailAnswer {
    AgainPaymentCallback(BelriFenTransactionDetailActivity host) {
        super(host);
    }

    @Override
    void onData(Object data) {
        new Thread(() -> {
            String status = new PayTask(host).payV2(String.valueOf(data), true).get("resultStatus");
            host.runOnUiThread(() -> {
                if ("9000".equals(status)) {
                    host.launchRepayResult();
                } else {
                    ToastUtil.show("支付未完成");
                }
            });
        }).start();
    }
}

/** The CMB pay page of the re-pay, posted in the web page; it returns to the detail when done. */
class CmbPayCallback extends DetailAnswer {
    CmbPayCallback(BelriFenTransactionDetailActivity host) {
        super(host);
    }

    @Override
    void onData(Object data) {
        CmbRechargeBody page = (CmbRechargeBody) data;
        Intent intent = new Intent(host, XiaomaWebActivity.class);
        intent.putExtra("zhaohang_payurl", page.getH5url());
        intent.putExtra("zhaohang_postdata", ("jsonRequestData=" + page.getPageInfo()).getBytes());
        intent.putExtra("title", "招商银行");
        host.startActivity(intent);
    }
}

/** WeChat's H5 pay page of the re-pay. */
class WechatH5Callback extends DetailAnswer {
    WechatH5Callback(BelriFenTransactionDetailActivity host) {
        super(host);
    }

    @Override
    void onData(Object data) {
        Intent intent = new Intent(host, XiaomaWebActivity.class);
        intent.putExtra("wechat_pay_h5_url", ((WeiXinRechargeH5Vo) data).getBody().get(0).getMwebUrl());
        intent.putExtra("title", "微信支付");
        host.startActivity(intent);
    }
}

/*
 * Receives WeChat payment results. onCreate creates the IWXAPI with the configured app ID and
 * passes the launching intent to handleIntent, and onNewIntent does the same for later intents;
 * the SDK then calls back onResp. onResp maps the response code to a PayStatus, reports it to
 * ThirdPayManager, and finishes the activity.
 */
package com.fenvolin.taiyuanAndroid0351.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.payment.core.PayStatus;
import com.fenvolin.payment.core.ThirdPayManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 类描述: 微信支付
 */
public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.api = WXAPIFactory.createWXAPI(this, AppConfig.INSTANCE.getWX_APP_ID());// 注册APPID
        IWXAPI wxApi = this.api;
        if (wxApi != null) {
            wxApi.handleIntent(this.getIntent(), this);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        IWXAPI wxApi = this.api;
        // Unlike in onCreate there is no null check here; this path relies on onCreate having
        // already set api.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // 0 maps to success, -1 to error and -2 to cancel; any other code reports no status to
        // ThirdPayManager, but the activity still finishes.
        switch (resp.errCode) {
            case -2:
                ThirdPayManager.Companion.getInstance().weChartCallBack$payment_release(PayStatus.getPAY_CANCEL());
                break;
            case -1:
                ThirdPayManager.Companion.getInstance().weChartCallBack$payment_release(PayStatus.getPAY_ERROR());
                break;
            case 0:
                ThirdPayManager.Companion.getInstance().weChartCallBack$payment_release(PayStatus.getPAY_SUCCESS());
        }

        this.finish();
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }
}

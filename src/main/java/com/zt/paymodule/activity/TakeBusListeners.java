package com.zt.paymodule.activity;

import android.view.View;

import com.alipay.android.phone.inside.api.model.BaseOpenAuthModel;
import com.alipay.android.phone.inside.api.service.InsideOperationService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zt.paymodule.model.XiaomaBusAuthModel;
import com.zt.paymodule.model.XiaomaBusGenModel;
import com.zt.paymodule.model.XiaomaBusReceiveCardModel;
import com.zt.paymodule.net.BusApiClient;
import com.zt.paymodule.net.request.RefundCardRequestBody;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.net.bean.UserBaseInfo;
import com.zt.publicmodule.core.util.DeviceInfo;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;

import cn.jpush.android.api.JPushInterface;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * TakeBusActivity's five buttons, the Alipay-inside card's test bench: the card to claim and its
 * return go to the bus-pay server; auth, claim and ride code go to the Alipay-inside SDK, which
 * runs on the screen's worker thread and whose answer is shown on the main thread.
 */
class SdkActionRunnable implements Runnable {
    private final TakeBusActivity host;
    private final BaseOpenAuthModel model;

    SdkActionRunnable(TakeBusActivity host, BaseOpenAuthModel model) {
        this.host = host;
        this.model = model;
    }

    @Override
    public void run() {
        InsideOperationService.OperationResult result =
                InsideOperationService.getInstance().startAction(host.getApplicationContext(), model);
        host.runOnUiThread(() -> ToastUtil.show(result.getCode().getMemo()));
    }
}

/** 退卡: the user's Alipay-inside card is returned; the result page follows. */
class ReturnClickListener implements View.OnClickListener, Callback<String> {
    private final TakeBusActivity host;

    ReturnClickListener(TakeBusActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        BusApiClient.getInstance().updateCardStatus(RefundCardRequestBody.RETURN, this);
    }

    @Override
    public void success(String body, Response response) {
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (answer.has("success") && answer.get("success").getAsBoolean()) {
            AliInsideReturnCardResultActivity.start(host);
        } else {
            ToastUtil.show(answer.getAsJsonObject("msg").get("message").getAsString());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("网络异常，请稍后重试");
    }
}

/** The Alipay sign-in of the app's user, with the device's push id. */
class AuthClickListener implements View.OnClickListener {
    private final TakeBusActivity host;

    AuthClickListener(TakeBusActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.executor.execute(new SdkActionRunnable(host, new XiaomaBusAuthModel(UserManager.getInstance().getToken(),
                JPushInterface.getRegistrationID(AppContextHolder.getContext().getApplicationContext()))));
    }
}

/** The card this device holds for the user to claim: its number is kept for 领卡. */
class GetClickListener implements View.OnClickListener, Callback<String> {
    private final TakeBusActivity host;

    GetClickListener(TakeBusActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        BusApiClient.getInstance().getCardInfo(DeviceInfo.getDeviceId(), this);
    }

    @Override
    public void success(String body, Response response) {
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (answer.has("success") && answer.get("success").getAsBoolean()) {
            host.cardNumber = answer.getAsJsonObject("data").get("cardNo").getAsString();
            ToastUtil.show("乘车卡 " + host.cardNumber);
        } else {
            ToastUtil.show(answer.getAsJsonObject("msg").get("message").getAsString());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("网络异常，请稍后重试");
    }
}

/** 领卡: the card got from the server is claimed through the Alipay-inside SDK. */
class LingkaClickListener implements View.OnClickListener {
    private final TakeBusActivity host;

    LingkaClickListener(TakeBusActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.executor.execute(new SdkActionRunnable(host,
                new XiaomaBusReceiveCardModel(host.cardNumber, DeviceInfo.getDeviceId())));
    }
}

/** The ride code of the user's Alipay sign-in. */
class QcodeClickListener implements View.OnClickListener {
    private final TakeBusActivity host;

    QcodeClickListener(TakeBusActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        UserBaseInfo info = UserManager.getInstance().getUserInfo();
        host.executor.execute(new SdkActionRunnable(host, new XiaomaBusGenModel(info.getAuthToken(), info.getUserId())));
    }
}

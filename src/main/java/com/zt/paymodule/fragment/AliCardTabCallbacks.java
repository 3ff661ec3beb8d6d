package com.zt.paymodule.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alipay.android.phone.inside.api.model.BaseOpenAuthModel;
import com.alipay.android.phone.inside.api.service.InsideOperationService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zt.paymodule.model.XiaomaBusGenModel;
import com.zt.paymodule.net.response.BusCard;
import com.zt.paymodule.util.BusCardManager;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The Alipay-inside tab's answers and dialog buttons. The Alipay-inside SDK runs its action off
 * the main thread; a ride code it makes is shown, a claim or auth it completes reloads the tab,
 * and anything else shows the SDK's message.
 */
class AuthRunnable implements Runnable {
    private final AliInsideTakeBusNewFragment host;
    private final BaseOpenAuthModel model;

    AuthRunnable(AliInsideTakeBusNewFragment host, BaseOpenAuthModel model) {
        this.host = host;
        this.model = model;
    }

    @Override
    public void run() {
        if (host.getActivity() == null) return;
        InsideOperationService.OperationResult result =
                InsideOperationService.getInstance().startAction(host.getActivity().getApplicationContext(), model);
        host.runOnUi(() -> {
            if (host.presenter == null) return;
            host.presenter.hideLoading();
            if ("SUCCESS".equals(result.getCode().getValue())) {
                if (model instanceof XiaomaBusGenModel) {
                    host.presenter.showQrCode(result.getResult());
                } else {
                    host.lazyLoad();
                }
            } else {
                host.presenter.showErrorMessage(result.getCode().getMemo());
            }
        });
    }
}

/** The user's cards: kept by BusCardManager, then the tab shows the Alipay card's state. */
class CardQueryCallback implements Callback<String> {
    private final AliInsideTakeBusNewFragment host;

    CardQueryCallback(AliInsideTakeBusNewFragment host) {
        this.host = host;
    }

    @Override
    public void success(String body, Response response) {
        if (host.presenter == null) return;
        host.presenter.hideLoading();
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (!answer.has("success") || !answer.get("success").getAsBoolean()) {
            host.presenter.showErrorMessage(answer.getAsJsonObject("msg").get("message").getAsString());
            return;
        }
        List<BusCard> cards = new Gson().fromJson(answer.get("data"), new TypeToken<List<BusCard>>() { }.getType());
        BusCardManager.getInstance().getBusCards().clear();
        BusCardManager.getInstance().getBusCards().addAll(cards);
        host.refreshCardState();
    }

    @Override
    public void failure(RetrofitError error) {
        if (host.presenter == null) return;
        host.presenter.hideLoading();
        host.presenter.showErrorMessage("网络异常，请稍后重试");
    }
}

/** A device's card to claim: asked for with the Alipay sign-in, or the sign-in first. */
class GenQrCallback implements Callback<String> {
    private final AliInsideTakeBusNewFragment host;

    GenQrCallback(AliInsideTakeBusNewFragment host) {
        this.host = host;
    }

    @Override
    public void success(String body, Response response) {
        if (host.presenter == null) return;
        host.presenter.hideLoading();
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (!answer.has("success") || !answer.get("success").getAsBoolean()) {
            host.presenter.showErrorMessage(answer.getAsJsonObject("msg").get("message").getAsString());
            return;
        }
        String cardNo = answer.getAsJsonObject("data").get("cardNo").getAsString();
        if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getAuthToken())) {
            host.showAuthHintDialog(cardNo);
        } else {
            host.showConfirmDialog("是否领取乘车卡 " + cardNo, cardNo);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (host.presenter == null) return;
        host.presenter.hideLoading();
        host.presenter.showErrorMessage("网络异常，请稍后重试");
    }
}

class CardDisableCallback implements Callback<String> {
    private final AliInsideTakeBusNewFragment host;

    CardDisableCallback(AliInsideTakeBusNewFragment host) {
        this.host = host;
    }

    @Override
    public void success(String body, Response response) {
        if (host.presenter == null) return;
        host.presenter.hideLoading();
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (answer.has("success") && answer.get("success").getAsBoolean()) {
            ToastUtil.show("乘车卡已停用");
            host.loadCardList();
        } else {
            ToastUtil.show(answer.getAsJsonObject("msg").get("message").getAsString());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (host.presenter != null) host.presenter.hideLoading();
        ToastUtil.show("网络异常，请稍后重试");
    }
}

class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(AliInsideTakeBusNewFragment host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    private final AliInsideTakeBusNewFragment host;
    private final String cardNoReceive;

    ConfirmDialogListener(AliInsideTakeBusNewFragment host, String cardNoReceive) {
        this.host = host;
        this.cardNoReceive = cardNoReceive;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        host.presenter.showLoading();
        host.receiveCard(cardNoReceive, host.cardNo);
    }
}

class AuthCancelListener extends CancelDialogListener {
    AuthCancelListener(AliInsideTakeBusNewFragment host) {
        super(host);
    }
}

/** The Alipay sign-in is asked for with the app's login; the card is claimed after it. */
class AuthConfirmListener implements DialogInterface.OnClickListener {
    private final AliInsideTakeBusNewFragment host;

    AuthConfirmListener(AliInsideTakeBusNewFragment host, String cardNoReceive) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        host.presenter.showLoading();
        host.requestAuth(UserManager.getInstance().getToken());
    }
}

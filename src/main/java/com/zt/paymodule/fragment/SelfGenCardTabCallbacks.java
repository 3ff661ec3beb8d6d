package com.zt.paymodule.fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.xiaoma.TQR.ridingcodelib.OnRidingCodeListener;
import com.xiaoma.TQR.ridingcodelib.RidingCode;
import com.xiaoma.TQR.ridingcodelib.model.info.ResultDataInfo;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The older self-card tab's (SelfGenCardTakeBusFragment) answers. The account decides the tab's
 * state; a code that cannot be made fetches the user's key, then the card issuer's signature from
 * the bus-pay server, which the ride-code SDK keeps, and the code is made again. A failed step
 * shows the code as failed. The SDK answers off the main thread; the tab is changed on it.
 */
class TakeBusAccountInfoCallback implements OnAccountCodeListener {
    private final SelfGenCardTakeBusFragment host;

    TakeBusAccountInfoCallback(SelfGenCardTakeBusFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUi(() -> host.handleAccountInfo((AccountInfoBody) data));
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUi(() -> {
            host.hideLoading();
            host.state = host.stateNoAccountInfo;
            host.refreshStateView();
        });
    }
}

/** The stored value's balance, asked again by the card's refresh. */
class TakeBusBalanceCallback implements OnAccountCodeListener {
    private final SelfGenCardTakeBusFragment host;

    TakeBusBalanceCallback(SelfGenCardTakeBusFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUi(() -> {
            host.hideLoading();
            host.showBalanceView((String) data);
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUi(host::hideLoading);
    }
}

/** The user's key fetched: next the card issuer's signature. */
class TakeBusKeyUpdateCallback implements OnRidingCodeListener {
    private final SelfGenCardTakeBusFragment host;

    TakeBusKeyUpdateCallback(SelfGenCardTakeBusFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, String updateInfoStr) {
        host.runOnUi(host::checkCardIssuerSign);
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUi(() -> TakeBusSelfAuthCallback.showQrcodeFail(host));
    }
}

/**
 * The bus-pay server's signature of the card issuer's sign body: handed to the ride-code SDK,
 * whose answer (this listener too) makes the code again.
 */
class TakeBusSelfAuthCallback implements Callback<String>, OnRidingCodeListener {
    private final SelfGenCardTakeBusFragment host;
    private final ResultDataInfo info;

    TakeBusSelfAuthCallback(SelfGenCardTakeBusFragment host, ResultDataInfo info) {
        this.host = host;
        this.info = info;
    }

    static void showQrcodeFail(SelfGenCardTakeBusFragment host) {
        host.hideLoading();
        host.state = host.stateQrcodeFail;
        host.refreshStateView();
    }

    @Override
    public void success(String body, Response response) {
        if (host.getActivity() == null) return;
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (!answer.has("success") || !answer.get("success").getAsBoolean()) {
            showQrcodeFail(host);
            return;
        }
        String sign = answer.getAsJsonObject("data").get("sign").getAsString();
        RidingCode.getInstance(host.getActivity()).updateCardIssuerData(info.getSignParamData(), sign, null, this);
    }

    @Override
    public void failure(RetrofitError error) {
        if (host.getActivity() != null) showQrcodeFail(host);
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, String updateInfoStr) {
        host.runOnUi(host::initData);
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUi(() -> showQrcodeFail(host));
    }
}

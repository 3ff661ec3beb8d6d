package com.zt.paymodule.fragment;

import android.text.TextUtils;
import android.view.View;

import com.fenvolin.common.model.ConfigBlock;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.zt.paymodule.presenter.SelfCardData;
import com.zt.paymodule.util.CardStateHelper;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.core.net.api.ModeApi;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The self-issued card tab's answers. The account decides what the tab shows: no pay mode, a
 * withdrawal under review ("1" with payments stopped), no password-free channel ("2" with agent
 * channel "0"), or else the ride code. An account the vendor does not know leads to the card's
 * state on the bus-pay server: none means the card is not claimed yet.
 */
class NewCardAccountInfoCallback implements OnAccountCodeListener {
    final SelfGenCardTakeBusNewFragment host;

    NewCardAccountInfoCallback(SelfGenCardTakeBusNewFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUi(() -> {
            if (host.presenter != null) show((AccountInfoBody) data);
        });
    }

    void show(AccountInfoBody account) {
        host.accountInfo = account;
        String payConf = account.getPayConf() == null ? "" : account.getPayConf();
        PayPrefs prefs = PayPrefs.getInstance(host.getActivity());
        prefs.setPayConf(payConf);
        prefs.setPayMode(payConf);
        prefs.setEcardNo(account.getEcardNo());
        host.presenter.hideLoading();
        host.presenter.showAccount(account);
        if (TextUtils.isEmpty(payConf)) {
            host.presenter.showMode(SelfCardData.NO_PAY_MODE);
        } else if ("1".equals(payConf) && "2".equals(account.getPaymentStat())) {
            host.presenter.showMode(SelfCardData.PAY_EXCEPTION);
        } else if ("2".equals(payConf) && (TextUtils.isEmpty(account.getAgentChannel()) || "0".equals(account.getAgentChannel()))) {
            host.presenter.showMode(SelfCardData.NO_PAY_CHANNEL);
        } else {
            host.loadCard();
        }
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        host.runOnUi(() -> {
            if (host.presenter != null) host.queryCardSignStatus();
        });
    }
}

/** Back from a wallet screen in stored-value mode: the account again, the code made anew. */
class NewCardReloadCallback extends NewCardAccountInfoCallback {
    private final boolean forAuth;

    NewCardReloadCallback(SelfGenCardTakeBusNewFragment host, boolean forAuth) {
        super(host);
        this.forAuth = forAuth;
    }

    @Override
    void show(AccountInfoBody account) {
        if (forAuth) {
            CardStateHelper.reset();
        }
        super.show(account);
    }
}

/** Back from a wallet screen in pay-afterwards mode: only the account's card text changes. */
class NewCardAccountRefreshCallback implements OnAccountCodeListener {
    private final SelfGenCardTakeBusNewFragment host;

    NewCardAccountRefreshCallback(SelfGenCardTakeBusNewFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        host.runOnUi(() -> {
            if (host.presenter == null) return;
            host.accountInfo = (AccountInfoBody) data;
            host.presenter.showAccount(host.accountInfo);
        });
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
    }
}

class NewCardStatusCallback implements Callback<String> {
    private final SelfGenCardTakeBusNewFragment host;

    NewCardStatusCallback(SelfGenCardTakeBusNewFragment host) {
        this.host = host;
    }

    @Override
    public void success(String body, Response response) {
        if (host.presenter == null) return;
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        boolean ok = answer.has("success") && answer.get("success").getAsBoolean();
        boolean noCard = ok && (!answer.has("data") || answer.get("data").isJsonNull());
        host.presenter.showMode(noCard ? SelfCardData.NO_CARD : SelfCardData.NO_ACCOUNT_INFO);
    }

    @Override
    public void failure(RetrofitError error) {
        if (host.presenter != null) host.presenter.showMode(SelfCardData.NO_ACCOUNT_INFO);
    }
}

/** The ride-code page's banners (MODE55): shown where the server has any. */
class NewCardModeCallback implements ModeApi.Callback {
    private final SelfGenCardTakeBusNewFragment host;

    NewCardModeCallback(SelfGenCardTakeBusNewFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(String body) {
        if (host.rideBanner == null) return;
        List<ConfigBlock> blocks = null;
        if (body != null) {
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            if (answer.has("data") && answer.get("data").isJsonArray()) {
                blocks = new Gson().fromJson(answer.get("data"), new TypeToken<List<ConfigBlock>>() { }.getType());
            }
        }
        if (blocks == null || blocks.isEmpty()) {
            host.rideBanner.setVisibility(View.GONE);
        } else {
            host.rideBanner.setVisibility(View.VISIBLE);
            host.rideBanner.setAdapter(new app.velredor.BannerImageAdapter(blocks));
        }
    }
}

/** A tab shown again with its code: the code is made anew. */
class UiRefreshRunnable implements Runnable {
    private final BaseTakeBusNewFragment<?> host;

    UiRefreshRunnable(BaseTakeBusNewFragment<?> host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.loadCard();
    }
}

package com.zt.paymodule.presenter;

import android.app.Activity;

import com.belrifen.lib.AccountCode;
import com.belrifen.lib.OnAccountCodeListener;
import com.belrifen.lib.model.body.CmbRechargeBody;
import com.belrifen.lib.model.body.PayWayBody;
import com.belrifen.lib.model.vo.WeiXinRechargeH5Vo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zt.paymodule.contract.RechargePresenter;
import com.zt.paymodule.contract.RechargeView;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;

import java.util.List;

/**
 * The gold-card recharge through the gold-card library: WeChat ("2") pays on WeChat's H5 page, CMB
 * ("6") on the bank's page, which comes back to the app at RETURN_URL. The library answers off the
 * main thread; the view is told on it.
 */
public class RechargePresenterImpl implements RechargePresenter {
    /** The account key the gold-card screens pass with the user id. */
    static final String ACCOUNT_KEY = "orgCode";
    /** Where the CMB page returns when the payment ends (XiaomaWebActivity goes back to the recharge). */
    static final String RETURN_URL = "http://golden:8888/recharge";

    private final RechargeView view;
    private final Activity activity;

    public RechargePresenterImpl(RechargeView view) {
        this.view = view;
        this.activity = (Activity) view;
    }

    @Override
    public void loadPayWays() {
        view.showLoading();
        AccountCode.getInstance(activity).queryPayWay(UserManager.getInstance().getUserId(), ACCOUNT_KEY,
                new Answer() {
                    @Override
                    void onData(Object data) {
                        Gson gson = new Gson();
                        JsonElement body = gson.toJsonTree(data).getAsJsonObject().get("body");
                        List<PayWayBody> ways = gson.fromJson(body, new TypeToken<List<PayWayBody>>() { }.getType());
                        view.setPayWays(ways);
                    }
                });
    }

    @Override
    public void recharge(String amount, String channelId) {
        String userId = UserManager.getInstance().getUserId();
        if ("2".equals(channelId)) {
            view.showLoading();
            AccountCode.getInstance(activity).rechargeAccountWeiXinH5(userId, ACCOUNT_KEY, amount, new Answer() {
                @Override
                void onData(Object data) {
                    view.launchWechatPay(((WeiXinRechargeH5Vo) data).getBody().get(0).getMwebUrl());
                }
            });
        } else if ("6".equals(channelId)) {
            view.showLoading();
            AccountCode.getInstance(activity).rechargeAccountCmb(userId, ACCOUNT_KEY, amount, RETURN_URL, new Answer() {
                @Override
                void onData(Object data) {
                    CmbRechargeBody page = (CmbRechargeBody) data;
                    view.launchCmbPay(page.getH5url(), page.getPageInfo());
                }
            });
        } else {
            ToastUtil.show("暂不支持该支付方式");
        }
    }

    /** The library's answer on the main thread: the data, or the refusal's message. */
    private abstract class Answer implements OnAccountCodeListener {
        abstract void onData(Object data);

        @Override
        public void onSuccess(String code, String msg, Object data) {
            activity.runOnUiThread(() -> {
                view.hideLoading();
                onData(data);
            });
        }

        @Override
        public void onFail(String code, String msg) {
            activity.runOnUiThread(() -> {
                view.hideLoading();
                ToastUtil.show(msg);
            });
        }
    }
}

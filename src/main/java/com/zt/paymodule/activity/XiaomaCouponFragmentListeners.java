package com.zt.paymodule.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.xiaoma.TQR.accountcodelib.OnAccountCodeListener;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.vo.CouponListOrIconBody;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.core.Constant.AppContextHolder;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Runs the tab's pending action (refreshOnUi posts it to the UI thread). */
class CouponRefreshRunnable implements Runnable {
    private final XiaomaCouponFragment host;

    CouponRefreshRunnable(XiaomaCouponFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.presenter != null) host.dispatchAction();
    }
}

/** The account: its pay mode is kept (the tab asks again while none is), then the pending action runs; a refusal withholds the code. */
class CouponAccountInfoCallback implements OnAccountCodeListener {
    private final XiaomaCouponFragment host;

    CouponAccountInfoCallback(XiaomaCouponFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String resultCode, String resultMsg, Object data) {
        AccountInfoBody account = (AccountInfoBody) data;
        String payConf = account.getPayConf() == null ? "" : account.getPayConf();
        PayPrefs prefs = PayPrefs.getInstance(AppContextHolder.getContext());
        prefs.setPayConf(payConf);
        prefs.setPayMode(payConf);
        prefs.setEcardNo(account.getEcardNo());
        host.accountInfo = account;
        host.refreshOnUi();
    }

    @Override
    public void onFail(String resultCode, String resultMsg) {
        Activity activity = host.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (host.presenter != null) host.presenter.showCouponCodeError(resultMsg);
        });
    }
}

/** The user's coupons (or the packages' icons); with a coupon to show, its code follows. */
class CouponIconListCallback implements Callback<BaseResultBean<ResultInfo<List<CouponListOrIconBody>>>> {
    private final XiaomaCouponFragment host;

    CouponIconListCallback(XiaomaCouponFragment host) {
        this.host = host;
    }

    @Override
    public void success(BaseResultBean<ResultInfo<List<CouponListOrIconBody>>> answer, Response response) {
        if (host.presenter == null) return;
        if (answer == null || !"0000".equals(answer.getResponseCode()) || answer.getResponseBody() == null
                || answer.getResponseBody().getResultList() == null) {
            host.presenter.showError(answer == null ? "查询失败" : answer.getResponseMsg());
            return;
        }
        host.presenter.showCoupons(answer.getResponseBody().getResultList());
        if (!TextUtils.isEmpty(host.presenter.getCouponCode())) host.resetAndRefresh();
    }

    @Override
    public void failure(RetrofitError error) {
        if (host.presenter != null) host.presenter.showError("网络异常");
    }
}

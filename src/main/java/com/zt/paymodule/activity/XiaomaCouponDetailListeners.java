package com.zt.paymodule.activity;

import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonDetailBody;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Shows a fresh code for the loaded coupon (postRefresh runs it on the UI thread). */
class RefreshRunnable implements Runnable {
    private final XiaomaCouponDetaiActivity host;

    RefreshRunnable(XiaomaCouponDetaiActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.presenter != null) host.generateRequestCode();
    }
}

/** The group's template: kept as the detail, whose code is then made; a refusal shows the server's message. */
class TemplateCallback implements Callback<BaseResultBean<ResultInfo<CouponCommonDetailBody>>> {
    private final XiaomaCouponDetaiActivity host;

    TemplateCallback(XiaomaCouponDetaiActivity host) {
        this.host = host;
    }

    @Override
    public void success(BaseResultBean<ResultInfo<CouponCommonDetailBody>> answer, Response response) {
        if (host.presenter == null) return;
        host.presenter.hideLoading();
        if (answer == null || !"0000".equals(answer.getResponseCode()) || answer.getResponseBody() == null
                || answer.getResponseBody().getResultData() == null) {
            host.presenter.showError(answer == null ? "查询失败" : answer.getResponseMsg());
            return;
        }
        host.couponDetail = answer.getResponseBody().getResultData();
        host.generateRequestCode();
    }

    @Override
    public void failure(RetrofitError error) {
        if (host.presenter == null) return;
        host.presenter.hideLoading();
        host.presenter.showError("网络异常");
    }
}

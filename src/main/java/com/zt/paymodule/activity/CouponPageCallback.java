package com.zt.paymodule.activity;

import android.app.Activity;
import android.widget.Toast;

import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A page of a coupon list screen: page 1 replaces the rows, later pages add to them. Either way the
 * screen's waiting dialog and pull-to-refresh end first; a refusal or a failure is shown.
 */
abstract class CouponPageCallback<T> implements Callback<BaseResultBean<ResultInfo<List<T>>>> {
    private final Activity host;
    private final List<T> rows;

    CouponPageCallback(Activity host, List<T> rows) {
        this.host = host;
        this.rows = rows;
    }

    /** The page that was asked for. */
    abstract int page();

    /** Ends the screen's waiting dialog and its refresh or load-more. */
    abstract void finishLoading();

    /** Shows the rows as they now are. */
    abstract void rowsChanged();

    /** A page that did not come: the screen steps its page back, so the next pull asks for it again. */
    void pageFailed() {
    }

    @Override
    public void success(BaseResultBean<ResultInfo<List<T>>> answer, Response response) {
        finishLoading();
        if (answer == null || !"0000".equals(answer.getResponseCode())) {
            Toast.makeText(host, answer == null ? "查询失败" : answer.getResponseMsg(), Toast.LENGTH_SHORT).show();
            pageFailed();
            return;
        }
        if (page() == 1) {
            rows.clear();
        }
        if (answer.getResponseBody() != null && answer.getResponseBody().getResultList() != null) {
            rows.addAll(answer.getResponseBody().getResultList());
        }
        rowsChanged();
    }

    @Override
    public void failure(RetrofitError error) {
        finishLoading();
        Toast.makeText(host, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        pageFailed();
    }
}

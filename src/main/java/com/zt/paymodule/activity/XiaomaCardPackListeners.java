package com.zt.paymodule.activity;

import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.vo.CommercialTenantBody;
import com.zt.paymodule.net.response.BusCard;
import com.zt.paymodule.util.BusCardManager;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The user's ride cards (the adapter keeps those the config enables). */
class BusCardCallback implements BusCardManager.LoadCallback {
    private final XiaomaCardPackActivity host;

    BusCardCallback(XiaomaCardPackActivity host) {
        this.host = host;
    }

    @Override
    public void onLoaded(List<BusCard> cards) {
        host.waitingDialog.dismiss();
        host.cardPackAdapter.setBusCards(cards);
        host.cardPackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(String message) {
        host.waitingDialog.dismiss();
    }
}

/** The first page of the usable merchant coupons: at most three rows, the total in the header. */
class CouponPraiseCallback implements Callback<BaseResultBean<ResultInfo<List<CommercialTenantBody>>>> {
    private final XiaomaCardPackActivity host;

    CouponPraiseCallback(XiaomaCardPackActivity host) {
        this.host = host;
    }

    @Override
    public void success(BaseResultBean<ResultInfo<List<CommercialTenantBody>>> answer, Response response) {
        host.waitingDialog.dismiss();
        if (answer != null && "0000".equals(answer.getResponseCode()) && answer.getResponseBody() != null
                && answer.getResponseBody().getResultList() != null) {
            host.cardPackAdapter.setCommercialTickets(answer.getResponseBody().getResultList(), answer.getResponseBody().getTotal());
            host.cardPackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        host.waitingDialog.dismiss();
    }
}

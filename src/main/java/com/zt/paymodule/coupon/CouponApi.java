package com.zt.paymodule.coupon;

import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/** The coupon server's calls (answers on the main thread). */
public interface CouponApi {
    /** One page of the user's ride coupons; status "1" usable, "2" used or expired. */
    @FormUrlEncoded
    @POST("/tqr/coupon/queryCouponList")
    void queryCouponList(@Field("userId") String userId, @Field("status") String status, @Field("pageNum") String pageNum,
                         @Field("pageSize") String pageSize, Callback<BaseResultBean<ResultInfo<List<CouponCommonBody>>>> callback);
}

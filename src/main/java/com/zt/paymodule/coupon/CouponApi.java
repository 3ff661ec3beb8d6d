package com.zt.paymodule.coupon;

import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultDataInfo;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.xiaoma.TQR.couponlib.model.info.ResultParams;
import com.xiaoma.TQR.couponlib.model.vo.ActivityDetailBody;
import com.xiaoma.TQR.couponlib.model.vo.CommercialTenantBody;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonDetailBody;
import com.xiaoma.TQR.couponlib.model.vo.CouponListOrIconBody;
import com.xiaoma.TQR.couponlib.model.vo.PurchaseRecordBody;
import com.xiaoma.TQR.couponlib.model.vo.SalePriceBody;
import com.xiaoma.TQR.couponlib.model.vo.TemplateInfoBody;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/** The coupon server's calls (answers on the main thread). */
public interface CouponApi {
    /** One page of the user's ride coupons; status "1" usable, "2" used or expired. */
    @FormUrlEncoded
    @POST("/tqr/coupon/queryCouponList")
    void queryCouponList(@Field("userId") String userId, @Field("status") String status, @Field("pageNum") String pageNum,
                         @Field("pageSize") String pageSize, Callback<BaseResultBean<ResultInfo<List<CouponCommonBody>>>> callback);

    /** One page of the user's merchant coupons; status as for queryCouponList. */
    @FormUrlEncoded
    @POST("/tqr/coupon/praiseCouponByUserId")
    void praiseCouponByUserId(@Field("userId") String userId, @Field("status") String status, @Field("pageNum") String pageNum,
                              @Field("pageSize") String pageSize, Callback<BaseResultBean<ResultInfo<List<CommercialTenantBody>>>> callback);

    /** One page of the packages on sale. */
    @FormUrlEncoded
    @POST("/tqr/coupon/getActivityDetailById")
    void getActivityDetailById(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize,
                               Callback<BaseResultBean<ResultInfo<List<ActivityDetailBody>>>> callback);

    /** A package's coupon template (terms and coupon faces). */
    @FormUrlEncoded
    @POST("/tqr/coupon/queryTemplateInfo")
    void queryTemplateInfo(@Field("userId") String userId, @Field("templateId") String templateId, @Field("activityId") String activityId,
                           Callback<BaseResultBean<ResultInfo<TemplateInfoBody>>> callback);

    /** A package's price through each pay channel. */
    @FormUrlEncoded
    @POST("/tqr/coupon/getSalePrice")
    void getSalePrice(@Field("activityId") String activityId, @Field("templateId") String templateId,
                      Callback<BaseResultBean<ResultInfo<List<SalePriceBody>>>> callback);

    /** The data a purchase of the coupon face iconId is signed with (answered synchronously). */
    @FormUrlEncoded
    @POST("/tqr/coupon/getPurchaseCouponsSignData")
    ResultDataInfo getPurchaseCouponsSignData(@Field("userId") String userId, @Field("iconId") String iconId);

    /** Places a package order (sign, payChannelId, url) and answers its pay parameters. */
    @FormUrlEncoded
    @POST("/tqr/coupon/doPurchaseCoupons")
    void doPurchaseCoupons(@FieldMap Map<String, Object> params, Callback<BaseResultBean<ResultParams>> callback);

    /** One page of the user's package purchases, newest first; date "yyyy-MM" filters a month. */
    @FormUrlEncoded
    @POST("/tqr/coupon/purchaseRecord")
    void purchaseRecord(@Field("userId") String userId, @Field("date") String date, @Field("pageNum") String pageNum,
                        @Field("pageSize") String pageSize, Callback<BaseResultBean<ResultInfo<List<PurchaseRecordBody>>>> callback);

    /** A coupon group's template and the coupon of the group whose code is shown. */
    @FormUrlEncoded
    @POST("/tqr/coupon/queryGroupTemplateInfo")
    void queryGroupTemplateInfo(@Field("userId") String userId, @Field("groupId") String groupId,
                                Callback<BaseResultBean<ResultInfo<CouponCommonDetailBody>>> callback);

    /** A coupon's code to show (answered synchronously). */
    @FormUrlEncoded
    @POST("/tqr/coupon/getCouponCode")
    BaseResultBean<ResultInfo<String>> getCouponCode(@Field("userId") String userId, @Field("couponId") String couponId);

    /** The user's usable ride-coupon groups, each with the coupon to show; without any, the packages on sale by their icon. */
    @FormUrlEncoded
    @POST("/tqr/coupon/queryCouponListOrIcon")
    void queryCouponListOrIcon(@Field("userId") String userId,
                               Callback<BaseResultBean<ResultInfo<List<CouponListOrIconBody>>>> callback);
}

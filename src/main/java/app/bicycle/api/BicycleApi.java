package app.bicycle.api;

import com.fenvolin.bicycle.model.BicycleOrderInfo;
import com.fenvolin.bicycle.model.CardInfo;
import com.fenvolin.bicycle.model.SaveCostInfo;
import com.fenvolin.bicycle.model.SiteInfo;
import com.fenvolin.common.api.ICommonApi;
import com.fenvolin.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import nc.o_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call posts its parameters as an untyped key/value body, so field names are never checked
 * at compile time. Each result comes back as an ApiResponse wrapped in o_2.
 */
public interface BicycleApi extends ICommonApi {

    @POST("app/v2/bicycle/trip/saveCost")
    o_2<ApiResponse<SaveCostInfo>> saveCost(@Body Map<String,Object> params);

    @POST("app/v2/bicycle/pile/search/site")
    o_2<ApiResponse<List<SiteInfo>>> searchSites(@Body Map<String,Object> params);

    /**
     * Refund and pay declare an Object payload, so callers get no typed result data from these
     * two.
     */
    @POST("app/v2/bicycle/deposit/refund")
    o_2<ApiResponse<Object>> refund(@Body Map<String,Object> params);

    @POST("app/v2/bicycle/deposit/search/cardInfo")
    o_2<ApiResponse<CardInfo>> searchCardInfo(@Body Map<String,Object> params);

    @POST("app/v2/bicycle/deposit/pay")
    o_2<ApiResponse<Object>> pay(@Body Map<String,Object> params);

    @POST("app/v2/bicycle/trip/detail")
    o_2<ApiResponse<BicycleOrderInfo>> tripDetail(@Body Map<String,Object> params);

}

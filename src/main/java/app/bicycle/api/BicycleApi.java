package app.bicycle.api;

import com.fenvolin.bicycle.model.BicycleOrderInfo;
import com.fenvolin.bicycle.model.CardInfo;
import com.fenvolin.bicycle.model.SaveCostInfo;
import com.fenvolin.bicycle.model.SiteInfo;
import com.fenvolin.common.api.ICommonApi;
import com.fenvolin.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call posts its parameters as an untyped key/value body, so field names are never checked
 * at compile time. Each result comes back as an ApiResponse wrapped in an Observable.
 */
public interface BicycleApi extends ICommonApi {

    @POST("app/v2/bicycle/trip/saveCost")
    Observable<ApiResponse<SaveCostInfo>> saveCost(@Body Map<String,Object> params);

    @POST("app/v2/bicycle/pile/search/site")
    Observable<ApiResponse<List<SiteInfo>>> searchSites(@Body Map<String,Object> params);

    /**
     * Refund and pay declare an Object payload, so callers get no typed result data from these
     * two.
     */
    @POST("app/v2/bicycle/deposit/refund")
    Observable<ApiResponse<Object>> refund(@Body Map<String,Object> params);

    @POST("app/v2/bicycle/deposit/search/cardInfo")
    Observable<ApiResponse<CardInfo>> searchCardInfo(@Body Map<String,Object> params);

    @POST("app/v2/bicycle/deposit/pay")
    Observable<ApiResponse<Object>> pay(@Body Map<String,Object> params);

    @POST("app/v2/bicycle/trip/detail")
    Observable<ApiResponse<BicycleOrderInfo>> tripDetail(@Body Map<String,Object> params);

}

package com.fenvolin.ralnoto.api;

import com.fenvolin.buslive.model.NewBusRealDataRes;
import com.fenvolin.ralnoto.model.BusLineIdRes;
import com.fenvolin.ralnoto.model.CommonlyAddress;
import com.fenvolin.ralnoto.model.LineDetailResponse;
import com.fenvolin.common.network.ApiResponse;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of a planned route: adding and changing a commonly used address (on HOST), and
 * the app's line, its stops and live buses for a map line of the route (on RESAPI_HOST).
 */
public interface RenteVoApi {

    @POST("app/v2/linePlan/address/add")
    Observable<ApiResponse<Object>> addAddress(@Body CommonlyAddress address);

    @POST("app/v2/linePlan/address/update")
    Observable<ApiResponse<Object>> updateAddress(@Body CommonlyAddress address);

    /** The app's line id of one map line id ("amapId"). */
    @POST("app/v2/linePlan/realLineId")
    Observable<ApiResponse<BusLineIdRes>> getBusLineId(@Body Map<String, Object> params);

    @POST("app/v2/linePlan/realLineId")
    Observable<ApiResponse<BusLineIdRes>> queryBusLineId(@Body Map<String, Object> params);

    /** One line with its stops ("lineCode"). */
    @POST("app/v2/linePlan/lineDetail")
    Observable<ApiResponse<LineDetailResponse>> getLineDetail(@Body Map<String, Object> params);

    /** The live buses of a line coming to a stop ("lineId", "stopNo"). */
    @POST("app/v2/linePlan/stopLines")
    Observable<ApiResponse<NewBusRealDataRes>> getStopLines(@Body Map<String, Object> params);
}

package com.fenvolin.busride.busline.trafficplan.api;

import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.fenvolin.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the saved (home, company and other) addresses of route planning, on the
 * app's HOST.
 */
interface OftenUseLocationService {

    @POST("app/v2/trafficPlan/location/list")
    Observable<ApiResponse<List<OftenUseLocationItem>>> list(@Body Map<String, Object> params);

    @POST("app/v2/trafficPlan/location/add")
    Observable<ApiResponse<OftenUseLocationItem>> add(@Body OftenUseLocationItem item);

    @POST("app/v2/trafficPlan/location/update")
    Observable<ApiResponse<OftenUseLocationItem>> update(@Body OftenUseLocationItem item);

    @POST("app/v2/trafficPlan/location/delete")
    Observable<ApiResponse<Object>> delete(@Body Map<String, Object> params);
}

package com.fenvolin.busride.busline.trafficplan.api;

import com.fenvolin.busride.busline.trafficplan.model.request.BusLiveRequest;
import com.fenvolin.busride.busline.trafficplan.model.response.BusLiveResponse;
import com.fenvolin.common.network.ApiResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service of the live buses of a line on their way to one of its stops, on RESAPI_HOST. */
interface BusLiveService {

    @POST("app/v2/linePlan/stopLines")
    Observable<ApiResponse<BusLiveResponse>> busLive(@Body BusLiveRequest request);
}

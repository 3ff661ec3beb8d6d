package com.fenvolin.busride.busline.trafficplan.api;

import com.fenvolin.busride.busline.trafficplan.model.ForecastBusInfo;
import com.fenvolin.busride.busline.trafficplan.model.request.BusLiveRequest;
import com.fenvolin.busride.busline.trafficplan.model.response.BusLiveResponse;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.common.network.ApiClient;
import com.fenvolin.common.network.ApiResponse;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The list and delete calls of the saved addresses screen.
 */
public final class TrafficPlanApi {
    private static TrafficPlanApi instance;

    final OftenUseLocationService service =
            ApiClient.Companion.getInstance().createRetrofit(OftenUseLocationService.class);

    final BusLiveService busLiveService = ApiClient.Companion.getInstance()
            .createRetrofit(JvmClassMappingKt.getKotlinClass(BusLiveService.class), AppConfig.RESAPI_HOST);

    public static synchronized TrafficPlanApi getInstance() {
        if (instance == null) {
            instance = new TrafficPlanApi();
        }
        return instance;
    }

    public void getOftenUseLocations(ApiCallback<List<OftenUseLocationItem>> callback) {
        call(service.list(Collections.emptyMap()), callback);
    }

    public void deleteOftenUseLocation(int id, ApiCallback<Object> callback) {
        call(service.delete(Collections.singletonMap("id", id)), callback);
    }

    /**
     * Blocking: the forecast of the line's bus that reaches stop stopNo first (the highest order not
     * past the stop), or null when none is on its way.
     */
    public ForecastBusInfo getNextBus(String lineId, String stopNo) {
        BusLiveRequest request = new BusLiveRequest();
        request.setLineId(lineId);
        request.setStopNo(stopNo);
        ApiResponse<BusLiveResponse> response = busLiveService.busLive(request).blockingFirst();
        if (!response.getSuccess() || response.getData() == null || response.getData().getLineDetailDto() == null) {
            return null;
        }
        ForecastBusInfo next = null;
        for (ForecastBusInfo bus : response.getData().getLineDetailDto()) {
            int order = Integer.parseInt(bus.getBusOrder());
            if (order <= Integer.parseInt(stopNo) && (next == null || order > Integer.parseInt(next.getBusOrder()))) {
                next = bus;
            }
        }
        return next;
    }

    /** Runs the request off the main thread and hands its envelope to the callback on it. */
    static <T> void call(Observable<ApiResponse<T>> request, ApiCallback<T> callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        callback.onSuccess(response.getData());
                    } else {
                        callback.onFailure(response.getMsg() == null ? null : response.getMsg().getMessage());
                    }
                }, error -> callback.onFailure(error.getMessage()));
    }
}

package com.fenvolin.busride.busline.trafficplan.activity;

import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo.RenteVoStepInfo;

import com.fenvolin.common.network.ApiClient;
import com.fenvolin.common.network.ApiResponse;
import com.fenvolin.ralnoto.model.BusLineIdRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LinePlanApi;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The extra fields of a plan's bus steps, keyed by the map's line id: the line name
 * ("lineName"), the boarding stop ("stopId") and the app's own line id ("realLineId", from the
 * route planning service), as the step cards read them.
 */
class StepInfoSource implements ObservableOnSubscribe<Map<String, Map<String, Object>>> {
    private final RenteVoDetailActivity activity;
    private final List<RenteVoStepInfo> steps;

    StepInfoSource(RenteVoDetailActivity activity, List<RenteVoStepInfo> steps) {
        this.activity = activity;
        this.steps = steps;
    }

    @Override
    public void subscribe(ObservableEmitter<Map<String, Map<String, Object>>> emitter) {
        Map<String, Map<String, Object>> extras = new HashMap<>();
        for (RenteVoStepInfo step : steps) {
            if (step.getOriginalData() == null || step.getOriginalData().getBusLine() == null) {
                continue;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("lineName", step.getStepName());
            item.put("stopId", step.getOriginalData().getBusLine().getDepartureBusStation().getBusStationId());
            extras.put(step.getOriginalData().getBusLine().getBusLineId(), item);
        }
        try {
            ApiResponse<BusLineIdRes> ids = ApiClient.Companion.getInstance().createRetrofit(LinePlanApi.class)
                    .queryBusLineIds(Collections.singletonMap("amapIds", new ArrayList<>(extras.keySet()))).blockingFirst();
            if (ids.getSuccess() && ids.getData() != null && ids.getData().getRealLineIds() != null) {
                for (Map.Entry<String, String> id : ids.getData().getRealLineIds().entrySet()) {
                    if (extras.containsKey(id.getKey())) {
                        extras.get(id.getKey()).put("realLineId", id.getValue());
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        emitter.onNext(extras);
        emitter.onComplete();
    }
}

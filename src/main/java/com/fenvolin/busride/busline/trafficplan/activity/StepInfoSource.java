package com.fenvolin.busride.busline.trafficplan.activity;

import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo.RenteVoStepInfo;

import com.fenvolin.busride.busline.trafficplan.api.TrafficPlanApi;
import com.fenvolin.busride.busline.trafficplan.model.ForecastBusInfo;
import com.fenvolin.buslive.model.BusStop;
import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.common.network.ApiClient;
import com.fenvolin.common.network.ApiResponse;
import com.fenvolin.ralnoto.model.BusLineIdRes;
import com.fenvolin.ralnoto.model.LineDetailListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LinePlanApi;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The extra fields of a plan's bus steps, keyed by the map's line id: the line name
 * ("lineName"), the boarding stop ("stopId"), the app's own line id ("realLineId", from the
 * route planning service), the boarding stop's order on that line ("stopNo") and the next bus
 * coming to it ("busLiveData"), as the step cards read them.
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
        for (Map<String, Object> item : extras.values()) {
            String lineId = (String) item.get("realLineId");
            if (lineId == null || lineId.isEmpty()) {
                continue;
            }
            try {
                String stopNo = stopNo(lineId, (String) item.get("stopId"));
                if (stopNo == null) {
                    continue;
                }
                item.put("stopNo", stopNo);
                ForecastBusInfo next = TrafficPlanApi.getInstance().getNextBus(lineId, stopNo);
                if (next != null) {
                    item.put("busLiveData", next);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        emitter.onNext(extras);
        emitter.onComplete();
    }

    /** The order of the stop stopId on the app's line lineId, or null when the line does not stop there. */
    private static String stopNo(String lineId, String stopId) {
        ApiResponse<LineDetailListResponse> details = ApiClient.Companion.getInstance()
                .createRetrofit(JvmClassMappingKt.getKotlinClass(LinePlanApi.class), AppConfig.RESAPI_HOST)
                .queryLineDetailList(Collections.<String, Object>singletonMap("list",
                        Collections.singletonList(Collections.singletonMap("lineCode", lineId)))).blockingFirst();
        if (!details.getSuccess() || details.getData() == null || details.getData().getLine() == null
                || details.getData().getLine().get(lineId) == null
                || details.getData().getLine().get(lineId).getStations() == null) {
            return null;
        }
        for (BusStop stop : details.getData().getLine().get(lineId).getStations()) {
            if (stop.getStopId() != null && stop.getStopId().equals(stopId)) {
                return String.valueOf(stop.getOrder());
            }
        }
        return null;
    }
}

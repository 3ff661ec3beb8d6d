package com.fenvolin.busride.busline.trafficplan.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.TaxiItem;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo.RenteVoStepInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.busline.BusRoutePlanner;

/**
 * The plan texts and the BusPath to RenteVoInfo conversion of the older route planning. What does
 * not depend on the plan model is the current route planning's (BusRoutePlanner).
 */
public final class PlanUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /** Converts the paths off the main thread; the plans (the fastest marked) come back on it. */
    public static void buildPlans(List<BusPath> paths, Compensation<ArrayList<RenteVoInfo>> callback) {
        WORKER.execute(() -> {
            ArrayList<RenteVoInfo> plans = toPlans(paths);
            MAIN.post(() -> callback.onBack(plans));
        });
    }

    /** Hands the searched paths to the callback on the main thread. */
    public static void resolvePaths(List<BusPath> paths, Compensation<List<BusPath>> callback) {
        MAIN.post(() -> callback.onBack(paths));
    }

    public static ArrayList<RenteVoInfo> toPlans(List<BusPath> paths) {
        ArrayList<RenteVoInfo> plans = new ArrayList<>();
        RenteVoInfo fastest = null;
        for (BusPath path : paths) {
            RenteVoInfo plan = toPlan(path);
            if (fastest == null || plan.getDuration() < fastest.getDuration()) {
                fastest = plan;
            }
            plans.add(plan);
        }
        if (fastest != null) {
            fastest.setFastest(true);
        }
        return plans;
    }

    public static RenteVoInfo toPlan(BusPath path) {
        RenteVoInfo plan = new RenteVoInfo();
        plan.setOriginalData(path);
        List<RenteVoStepInfo> steps = new ArrayList<>();
        int stopCount = 0;
        List<BusStep> busSteps = path.getSteps();
        for (int i = 0; busSteps != null && i < busSteps.size(); i++) {
            BusStep busStep = busSteps.get(i);
            RenteVoStepInfo step = new RenteVoStepInfo();
            step.setFirst(i == 0);
            step.setLast(i == busSteps.size() - 1);
            step.setOriginalData(busStep);
            if (busStep.getBusLines() != null && !busStep.getBusLines().isEmpty()) {
                RouteBusLineItem line = busStep.getBusLines().get(0);
                step.setDepName(line.getDepartureBusStation().getBusStationName());
                step.setArrName(line.getArrivalBusStation().getBusStationName());
                step.setStepType(isSubwayLine(line) ? RenteVoStepInfo.SUBWAY : RenteVoStepInfo.BUS);
                stopCount += line.getPassStationNum() + 1;
                StringBuilder names = new StringBuilder();
                for (RouteBusLineItem item : busStep.getBusLines()) {
                    String name = item.getBusLineName();
                    names.append(names.length() == 0 ? "" : "/").append(name.contains("(") ? name.substring(0, name.indexOf('(')) : name);
                }
                step.setStepName(names.toString());
            } else if (busStep.getRailway() != null) {
                RouteRailwayItem railway = busStep.getRailway();
                step.setDepName(railway.getDeparturestop().getName());
                step.setArrName(railway.getArrivalstop().getName());
                step.setStepName(railway.getTrip() + "( " + (railway.getAlters().size() + 1) + "个车次)");
                step.setStepType(RenteVoStepInfo.RAILWAY);
            } else if (busStep.getTaxi() != null) {
                TaxiItem taxi = busStep.getTaxi();
                step.setStepType(RenteVoStepInfo.TAXI);
                step.setStepName("出租车");
                step.setDepName(taxi.getmSname());
                step.setArrName(taxi.getmTname());
            } else {
                step.setStepType(RenteVoStepInfo.WALK);
            }
            steps.add(step);
        }
        plan.setTotalBusStopCount(stopCount);
        plan.setSteps(steps);
        return plan;
    }

    public static String getWalkDesc(RouteBusWalkItem walk) {
        return BusRoutePlanner.instance.describeWalk(walk);
    }

    /** The transfer between two riding steps: same stop, inside the station, or a walk of so many metres. */
    public static String getTransferDesc(RenteVoStepInfo from, RenteVoStepInfo to) {
        if (from == null || to == null) {
            return "";
        }
        boolean sameStop = TextUtils.equals(from.getDepName(), to.getArrName())
                && TextUtils.equals(stationId(from, true, "-1"), stationId(to, false, "-2"));
        RouteBusWalkItem walk = from.getWalk();
        String walkText = walk == null ? null : String.format("步行%d米", (int) walk.getDistance());
        if (from.getStepType() == RenteVoStepInfo.BUS && to.getStepType() == RenteVoStepInfo.BUS && sameStop) {
            return "同站换乘";
        }
        if (from.getStepType() == RenteVoStepInfo.SUBWAY && to.getStepType() == RenteVoStepInfo.SUBWAY && sameStop) {
            return String.format("站内换乘%s", walk == null ? "" : (int) walk.getDistance() + "米");
        }
        return walkText == null ? "换乘" : walkText;
    }

    private static String stationId(RenteVoStepInfo step, boolean departure, String none) {
        BusStep busStep = step.getOriginalData();
        if (busStep == null || busStep.getBusLine() == null) {
            return none;
        }
        BusStationItem station = departure ? busStep.getBusLine().getDepartureBusStation()
                : busStep.getBusLine().getArrivalBusStation();
        return station == null || station.getBusStationId() == null ? none : station.getBusStationId();
    }

    public static boolean isSubwayLine(RouteBusLineItem line) {
        return BusRoutePlanner.instance.isRailLine(line);
    }

    public static String getLineEndStop(RouteBusLineItem line) {
        return BusRoutePlanner.instance.parseBusLineDestination(line);
    }

    public static String getRailwayEndStop(RouteRailwayItem railway) {
        return BusRoutePlanner.instance.parseRailwayDestination(railway);
    }

    public static String getTimeDesc(String seconds) {
        return BusRoutePlanner.instance.formatDurationText(seconds);
    }
}

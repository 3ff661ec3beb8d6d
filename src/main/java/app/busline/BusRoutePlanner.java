/*
 * Converts each BusPath of an AMap bus route search into a RenteVoInfo plan with typed steps,
 * optionally sorts the plans, and builds display text for steps, destinations, durations, walks
 * and transfers. planRoutesAsync wraps buildPlans in an RxJava Single and hands the resulting list
 * to caller callbacks. buildPlans calls toRenteVoInfo for each path, and toRenteVoInfo calls
 * isRailLine to tell rail lines from buses. describeTransfer reads the step types and the original
 * BusStep data that toRenteVoInfo stores, so it expects steps built that way. The destination and
 * duration parsers return an empty string instead of throwing when their text is missing or
 * malformed.
 */
package app.busline;

import android.text.TextUtils;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.TaxiItem;
import com.fenvolin.ralnoto.model.RenteVoInfo;
import com.fenvolin.common.extension.RxExtensionKt;
import com.fenvolin.common.network.NetworkScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Turns AMap bus route results into RenteVoInfo plans and builds their display text.
 * busRouteResult is one static slot that every caller shares.
 */
public final class BusRoutePlanner {
    @Nullable
    public static BusRouteResult busRouteResult;

    /**
     * Shared instance; the static buildPlans goes through it to reach toRenteVoInfo.
     */
    @NotNull
    public static final BusRoutePlanner instance = new BusRoutePlanner();

    // sortType 0 sorts the plans by duration, 3 by walking distance
    public static final ArrayList buildPlans(List busPaths, int sortType) {
        // Builds one plan per path in input order, then sorts the list in place. Kotlin's sortWith
        // is stable, so plans with equal durations or walk distances keep their input order. Any
        // other sortType, or a list of zero or one plan, leaves the input order. Example:
        // durations 900, 600 and 1200 with sortType 0 come out as 600, 900, 1200.
        Intrinsics.checkNotNullParameter(busPaths, "$busPaths");
        ArrayList result = new ArrayList();
        RenteVoInfo fastest = new RenteVoInfo();
        fastest.setDuration(Integer.MAX_VALUE);
        for (int i = 0; i < busPaths.size(); i++) {
            RenteVoInfo plan = instance.toRenteVoInfo((BusPath) busPaths.get(i));
            if (plan.getDuration() < fastest.getDuration()) {
                fastest = plan;
            }
            result.add(plan);
        }
        if (sortType == 0 && result.size() > 1) {
            CollectionsKt.sortWith(result, new DurationComparator());
        }
        if (sortType == 3 && result.size() > 1) {
            CollectionsKt.sortWith(result, new WalkDistanceComparator());
        }
        return result;
    }

    /**
     * Takes the text between the first '(' and the last ')' of the line name, splits it on '--'
     * and returns the second piece. 'X(A--B)' gives 'B', and 'X(A--B--C)' still gives 'B'. A name
     * without both brackets gives an empty string. Bracket text with no '--' also gives an empty
     * string, because the out-of-range index [1] is caught.
     */
    @NotNull
    public final String parseBusLineDestination(@NotNull RouteBusLineItem busLineItem) {
        String bracketText;
        Intrinsics.checkNotNullParameter(busLineItem, "busLineItem");
        String lineName = busLineItem.getBusLineName();
        String destination = "";
        if (!TextUtils.isEmpty(lineName)) {
            Intrinsics.checkNotNull(lineName);
            if (lineName.contains("(") && lineName.contains(")")) {
                try {
                    bracketText = lineName.substring(StringsKt.indexOf(lineName, "(", 0, false) + 1,
                            lineName.lastIndexOf(")"));
                    Intrinsics.checkNotNullExpressionValue(bracketText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    destination = new Regex("--").split(bracketText, 0).toArray(new String[0])[1];
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        return destination;
    }

    /**
     * Works like parseBusLineDestination, but the bracket text ends at the first ')' and the
     * separator is a single '-', so 'T1(A-B)' gives 'B'. If the first ')' comes before the first
     * '(', the substring throws and the catch leaves the result empty.
     */
    @NotNull
    public final String parseRailwayDestination(@NotNull RouteRailwayItem railwayItem) {
        String bracketText;
        Intrinsics.checkNotNullParameter(railwayItem, "railwayItem");
        String railwayName = railwayItem.getName();
        String destination = "";
        if (!TextUtils.isEmpty(railwayName)) {
            Intrinsics.checkNotNull(railwayName);
            if (railwayName.contains("(") && railwayName.contains(")")) {
                try {
                    bracketText = railwayName.substring(StringsKt.indexOf(railwayName, "(", 0, false) + 1, StringsKt.indexOf(railwayName, ")", 0, false));
                    Intrinsics.checkNotNullExpressionValue(bracketText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    destination = new Regex("-").split(bracketText, 0).toArray(new String[0])[1];
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        return destination;
    }

    /**
     * Reads the text as whole seconds and formats it with MapHelper.formatDuration, so '90' gives
     * '1分钟'. An empty or non-integer string such as '1.5' gives an empty string. Touching
     * MapHelper.instance runs MapHelper's static block, which reads the map style assets through
     * the app context.
     */
    @NotNull
    public final String formatDurationText(@NotNull String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        String result;
        if (TextUtils.isEmpty(time)) {
            result = "";
        } else {
            try {
                result = MapHelper.instance.formatDuration(Integer.parseInt(time));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                result = "";
            }
        }
        return result;
    }

    /**
     * Builds the label shown between two steps, and gives an empty string if either step is null.
     * Two type 1 steps at the same stop read '同站换乘'. Two type 2 steps at the same stop read '站内换乘'
     * followed by the walk distance, if from has a walk. Otherwise any pair whose from step has a
     * walk reads '步行' plus the distance, and the rest read '换乘'.
     */
    @NotNull
    public final String describeTransfer(@Nullable RenteVoInfo.RenteVoStepInfo from, @Nullable RenteVoInfo.RenteVoStepInfo to) {
        String cost = "";
        if (from != null && to != null) {
            int fromStepType = from.getStepType();
            int toStepType = to.getStepType();
            String fromStopName = from.getDepName();
            String toStopName = to.getArrName();
            BusStep originalStep = from.getOriginalData();
            RouteBusLineItem busLine;
            BusStationItem arrivalStation;
            String fromStopId;
            // The from side takes the departure station id of the original step's bus line. A
            // missing step, line or station leaves it null.
            if (originalStep != null && (busLine = originalStep.getBusLine()) != null
                    && (arrivalStation = busLine.getDepartureBusStation()) != null) {
                fromStopId = arrivalStation.getBusStationId();
            } else {
                fromStopId = null;
            }
            // The two placeholders differ ('-1' here and '-2' for the to side), so two missing ids
            // never count as the same stop, even when the names match.
            if (fromStopId == null) {
                fromStopId = "-1";
            }
            originalStep = to.getOriginalData();
            String toStopId = null;
            // The to side uses the arrival station of its own original bus line.
            if (originalStep != null && (busLine = originalStep.getBusLine()) != null
                    && (arrivalStation = busLine.getArrivalBusStation()) != null) {
                toStopId = arrivalStation.getBusStationId();
            }
            if (toStopId == null) {
                toStopId = "-2";
            }
            // from is the step after the transfer and to the step before it: the stop is the same
            // when from departs where to arrives, by name and by station id.
            boolean sameStop = TextUtils.equals(fromStopName, toStopName) && TextUtils.equals(fromStopId, toStopId);
            // The walk attached to from sets cost to the distance truncated to whole meters, so
            // 85.9 becomes '85米'. Without a walk, cost stays empty.
            Path walk = from.getWalk();
            boolean withWalk = walk != null;
            if (withWalk) {
                Object[] formatArgs = new Object[]{(int) walk.getDistance()};
                cost = String.format("%d米", formatArgs);
            }

            String transferText = "换乘";
            if (fromStepType == 1 && toStepType == 1) {
                if (sameStop) {
                    transferText = "同站换乘";
                } else if (withWalk){
                    transferText = String.format("步行%s", Arrays.copyOf(new Object[]{cost}, 1));
                    Intrinsics.checkNotNullExpressionValue(transferText, "format(format, *args)");
                }
            } else if (fromStepType == 2 && toStepType == 2) {
                if (sameStop) {
                    transferText = String.format("站内换乘%s", Arrays.copyOf(new Object[]{cost}, 1));
                    Intrinsics.checkNotNullExpressionValue(transferText, "format(format, *args)");
                } else if (withWalk) {
                    transferText = String.format("步行%s", Arrays.copyOf(new Object[]{cost}, 1));
                    Intrinsics.checkNotNullExpressionValue(transferText, "format(format, *args)");
                }
            } else if (withWalk) {
                transferText = String.format("步行%s", Arrays.copyOf(new Object[]{cost}, 1));
                Intrinsics.checkNotNullExpressionValue(transferText, "format(format, *args)");
            }

            return transferText;
        } else {
            return "";
        }
    }

    /**
     * Truncates the distance to whole meters and formats the duration through TimeFormatter, so a
     * 250.6 m walk taking 90 s gives '步行250米(1分钟)'. A null walk gives an empty string.
     */
    @NotNull
    public final String describeWalk(@Nullable RouteBusWalkItem walk) {
        return walk == null ? "" : String.format("步行%d米(%s)",
                Integer.valueOf((int) walk.getDistance()), TimeFormatter.instance.formatDuration(walk.getDuration()));
    }

    /**
     * A type containing any of these four words counts as rail, and toRenteVoInfo then marks the
     * step as type 2. A null line type fails the not-null check and throws.
     */
    public final boolean isRailLine(@NotNull RouteBusLineItem busLineItem) {
        Intrinsics.checkNotNullParameter(busLineItem, "busLineItem");

        String busLineType = busLineItem.getBusLineType();
        Intrinsics.checkNotNull(busLineType);
        return busLineType.contains("地铁")
                || busLineType.contains("轻轨")
                || busLineType.contains("有轨电车")
                || busLineType.contains("磁悬浮列车");
    }

    /**
     * buildPlans runs inside Single.fromCallable, so the conversion and sort happen only on
     * subscription, on whatever schedulers NetworkScheduler.composeSingle applies. busPaths is
     * read at that time, not when this method is called. The list reaches success through
     * PlanSuccessCallback, and the String that subscribeData reports reaches error through
     * PlanErrorCallback.
     */
    public final void planRoutesAsync(@NotNull List<? extends BusPath> busPaths, @NotNull Function1<? super ArrayList<RenteVoInfo>, Unit> success, @NotNull Function1<? super String, Unit> error, int sortType) {
        Intrinsics.checkNotNullParameter(busPaths, "busPaths");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");

        Single<ArrayList> singleSource = Single.fromCallable(() -> {
            return buildPlans(busPaths, sortType);
        }).compose(NetworkScheduler.INSTANCE.composeSingle());
        Intrinsics.checkNotNullExpressionValue(singleSource, "compose(...)");
        RxExtensionKt.subscribeData(singleSource, new PlanSuccessCallback(success), new PlanErrorCallback(error));
    }

    /**
     * Builds one step per BusStep in order and keeps the BusPath and each BusStep as original
     * data, which describeTransfer later reads. Step types are: 1 for a non-rail bus line, 2 for a
     * line that isRailLine accepts, 3 for a railway, 4 for a taxi and 5 for anything else.
     */
    @NotNull
    public final RenteVoInfo toRenteVoInfo(@NotNull BusPath busPath) {
        Intrinsics.checkNotNullParameter(busPath, "busPath");

        RenteVoInfo renteVoInfo = new RenteVoInfo();
        renteVoInfo.setOriginalData(busPath);
        List<BusStep> stepList = busPath.getSteps();
        List<RenteVoInfo.RenteVoStepInfo> renteVoStepInfoList = new ArrayList<>();
        List<String> stepLineNameList = new ArrayList<>();
        List<String> stepListId = new ArrayList<>();
        // A null step list leaves the step list empty and the stop count unset.
        if (stepList != null) {
            int totalBusStopCount = 0;
            int stepListSize = stepList.size();
            for (int i = 0; i < stepListSize; ++i) {
                BusStep busStep = stepList.get(i);
                RenteVoInfo.RenteVoStepInfo renteVoStepInfo = new RenteVoInfo.RenteVoStepInfo();
                // The first and last flags come from the index, so a one-step path marks its only
                // step as both.
                renteVoStepInfo.setFirst(i == 0);
                renteVoStepInfo.setLast(i == stepList.size() - 1);
                Intrinsics.checkNotNull(busStep);
                renteVoStepInfo.setOriginalData(busStep);
                // Labeled block: the break after a bus step is filled skips the railway and taxi
                // checks. A step with an empty bus line list falls through to those checks.
                stepDetails:
                {
                    if (busStep.getBusLines() != null) {
                        Collection busLineList = busStep.getBusLines();
                        Intrinsics.checkNotNullExpressionValue(busLineList, "getBusLines(...)");
                        if (!busLineList.isEmpty()) {
                            // Only the first line sets the stop names, departure id and step type.
                            // The remaining lines add only to the name and to the id and name
                            // lists.
                            RouteBusLineItem routeBusLineItem = busStep.getBusLines().get(0);
                            renteVoStepInfo.setDepName(routeBusLineItem.getDepartureBusStation().getBusStationName());
                            renteVoStepInfo.setDepId(routeBusLineItem.getDepartureBusStation().getBusStationId());
                            renteVoStepInfo.setArrName(routeBusLineItem.getArrivalBusStation().getBusStationName());
                            Intrinsics.checkNotNull(routeBusLineItem);
                            renteVoStepInfo.setStepType(isRailLine(routeBusLineItem) ? 2 : 1);
                            // Counts the boarding stop plus the stations passed, so a line that
                            // passes 3 stations adds 4. The sum covers every type 1 and type 2
                            // step.
                            totalBusStopCount += routeBusLineItem.getPassStationNum() + 1;
                            StringBuilder stringBuilder = new StringBuilder();
                            int busLineCount = busStep.getBusLines().size();
                            for (int lineIndex = 0; lineIndex < busLineCount; lineIndex++) {
                                BusLineItem itemData = busStep.getBusLines().get(lineIndex);
                                String busLineName = itemData.getBusLineName();
                                Intrinsics.checkNotNull(busLineName);
                                // Line name without the bracketed direction part
                                String shortName;
                                // Keeps the part before the first '(', so lines '1路(A--B)' and
                                // '2路' give the step name '1路/2路'.
                                if (busLineName.contains("(")) {
                                    shortName = busLineName.substring(0, StringsKt.indexOf(busLineName, "(", 0, false));
                                    Intrinsics.checkNotNullExpressionValue(shortName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                } else {
                                    shortName = busLineName;
                                }

                                stringBuilder.append(shortName);
                                if (lineIndex != busStep.getBusLines().size() - 1) {
                                    stringBuilder.append("/");
                                }

                                // The id list and the name list get full names with brackets, not
                                // the shortened ones.
                                String busLineId = itemData.getBusLineId();
                                Intrinsics.checkNotNullExpressionValue(busLineId, "getBusLineId(...)");
                                stepListId.add(busLineId);
                                stepLineNameList.add(busLineName);
                            }
                            renteVoStepInfo.setStepName(stringBuilder.toString());
                            renteVoStepInfo.setStepLineIdList(stepListId);
                            renteVoStepInfo.setStepLineNameList(stepLineNameList);
                            break stepDetails;
                        }
                    }

                    if (busStep.getRailway() != null) {
                        RouteRailwayItem railwayItem = busStep.getRailway();
                        renteVoStepInfo.setDepName(railwayItem.getDeparturestop().getName());
                        renteVoStepInfo.setArrName(railwayItem.getArrivalstop().getName());
                        // The name is the trip text followed by the number of alternatives plus
                        // one, so 2 alternatives give '( 3个车次)' after the trip.
                        renteVoStepInfo.setStepName(railwayItem.getTrip() + "( " + (railwayItem.getAlters().size() + 1) + "个车次)");
                        renteVoStepInfo.setStepType(3);
                    } else {
                        if (busStep.getTaxi() != null) {
                            TaxiItem taxiItem = busStep.getTaxi();
                            renteVoStepInfo.setStepType(4);
                            renteVoStepInfo.setStepName("出租车");
                            renteVoStepInfo.setDepName(taxiItem.getmSname());
                            renteVoStepInfo.setArrName(taxiItem.getmTname());
                        } else {
                            // A step with no bus line, railway or taxi gets type 5 and no names.
                            renteVoStepInfo.setStepType(5);
                        }
                    }
                }

                renteVoStepInfoList.add(renteVoStepInfo);
            }

            renteVoInfo.setTotalBusStopCount(totalBusStopCount);
        }

        renteVoInfo.setSteps(renteVoStepInfoList);
        return renteVoInfo;
    }

    @Nullable
    public final BusRouteResult getBusRouteResult() {
        return busRouteResult;
    }

    /**
     * Writes the static slot, so every caller sees the new value; null clears it.
     */
    public final void setBusRouteResult(@Nullable BusRouteResult result) {
        busRouteResult = result;
    }

    /**
     * Orders plans by ascending duration for sortType 0 in buildPlans.
     */
    public static final class DurationComparator<T> implements Comparator<RenteVoInfo> {
        @Override
        public int compare(RenteVoInfo o1, RenteVoInfo o2) {
            return ComparisonsKt.compareValues(o1.getDuration(), o2.getDuration());
        }
    }

    /**
     * Orders plans by ascending walk distance for sortType 3 in buildPlans.
     */
    public static final class WalkDistanceComparator<T>  implements Comparator<RenteVoInfo> {
        @Override
        public int compare(RenteVoInfo o1, RenteVoInfo o2) {
            return ComparisonsKt.compareValues(o1.getWalkDistance(), o2.getWalkDistance());
        }
    }

    /**
     * Adapts the caller's error function to the raw Function1 that subscribeData takes. A null
     * message fails the not-null check and throws before the callback runs.
     */
    public static final class PlanErrorCallback extends Lambda implements Function1 {
        public final Function1<String, Unit> callback;

        @Override
        public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
        }

        public void invoke(String message) {
            Intrinsics.checkNotNullParameter(message, "it");

            this.callback.invoke(message);
        }

        public PlanErrorCallback(Function1<? super String, Unit> callback) {
            super(1);
            this.callback = (Function1<String, Unit>) callback;
        }
    }

    /**
     * Does the same for the plan list, which is cast unchecked and passed on without a null check.
     */
    public static final class PlanSuccessCallback extends Lambda implements Function1 {
        public final Function1<ArrayList<RenteVoInfo>, Unit> callback;

        @Override
        public Object invoke(Object o) {
            onSuccess((ArrayList<RenteVoInfo>) o);
            return Unit.INSTANCE;
        }

        public void onSuccess(ArrayList<RenteVoInfo> plans) {
            callback.invoke(plans);
        }

        public PlanSuccessCallback(Function1<? super ArrayList<RenteVoInfo>, Unit> callback) {
            super(1);
            this.callback = (Function1<ArrayList<RenteVoInfo>, Unit>) callback;
        }
    }
}

/*
 * Renders one transit route plan: an HTML summary of its legs, a cost line, and a ListView of
 * BusStep segments backed by BusSegmentAdapter. Shortly after the view exists, each bus step that
 * is not a subway triggers a real-time query. The first query for a line caches its resolved line
 * id in lineIdMap, and later ones query live buses by that id. updateBusArrival turns the results
 * into first- and second-bus texts, stores them in busRealDataMap and tells the adapter to redraw
 * that line.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.TaxiItem;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.BusSegmentAdapter;
import com.fenvolin.bus.homemodule.http.api.RealBusDataApi;
import com.fenvolin.bus.homemodule.model.RenteVoBusRealData;
import com.fenvolin.bus.homemodule.utils.BusLineTypes;
import com.zt.publicmodule.core.model.BusLive;
import com.zt.publicmodule.core.model.Realtime;
import com.zt.publicmodule.core.util.TimeUtils;
import com.zt.publicmodule.core.widget.BaseFragment;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransPlanFragment extends BaseFragment {

    private View rootView;
    /**
     * Null when built by the no-arg constructor, so the summary, the list and the real-time
     * loading each guard against it.
     */
    BusPath busPath;
    private ListView segmentListView;
    private BusSegmentAdapter segmentAdapter;
    private String startAddress;
    private String endAddress;
    Context mContext;
    Map<String, RenteVoBusRealData> busRealDataMap = new HashMap<>();
    /**
     * Maps a route line id to the id returned by the realtime query. It is also passed to the
     * adapter, and whether a key is present decides which query refreshRealBus makes.
     */
    Map<String, String> lineIdMap = new HashMap<>();
    private DialogWaiting waitingDialog;

    public TransPlanFragment() {

    }

    /**
     * Arguments live in plain fields, not in the arguments Bundle, so a fragment the system
     * recreates through the no-arg constructor has null busPath and addresses.
     */
    @SuppressLint("ValidFragment")
    public TransPlanFragment(Context context, BusPath busPath, String startAddress,
                             String endAddress) {

        this.mContext = context;
        this.busPath = busPath;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
    }

    private void setupSegmentList(View view) {
        segmentListView = (ListView) view.findViewById(R.id.bus_segment_list);
        // A null route gives an empty step list, and the adapter's refresh requests come back
        // through refreshRealBus.
        segmentAdapter = new BusSegmentAdapter(getActivity(), busPath == null ? new ArrayList<BusStep>() : busPath.getSteps(),
                startAddress, endAddress, lineIdMap, getDatabaseHelper(),
                new BusSegmentAdapter.BusSegmentAdapterCallback() {
                    @Override
                    public void onRefreshRealBus(String id, String order, boolean isSilent) {

                        refreshRealBus(id, order, isSilent);
                    }
                });
        segmentListView.setAdapter(segmentAdapter);
    }

    /**
     * Scans busLiveList from its end for buses at or before stop number stopId; the first match
     * fills the first-bus text, the next fills the second and stops the loop. Example: stopId 5
     * with orders [1, 3, 6] skips 6, gives "2站后第一辆" from 3 and "4站后第二辆" from 1. A bus exactly at
     * stopId gets an arrived or arriving text depending on getArrived() == 1. Slots with no match
     * keep the empty-state strings.
     */
    private void updateBusArrival(String id, int stopId, List<BusLive> busLiveList) {

        int PN = 1;
        RenteVoBusRealData bdata = new RenteVoBusRealData();
        bdata.setFirBusData(getString(R.string.line_plan_real_bus_data_fir_empty));
        bdata.setSecBusData(getString(R.string.line_plan_real_bus_data_sec_empty));
        for (int i = busLiveList.size() - 1; i >= 0; i--) {
            if (PN == 1 && stopId >= busLiveList.get(i).getBusOrder()) {
                BusLive busLive = busLiveList.get(i);
                bdata.setFirBusData(stopId ==
                        busLive.getBusOrder() ?
                        busLive.getArrived() == 1 ? "已到站第一辆" : "将至第一辆" :
                        (stopId - busLive.getBusOrder()) + "站后第一辆");
                PN = 0;
            } else if (PN == 0 && stopId >= busLiveList.get(i).getBusOrder()) {
                BusLive busLive = busLiveList.get(i);
                bdata.setSecBusData(stopId == busLive.getBusOrder() ?
                        busLive.getArrived() == 1 ? "已到站第二辆" : "将至第二辆" : (stopId - busLive.getBusOrder()) +
                        "站后第二辆");
                break;
            }
        }

        if (!TextUtils.isEmpty(bdata.getFirBusData())) {
            busRealDataMap.put(id, bdata);
        }

        // Called even when nothing was stored, so segmentAdapter must already exist.
        segmentAdapter.notifyRealBusDataChanged(id);
    }

    /**
     * Both success paths pass order through Integer.parseInt, so it must be a decimal integer
     * string. A failed query changes nothing.
     */
    private void refreshRealBus(String id, String order, boolean isSilent) {
        if (lineIdMap.containsKey(id)) {
            // The line is already resolved, so live buses are queried by the cached line id.
            RealBusDataApi.getInstance().queryBusLive(lineIdMap.get(id), new RealBusSateCall(getContext(), !isSilent) {
                @Override
                public void onSuccessUpdateRealBus(String result, String message) {

                    updateBusArrival(id,
                            Integer.parseInt(order), com.alibaba.fastjson.JSONObject.parseArray(result, BusLive.class));
                }

                @Override
                public void onFailureUpdateRealBus(String failMsg) {

                }
            });
        } else {
            // First request for this id: the realtime response both resolves the line id and
            // carries the live bus list.
            RealBusDataApi.getInstance().queryRealtime(id, new RealBusSateCall(getContext(), !isSilent) {
                @Override
                public void onSuccessUpdateRealBus(String result, String message) {

                    Realtime realTime = com.alibaba.fastjson.JSONObject.parseObject(result, Realtime.class);
                    if (realTime.getLatestLine().getBusLineList() != null &&
                            realTime.getLatestLine().getBusLineList().size() > 0) {
                        // An id that is already stored is kept.
                        if(!lineIdMap.containsKey(id)) {
                            lineIdMap.put(id, realTime.getLatestLine().getBusLineList()
                                    .get(0).getLineId());
                        }
                        updateBusArrival(id, Integer.parseInt(order),
                                realTime.getBusLiveList());

                    }
                }

                @Override
                public void onFailureUpdateRealBus(String failMsg) {

                }
            });
        }

    }

    /**
     * Steps with no bus lines, and steps whose first line is a subway type, get no real-time
     * query.
     */
    private boolean isBusStep(BusStep busStep) {
        return busStep.getBusLines() != null && !busStep.getBusLines().isEmpty()
                && !BusLineTypes.isSubwayType(busStep.getBusLines().get(0).getBusLineType());
    }

    /**
     * Returns null for an empty source; any other source gets the grey right arrow at its
     * intrinsic size.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {
            if (TextUtils.isEmpty(source)) {
                return null;
            }

            //根据id从资源文件中获取图片对象
            Drawable d = getResources().getDrawable(R.drawable.fontawesome_arrow_right_grey);
            d.setBounds(0, 0, d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
            return d;
        }
    };

    private LinearLayout titleLayout;

    /**
     * Appends an img marker before each leg of every step: a taxi, bus names joined by '/', or a
     * railway trip with its train count. A taxi step is placed before the bus and railway text
     * when getmSname() is empty, and after it otherwise.
     */
    private void bindSummaryView(View view) {
        if (busPath == null) {
            return;
        }

        String lineNameStr = "";
        int crowdCount = busPath.getSteps().size();
        for (int i = 0; i < crowdCount; i++) {
            BusStep busPath1 = (BusStep) busPath.getSteps().get(i);

            //出租车
            if (busPath1.getTaxi() != null && TextUtils.isEmpty(busPath1.getTaxi().getmSname())) {
                if (busPath1.getTaxi() != null) {
                    lineNameStr += " <img src=''></img>  出租车";
                }
            }

            //公交车
            List<RouteBusLineItem> buses = busPath1.getBusLines();
            if (buses != null && buses.size() > 0) {
                String specificName = "";
                for (Iterator iterator = buses.iterator(); iterator.hasNext(); ) {
                    RouteBusLineItem bus = (RouteBusLineItem) iterator.next();
                    if (bus != null) {
                        String busLineName = bus.getBusLineName();
                        if (!TextUtils.isEmpty(busLineName)) {
                            // Drops a parenthesised suffix, so "10路(A-B)" becomes "10路".
                            if (busLineName.contains("(")) {
                                busLineName = busLineName.substring(0, busLineName.indexOf("("));
                            }

                            specificName = specificName + "/" + busLineName;
                        }
                    }
                }

                // Only later steps lose the leading '/'. The first step keeps it so that the trim
                // below removes it together with the marker.
                if (i > 0 && specificName.indexOf("/") == 0) {
                    specificName = specificName.substring(1, specificName.length());
                }
                lineNameStr += " <img src=''></img> " + specificName;
            }

            RouteRailwayItem realTime2 = busPath1.getRailway();
            if (realTime2 != null && realTime2.getName() != null) {
                // The count is the listed trip plus its alternatives, so two alters show "3个车次".
                lineNameStr += " <img src=''></img>  " + realTime2.getTrip() + "( " + (realTime2.getAlters().size() + 1) + "个车次)";
            }

            TaxiItem taxi = busPath1.getTaxi();
            if (taxi != null && !TextUtils.isEmpty(taxi.getmSname())) {
                lineNameStr += " <img src=''></img>  出租车";
            }
        }

        // Strips a leading marker plus the two characters after it, 21 characters in all since the
        // marker is 19. A first bus leg " <img src=''></img> /10路" leaves "10路", and a first taxi
        // or railway leg loses its two spaces.
        if (lineNameStr.indexOf(" <img src=''></img>") == 0) {
            lineNameStr = lineNameStr.substring(21, lineNameStr.length());
        }

        Spanned transDesc = Html.fromHtml(lineNameStr, imageGetter, null);

        ((TextView) view.findViewById(R.id.tv_discrible)).setText(transDesc);
        // Distance in metres is shown as kilometres with two decimals, so 1500 gives "1.50". Walk
        // distance is truncated to whole metres.
        DecimalFormat df = new DecimalFormat("0.00");
        ((TextView) view.findViewById(R.id.tv_cost)).setText("约" + TimeUtils.formatDuration(busPath.getDuration()) + " • " + df.format((double) busPath.getDistance() / 1000) + "公里 • 步行" + (int) busPath.getWalkDistance() + "米" + " • 票价  " + busPath.getCost() + "  元");
        titleLayout = view.findViewById(R.id.ll_line_plan_title);
        // Collapsing needs rootView's layout params to carry a BottomSheetBehavior in a
        // CoordinatorLayout; otherwise the casts throw when the title is tapped.
        titleLayout.setOnClickListener(v -> ((BottomSheetBehavior) (((CoordinatorLayout.LayoutParams) rootView
                .getLayoutParams()).getBehavior()))
                .setState(BottomSheetBehavior.STATE_COLLAPSED));
    }

    private void loadRealBusForSteps(List<BusStep> steps) {
        if (steps == null || steps.isEmpty()) {
            return;
        }
        for (BusStep busStep : steps) {
            if (isBusStep(busStep)) {
                refreshRealBus(busStep.getBusLines().get(0).getBusLineId(),
                        busStep.getBusLines().get(0).getDepartureBusStation().getBusStationName(), false);
            }
        }
    }

    private int getTitleHeightPx() {
        int titleHeightFloatDp = 78;
        return com.scwang.smartrefresh.layout.c.b_2.b(titleHeightFloatDp);
    }

    public int getCollapsedHeight() {
        return getTitleHeightPx();
    }

    public interface OnPositionListener {
        public void onPositionChanged(int position);
    }

    public void setPositionListener(OnPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    OnPositionListener positionListener;

    /**
     * rootView is assigned before bindSummaryView because the title click handler reads it. Both
     * binders rely on the busPath set at construction.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        waitingDialog = DialogWaiting.build(getActivity());
        rootView = getViews(inflater, R.layout.fragment_line_plan, container, false);
        bindSummaryView(rootView);
        setupSegmentList(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The 500 ms delay starts loading after onCreateView has created segmentAdapter, which
        // every update notifies.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRealBusForSteps(busPath == null ? new ArrayList<BusStep>() : busPath.getSteps());
            }
        }, 500);
    }
}

/*
 * Plans bus routes between a departure and an arrival station and lists the results. onCreate
 * takes the stations from the arguments, onCreateView builds the plan list and one indicator per
 * strategy, and onViewCreated creates the RouteSearch and starts the first query. Each query shows
 * a waiting dialog. onBusRouteSearched stores the result, records the trip as a transfer and hands
 * the paths to PlanUtils.resolvePaths, whose callback fills the list and hides the dialog. Tapping
 * an indicator or calling setStations runs a new query with the selected strategy, and tapping a
 * plan opens the detail screen.
 */
package com.fenvolin.busride.busline.trafficplan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.fenvolin.busride.busline.trafficplan.R;
import app.busline.BusRoutePlanner;
import com.fenvolin.busride.busline.trafficplan.activity.RenteVoDetailActivity;
import com.fenvolin.busride.busline.trafficplan.adapter.PlanListAdapter;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoStrategy;
import com.fenvolin.busride.busline.trafficplan.model.TranferStationEntity;
import com.fenvolin.busride.busline.trafficplan.util.Compensation;
import com.fenvolin.busride.busline.trafficplan.util.PlanUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.TransferDao;
import com.zt.publicmodule.core.model.Transfer;
import com.zt.publicmodule.core.util.DateTimeUtil;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.widget.BaseFragment;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RenteVoResultFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener {

    /**
     * Both stations must be set and carry coordinates before any search or transfer record
     * happens; they come from the arguments or from setStations.
     */
    TranferStationEntity departStation, arriveStation;
    private RouteSearch routeSearch;

    LinearLayout indicatorLayout;
    PlanListAdapter planListAdapter;
    private RecyclerView planList;
    private List<RenteVoStrategy> strategies;
    /**
     * Latest search result, kept even when null or empty, and handed to the route planner when a
     * plan is opened.
     */
    BusRouteResult busRouteResult;
    /**
     * Position in strategies of the selected indicator. It starts at the first entry and decides
     * both the highlighted tab and the strategy value sent with each query.
     */
    int strategyIndex = 0;
    private DialogWaiting waitingDialog;


    /**
     * Returns without a query, and without showing the dialog, until both stations have
     * coordinates and initRouteSearch has created routeSearch. A search asked for before
     * onViewCreated is therefore dropped. The query covers AppConstants.CITY, and its result
     * arrives in onBusRouteSearched.
     */
    private void searchRoute(int strategy) {
        if (departStation == null || arriveStation == null || routeSearch == null) {
            return;
        }

        if (departStation.getLatLng() == null) {
            return;
        }

        if (arriveStation.getLatLng() == null) {
            return;
        }

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(departStation.getLatLng().latitude, departStation.getLatLng().longitude), 
                new LatLonPoint(arriveStation.getLatLng().latitude, arriveStation.getLatLng().longitude));

        RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, strategy, AppConstants.CITY, 1);
        // The dialog is shown before the async call and is dismissed only from onBusRouteSearched,
        // in either of its branches.
        showWaiting();
        routeSearch.calculateBusRouteAsyn(busRouteQuery);
    }

    /**
     * Must run after the layout is inflated, since it binds the indicator row and the list. The
     * strategy list is built before rendering, so strategyIndex 0 highlights the first tab.
     */
    private void initViews(View view) {
        indicatorLayout = view.findViewById(R.id.ll_indicator);
        planList = view.findViewById(R.id.rv_plan_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        planListAdapter = new PlanListAdapter(getContext());
        planList.setLayoutManager(layoutManager);
        planList.setAdapter(planListAdapter);

        strategies = buildStrategies();
        renderIndicators(strategies);

        planListAdapter.setClickListener(new PlanListAdapter.ClickListener() {

            @Override
            public void onItemClick(View view, int index) {
                // The path is read from the adapter, which holds the list passed back by
                // resolvePaths, so index matches the row the user tapped.
                BusPath path = planListAdapter.getItems().get(index);
                // the search result goes through the route planner's slot, as the current route planning hands it on
                BusRoutePlanner.instance.setBusRouteResult(busRouteResult);
                Intent intent = new Intent(getContext(), RenteVoDetailActivity.class);
                intent.putExtra("bus_path", path);
                // The detail screen receives the path itself plus its row index and both station
                // names.
                intent.putExtra("current_plan_index", index);
                intent.putExtra("depart_name", departStation.getAddressName());
                intent.putExtra("arrive_name", arriveStation.getAddressName());
                startActivity(intent);
            }
        });
    }


    /**
     * Does nothing when no dialog was built or it is already hidden, so both search callback
     * branches and onDestroyView can call it.
     */
    final void dismissWaiting() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dimiss();
        }
    }

    /**
     * Rebuilds the whole row each time; removing the old views first keeps a redraw after a
     * selection change from adding duplicates. The selected tab gets 16sp bold dark text and a
     * visible tag, the others 14sp grey text. Each view stores its index as a tag for the click
     * handler.
     */
    private void renderIndicators(List<RenteVoStrategy> strategies) {
        indicatorLayout.removeAllViews();
        if (strategies == null || strategies.isEmpty()) {
            return;
        }

        for (int i = 0; i < strategies.size(); i++) {
            RenteVoStrategy item = strategies.get(i);
            View indicatorItemView = View.inflate(getContext(), R.layout.line_search_indicator_item, null);
            TextView nameView = indicatorItemView.findViewById(R.id.tv_name);
            View currentTagView = indicatorItemView.findViewById(R.id.v_current_tag);
            final boolean isCurrentIndex = i == strategyIndex;
            nameView.setText(item.getStrategyName());
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isCurrentIndex ? 16 : 14);
            nameView.setTextColor(Color.parseColor(isCurrentIndex ? "#2D3D52" : "#A0A8BA"));
            nameView.getPaint().setFakeBoldText(isCurrentIndex);

            currentTagView.setVisibility(isCurrentIndex ? View.VISIBLE : View.GONE);

            indicatorItemView.setTag(i);

            indicatorItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, tapping the third tab sets strategyIndex to 2, redraws with
                    // that tab highlighted and searches with value 3 from buildStrategies.
                    strategyIndex = (int) v.getTag();
                    renderIndicators(strategies);
                    searchRoute(strategies.get(strategyIndex).getStategyValue());
                }
            });

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            layoutParams.leftMargin = SmartUtil.dp2px(8f);
            layoutParams.rightMargin = SmartUtil.dp2px(8f);
            indicatorLayout.addView(indicatorItemView, layoutParams);
        }
    }

    private void showWaiting() {
        if (waitingDialog == null) {
            waitingDialog = DialogWaiting.build(getContext());
        }
        waitingDialog.show();
    }

    /**
     * The order here is the tab order, and each value is passed as the bus query's mode. The first
     * two entries share value 0, so they run the same query.
     */
    private List<RenteVoStrategy> buildStrategies() {
        List<RenteVoStrategy> strategies = new ArrayList<>();

        RenteVoStrategy recommendStrategy = new RenteVoStrategy("推荐", 0);
        RenteVoStrategy leastTimeStrategy = new RenteVoStrategy("时间短", 0);
        RenteVoStrategy leastWalkStrategy = new RenteVoStrategy("步行少", 3);
        RenteVoStrategy leastTransferStrategy = new RenteVoStrategy("换乘少", 2);
        RenteVoStrategy leastSubwayStrategy = new RenteVoStrategy("不坐地铁", 5);

        strategies.add(recommendStrategy);
        strategies.add(leastTimeStrategy);

        strategies.add(leastWalkStrategy);
        strategies.add(leastTransferStrategy);
        strategies.add(leastSubwayStrategy);
        return strategies;
    }

    public RenteVoResultFragment() {

    }

    public static RenteVoResultFragment newInstance() {
        RenteVoResultFragment fragment = new RenteVoResultFragment();
        return fragment;
    }


    /**
     * Falls back to 0 when strategies is not built yet or the index is past its end, so a search
     * started before initViews still gets a mode.
     */
    private int currentStrategyValue() {
        if (strategies != null && strategyIndex < strategies.size()) {
            return strategies.get(strategyIndex).getStategyValue();
        }
        return 0;
    }

    /**
     * Stations come from the "depart_position" and "arrive_position" arguments. An entry of
     * another type is ignored and leaves the field null, which blocks searching until setStations
     * supplies a station.
     */
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable departItem = arguments.getSerializable("depart_position");
            Serializable arriveItem = arguments.getSerializable("arrive_position");
            if (departItem instanceof TranferStationEntity) {
                this.departStation = (TranferStationEntity) departItem;
            }

            if (arriveItem instanceof TranferStationEntity) {
                this.arriveStation = (TranferStationEntity) arriveItem;
            }

        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return enter ? AnimationUtils.loadAnimation(getActivity(), R.anim.in) :
                AnimationUtils.loadAnimation(getActivity(), R.anim.out);
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_line_plan_result, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The dialog is dismissed and dropped so the next showWaiting builds a new one, and the
     * adapter is detached from the list before the view goes away.
     */
    @Override
    public void onDestroyView() {
        dismissWaiting();
        if (waitingDialog != null) {
            waitingDialog = null;
        }
        planList.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * True only while attached and not being removed or detached; setStations uses it to ignore
     * calls outside that window.
     */
    private boolean isFragmentActive() {
        return this.isAdded() && !this.isRemoving() && !this.isDetached();
    }

    /**
     * If the RouteSearch cannot be created, the error is printed and neither the listener nor the
     * first query is set up. routeSearch then stays null, and searchRoute keeps returning early.
     */
    private void initRouteSearch() {
        try {
            routeSearch = new RouteSearch(getContext());
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        routeSearch.setRouteSearchListener(this);
        searchRoute(currentStrategyValue());
    }

    /**
     * Stores the searched trip as a transfer record with both names and coordinates, the current
     * date and time, and a query count of 1. The insert runs on a single-thread executor made for
     * this one task; shutdown lets the queued insert finish while accepting no further work.
     */
    private void queryTransfer() {
        if (departStation == null || arriveStation == null) {
            return;
        }

        if (departStation.getLatLng() == null) {
            return;
        }

        if (arriveStation.getLatLng() == null) {
            return;
        }

        Transfer transfer = new Transfer();
        transfer.setStartPosition(departStation.getAddressName());
        transfer.setEndPosition(arriveStation.getAddressName());
        transfer.setStartLat(departStation.getLatLng().latitude);
        transfer.setStartLng(departStation.getLatLng().longitude);
        transfer.setEndLat(arriveStation.getLatLng().latitude);
        transfer.setEndLng(arriveStation.getLatLng().longitude);
        String date = DateTimeUtil.getDate()+" "+DateTimeUtil.getTime();
        transfer.setLastQueryTime(date);
        transfer.setQueryTimes(1);
        ExecutorService testScheduler = Executors.newSingleThreadExecutor();
        testScheduler.execute(new Runnable() {
            @Override
            public void run() {
                TransferDao.insert(DatabaseHelper.newInstance(getContext()),transfer);
            }
        });
        testScheduler.shutdown();

    }

    /**
     * Ignores the call when the fragment is inactive or either station lacks coordinates. When
     * both coordinates are equal it shows a toast instead. Otherwise it replaces both stations and
     * searches again with the selected strategy; any exception is printed and swallowed.
     */
    public void setStations(@NonNull TranferStationEntity departStation, @NonNull TranferStationEntity arriveStation) {
        try {
            if (!isFragmentActive())
                return;

            LatLng fromLatLng = departStation.getLatLng();
            LatLng toLatLng = arriveStation.getLatLng();

            if (fromLatLng == null || toLatLng == null) {
                return;
            }

            boolean isSamePoint = fromLatLng.equals(toLatLng);

            if (isSamePoint) {
                ToastUtil.show("起点与终点不能相同");
                return;
            }

            this.departStation = departStation;
            this.arriveStation = arriveStation;
            searchRoute(currentStrategyValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        this.busRouteResult = busRouteResult;
        if (busRouteResult != null && busRouteResult.getPaths() != null && busRouteResult.getPaths().size() > 0) {
                queryTransfer();
            // The dialog stays up until resolvePaths calls back, and the list is replaced, not
            // appended to, with the paths it returns.
            PlanUtils.resolvePaths(busRouteResult.getPaths(), new Compensation<List<BusPath>>() {
                @Override
                public void onBack(List<BusPath> busPaths) {
                    planListAdapter.resetItems(busPaths);
                    dismissWaiting();
                }
            });
        } else {
            dismissWaiting();
            ToastUtil.show("暂时无法规划出具体的线路方案");
        }
    }

    /**
     * Only bus routes are requested in this fragment, so the drive, walk and ride callbacks are
     * left empty.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }


    /**
     * The search starts here, after onCreateView has run initViews, so the adapter and list exist
     * before any result can arrive.
     */
    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRouteSearch();
    }
}

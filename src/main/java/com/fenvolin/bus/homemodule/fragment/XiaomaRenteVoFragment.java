/*
 * Bus transfer planning screen: a start and an end point feed an AMap bus route search, and the
 * returned paths become tagged plan rows in a RecyclerView, while earlier searches are shown as a
 * saved history list. The two endpoints live in the startLatLng and endLatLng fields, which
 * onCreateView, onActivityResult, onTransferClick, swapStartAndEnd and the visibility reset all
 * write. searchRoute reads them and does nothing until both are set. Results come back
 * asynchronously to the listener set on RouteSearch, and showRouteResult is the entry that turns a
 * BusRouteResult into rows. onActivityResult and swapStartAndEnd also store the pair with
 * saveTransfer, and when the fragment is hidden the adapter falls back from plans to the saved
 * history.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.PlanAdapterListener;
import com.fenvolin.bus.homemodule.adapter.XiaomaRenteVoAdapter;
import com.fenvolin.bus.homemodule.entity.RenteVoBean;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.MessageEvent;
import com.zt.publicmodule.core.model.Transfer;
import com.zt.publicmodule.core.util.DateTimeUtil;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.widget.BaseFragment;
import com.zt.publicmodule.core.widget.DialogWaiting;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaomaRenteVoFragment extends BaseFragment implements PlanAdapterListener, XiaomaRenteVoAdapter.TransferClickListener {

    /**
     * List whose contents the adapter switches between saved history and route plans through
     * setShowHistory.
     */
    private RecyclerView recyclerView;
    /**
     * Footer inflated once in onCreateView and attached again whenever saved transfers exist, both
     * at creation and on the visibility reset.
     */
    private View footView;

    /**
     * Header labels holding the start and end names; saveTransfer reads them back as the names to
     * store, so their text has to stay in step with startLatLng and endLatLng.
     */
    private TextView upLineStopNameTv;
    private TextView downLineStopNameTv;
    XiaomaRenteVoAdapter adapter;


    private RouteSearch routeSearch;

    /**
     * Current endpoints of the search; null means that side is not chosen yet, which blocks both
     * searchRoute and saveTransfer.
     */
    private LatLng startLatLng;
    private LatLng endLatLng;

    /**
     * Written by searchRoute, which replaces it with a shown dialog, and by onCreateView, which
     * only builds one before locating; onMessageEvent dismisses whichever one is current when
     * locating fails.
     */
    DialogWaiting loadingDialog;

    private BusDatabase transferHistoryDao;


    public Context mContext;

    /**
     * Needs adapter to exist already, because the header is handed to it, so onCreateView creates
     * the adapter before calling this. The header is inflated without a parent, and its three
     * clickable views get listeners built around this fragment.
     */
    private void initHeadView() {
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.view_line_plan_head, null);
        upLineStopNameTv = (TextView) headerView.findViewById(R.id.upline_stopName_tv);
        downLineStopNameTv = (TextView) headerView.findViewById(R.id.downline_stopName_tv);
        ImageView iv_line_change = (ImageView) headerView.findViewById(R.id.line_change);

        downLineStopNameTv.setOnClickListener(new DownLineClickListener(this));
        upLineStopNameTv.setOnClickListener(new UpLineClickListener(this));
        iv_line_change.setOnClickListener(new LineChangeClickListener(this));
        adapter.setHeaderView(headerView);
    }


    /**
     * A fresh LocationHelper is made on each call, with a callback built around this fragment, and
     * locating starts at once.
     */
    private void startLocating() {
        LocationHelper locationHelper = new LocationHelper(new LocationCallback(this));
        locationHelper.startLocation();
    }


    /**
     * Returns before showing any dialog when either point is missing, so callers may call it after
     * setting just one side. Otherwise it shows the waiting dialog and starts the library's
     * asynchronous bus query from both points, with mode 0, the city string and night flag 0. The
     * result goes to the listener set in onCreateView, not back to the caller.
     */
    public void searchRoute(LatLng startLatLng, LatLng endLatLng) {
        if (startLatLng == null || endLatLng == null) return;
        loadingDialog = DialogWaiting.show(getActivity());
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startLatLng.latitude, startLatLng.longitude),
                new LatLonPoint(endLatLng.latitude, endLatLng.longitude));
        RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0, "0351", 0);
        routeSearch.calculateBusRouteAsyn(query);
    }

    /**
     * Turns each BusPath into one RenteVoBean, then tags the best plans; with a null or empty path
     * list it still hands an empty list to the adapter and switches it out of history mode.
     */
    public void showRouteResult(BusRouteResult result) {
        List<RenteVoBean> planData = new ArrayList<>();
        List<BusPath> busPaths = result.getPaths();
        if (busPaths != null && busPaths.size() > 0) {
            for (BusPath busPath : busPaths) {
                // step counts the named bus lines across all steps, so a step offering two
                // alternative lines adds two. Steps whose bus line list is null or empty add
                // nothing to the title or the count.
                int size = busPath.getSteps().size();
                String title = "";
                long duration = busPath.getDuration();
                int step = 0;
                for (int j = 0; j < size; j++) {
                    List<RouteBusLineItem> buslines = busPath.getSteps().get(j).getBusLines();
                    String lineName = "";
                    if (buslines != null && buslines.size() > 0) {
                        for (RouteBusLineItem busLineItem : buslines) {
                            if (busLineItem != null) {
                                String fullName = busLineItem.getBusLineName();
                                if (!TextUtils.isEmpty(fullName)) {
                                    // A name is cut at its first "(", so "12(North-South)" becomes
                                    // "12"; alternative lines within one step are joined with "/".
                                    if (fullName.contains("(")) {
                                        fullName = fullName.substring(0, fullName.indexOf("("));
                                    }
                                    lineName = lineName + "/" + fullName;
                                    step++;
                                }
                            }
                        }
                        // Later bus steps lose their leading "/" here. The first bus step's "/" is
                        // left for the fixed-length cut after the loop, so that cut relies on this
                        // split.
                        if (!TextUtils.isEmpty(title) && lineName.indexOf("/") == 0) {
                            lineName = lineName.substring(1, lineName.length());
                        }
                        title += " <img src=''></img> " + lineName;
                    }

                }
                // Drops the leading image tag together with the first line's "/" separator
                if (title.indexOf(" <img src=''></img>") == 0) {
                    // 21 is the length of " <img src=''></img> " (20) plus one. This removes the
                    // "/" that the first bus step keeps because the check above skips it. Example: " <img
                    // src=''></img> /12路 <img src=''></img> 5路" becomes "12路 <img src=''></img>
                    // 5路".
                    title = title.substring(21, title.length());
                }

                RenteVoBean planBean = new RenteVoBean();
                planBean.setTitle(title);
                // Duration is in seconds and is floored to whole minutes by integer division, so
                // 1830 s gives 30. Distance is shown in kilometres to two places, so 8520 m gives
                // 8.52, and walking distance is truncated to whole metres.
                planBean.setSubTitle("约" + duration / 60 + "分钟" + " • " + new DecimalFormat("0.00").format(busPath.getDistance() / 1000.0) + "公里 • 步行" + (int) busPath.getWalkDistance() + "米 • 票价  " + busPath.getCost() + "  元");
                planBean.setTimeMinutes(duration / 60);
                planBean.setSteps(step);
                planBean.setWalkDistance(busPath.getWalkDistance());
                planBean.setCost(busPath.getCost());
                planData.add(planBean);
            }

        }

        // The first loop finds the minimum of each of the four measures; it uses <=, so ties keep
        // the same value whichever equal plan comes last.
        if (planData.size() > 0) {
            RenteVoBean planBean0 = planData.get(0);
            long minTimeMinutes = planBean0.getTimeMinutes();
            int minSteps = planBean0.getSteps();
            float minWalkDistance = planBean0.getWalkDistance();
            float minCost = planBean0.getCost();
            for (int i = 0; i < planData.size(); i++) {
                minTimeMinutes = planData.get(i).getTimeMinutes() <= minTimeMinutes ? planData.get(i).getTimeMinutes() : minTimeMinutes;
                minSteps = planData.get(i).getSteps() <= minSteps ? planData.get(i).getSteps() : minSteps;
                minWalkDistance = planData.get(i).getWalkDistance() <= minWalkDistance ? planData.get(i).getWalkDistance() : minWalkDistance;
                minCost = planData.get(i).getCost() <= minCost ? planData.get(i).getCost() : minCost;
            }


            List<RenteVoBean> minTimeList = new ArrayList<>();
            List<RenteVoBean> minWalkList = new ArrayList<>();
            List<RenteVoBean> minStepsList = new ArrayList<>();
            List<RenteVoBean> minCostList = new ArrayList<>();
            // Each compared value is already the minimum, so >= only admits plans equal to it, and
            // each list holds every plan tied for that best value.
            for (int i = 0; i < planData.size(); i++) {
                RenteVoBean bean = planData.get(i);
                if (minTimeMinutes >= bean.getTimeMinutes()) {
                    minTimeList.add(bean);
                }
                if (minWalkDistance >= bean.getWalkDistance()) {
                    minWalkList.add(bean);
                }
                if (minSteps >= bean.getSteps()) {
                    minStepsList.add(bean);
                }
                if (minCost >= bean.getCost()) {
                    minCostList.add(bean);
                }
            }
            // Ties are broken by these comparators; only the first element of each sorted list is
            // used below.
            Collections.sort(minTimeList, new TimeComparator(this));
            Collections.sort(minWalkList, new WalkComparator(this));
            Collections.sort(minStepsList, new StepsComparator(this));
            Collections.sort(minCostList, new CostComparator(this));

            // Tags are matched by title, so every plan with the same title as the winner is tagged
            // too. Codes are 0 for time, 1 for walking, 2 for line count and 3 for cost. A plan
            // with no tag yet gets the bare digit, and later codes are appended after "-", so a
            // plan that is both fastest and cheapest ends up with "0-3".
            if (minTimeList.size() > 0) {
                RenteVoBean minTimeBean = minTimeList.get(0);
                for (RenteVoBean planBean : planData) {
                    if (planBean.getTitle().equals(minTimeBean.getTitle())) {
                        planBean.setRightTag(TextUtils.isEmpty(planBean.getRightTag()) ? "0" : planBean.getRightTag() + "-0");
                    }
                }

            }
            if (minWalkList.size() > 0) {
                RenteVoBean minWalkTimeBean = minWalkList.get(0);
                for (RenteVoBean planBean : planData) {
                    if (planBean.getTitle().equals(minWalkTimeBean.getTitle())) {
                        planBean.setRightTag(TextUtils.isEmpty(planBean.getRightTag()) ? "1" : planBean.getRightTag() + "-1");
                    }
                }

            }
            if (minStepsList.size() > 0) {
                RenteVoBean minStepsBean = minStepsList.get(0);
                for (RenteVoBean planBean : planData) {
                    if (planBean.getTitle().equals(minStepsBean.getTitle())) {
                        planBean.setRightTag(TextUtils.isEmpty(planBean.getRightTag()) ? "2" : planBean.getRightTag() + "-2");
                    }
                }

            }
            if (minCostList.size() > 0) {
                RenteVoBean minCostBean = minCostList.get(0);
                for (RenteVoBean planBean : planData) {
                    if (planBean.getTitle().equals(minCostBean.getTitle())) {
                        planBean.setRightTag(TextUtils.isEmpty(planBean.getRightTag()) ? "3" : planBean.getRightTag() + "-3");
                    }
                }

            }
        }
        // Turning showHistory off here lets setUserVisibleHint tell that plans are showing and
        // that a reset to history is due.
        adapter.setPlanData(planData);
        adapter.setShowHistory(false);
        adapter.notifyDataSetChanged();

    }

    /**
     * Reuses a saved history entry: both endpoints and both labels are replaced from it and a
     * search starts, but nothing is saved again.
     */
    @Override
    public void onTransferClick(Transfer transfer) {
        LatLng start = new LatLng(transfer.getStartLat(), transfer.getStartLng());
        LatLng end = new LatLng(transfer.getEndLat(), transfer.getEndLng());
        startLatLng = start;
        endLatLng = end;
        searchRoute(startLatLng, endLatLng);
        upLineStopNameTv.setText(transfer.getStartPosition());
        downLineStopNameTv.setText(transfer.getEndPosition());
    }

    /**
     * The local startLatLng shadows the field and serves as the temporary for the swap. Points and
     * labels are swapped even when one side is missing, but the search and the save run only when
     * both points exist.
     */
    public void swapStartAndEnd() {
        LatLng startLatLng = this.startLatLng;
        this.startLatLng = endLatLng;
        endLatLng = startLatLng;

        String endPlaceName = downLineStopNameTv.getText().toString();
        downLineStopNameTv.setText(upLineStopNameTv.getText());
        upLineStopNameTv.setText(endPlaceName);

        if (this.startLatLng != null && endLatLng != null) {
            searchRoute(this.startLatLng, endLatLng);
            saveTransfer();
        }
    }

    /**
     * Empty label text falls back to a fixed my-location label before storing. Each save records
     * the current date and time and a query count of 1; how an existing entry for the same trip is
     * treated is left to PoiInfoDao.save.
     */
    public void saveTransfer() {
        if (startLatLng != null && endLatLng != null) {
            Transfer transfer = new Transfer();
            String startName = upLineStopNameTv.getText().toString();
            String endName = downLineStopNameTv.getText().toString();
            if (startName.equals("") || startName == null) {
                startName = "我的位置";
            }
            if (endName.equals("") || endName == null) {
                endName = "我的位置";
            }
            transfer.setStartPosition(startName);
            transfer.setEndPosition(endName);
            transfer.setStartLat(startLatLng.latitude);
            transfer.setStartLng(startLatLng.longitude);
            transfer.setEndLat(endLatLng.latitude);
            transfer.setEndLng(endLatLng.longitude);
            transfer.setLastQueryTime(DateTimeUtil.getDate() + " " + DateTimeUtil.getTime());
            transfer.setQueryTimes(1);
            PoiInfoDao.save(databaseHelper, transfer);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d("XiaomaRenteVoFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Result code 1003 delivers a new start and 1004 a new end, each with its name and a latlng
     * extra; a result without data or without that extra is ignored. With any other code the
     * points stay as they are, yet search and save still run, and each does nothing unless both
     * points are set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        LatLng latLng = data.getParcelableExtra("latlng");
        if (latLng == null) {
            return;
        }
        if (resultCode == 1003) {
            upLineStopNameTv.setText(data.getStringExtra("start"));
            startLatLng = latLng;
        }
        if (resultCode == 1004) {
            downLineStopNameTv.setText(data.getStringExtra("end"));
            endLatLng = latLng;
        }
        searchRoute(startLatLng, endLatLng);
        saveTransfer();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("XiaomaRenteVoFragment", "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("XiaomaRenteVoFragment", "onCreateView");
        // A cached location counts only when both coordinates are above zero; otherwise a waiting
        // dialog is built without being shown, and locating starts.
        View view = getViews(inflater, R.layout.fragment_line_plan_new, container, false);
        if (Constant.AppConstants.currentLatitude > 0
                && Constant.AppConstants.currentLongitude > 0) {
            startLatLng = new LatLng(Constant.AppConstants.currentLatitude, Constant.AppConstants.currentLongitude);
        } else {
            loadingDialog = DialogWaiting.build(getActivity());
            startLocating();
        }
        mContext = getActivity();
        transferHistoryDao = new BusDatabase(databaseHelper);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_line_plan);
        footView = getActivity().getLayoutInflater().inflate(R.layout.foot_trans_rentevo_history,null);
        footView.setOnClickListener(new HistoryFooterClickListener(this));

        // The adapter starts in history mode and must exist before initHeadView, which hands it
        // the header.
        adapter = new XiaomaRenteVoAdapter(getActivity());

        adapter.setShowHistory(true);

        adapter.setListener(this);
        initHeadView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Route results arrive asynchronously at this listener, which is built around this
        // fragment.
        routeSearch = new RouteSearch(getActivity());
        routeSearch.setRouteSearchListener(new RouteSearchListener(this));

        // The history footer and list are attached only when at least one saved transfer exists.
        List<Transfer> transfers = PoiInfoDao.queryTransfers(databaseHelper);
        if (transfers != null && transfers.size() > 0) {
            adapter.setFooterView(footView);
            adapter.setHistoryData(transfers);
        }

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Delivered on the main thread, where the toast and the dialog dismissal belong. Events arrive
     * only between onStart and onStop, where this fragment registers and unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Message type 2: locating failed
        if (2 == event.getMsgType()) {
            ToastUtil.show("定位失败，请检查您的网络或者系统定位权限设置");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the registration follows the fragment's started
        // state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This may run before onCreateView, hence the adapter check; once the adapter exists the
     * header labels do too. The reset runs only when the fragment is hidden while plans are
     * showing: plans are cleared, history is reloaded when any exists, and the labels return to
     * their hints.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (adapter != null && !isVisibleToUser && !adapter.isShowHistory()) {
            adapter.clearPlanData();
            List<Transfer> transfers = PoiInfoDao.queryTransfers(databaseHelper);
            if (transfers != null && transfers.size() > 0) {
                adapter.setFooterView(footView);
                adapter.setHistoryData(transfers);
                adapter.notifyDataSetChanged();
            }
            upLineStopNameTv.setText(R.string.trans_current_hint);
            // The start goes back to the cached current location, or unknown when there is no fix,
            // and the end is cleared, so the next search waits for a new destination.
            startLatLng = Constant.AppConstants.currentLatitude > 0 && Constant.AppConstants.currentLongitude > 0
                    ? new LatLng(Constant.AppConstants.currentLatitude, Constant.AppConstants.currentLongitude) : null;
            downLineStopNameTv.setHint(R.string.trans_destination_hint);
            downLineStopNameTv.setText("");
            endLatLng = null;
        }
    }
}

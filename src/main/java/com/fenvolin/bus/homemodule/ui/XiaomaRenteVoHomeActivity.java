/*
 * Plans bus trips between a start and an end point, and keeps a list of past queries stored in the
 * database. The start comes from a picked place or the current location, and location events
 * arrive through EventBus. Changing either end, swapping them or tapping a history entry calls
 * searchRoute. That saves the pair to history and runs an asynchronous AMap bus query, whose
 * answer reaches the RouteSearchListener set in initLocation. showRouteResults turns each path
 * into a RenteVoBean with a title, a summary and tags for the lowest values. It keeps the list in
 * a static field, where each type fragment gets a lazily sorted copy through getSortedPlans. Five
 * type tabs switch between those fragments, and the selected tab is stored in the tab view's tag.
 */
package com.fenvolin.bus.homemodule.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.RenteVoHistoryAdapter;
import com.fenvolin.bus.homemodule.entity.RenteVoBean;
import com.fenvolin.bus.homemodule.fragment.RenteVoResultByTypeFragment;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.MessageEvent;
import com.zt.publicmodule.core.model.Transfer;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.DateTimeUtil;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.widget.DialogWaiting;
import com.zt.publicmodule.core.widget.RoundCornerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线路规划主页
 */
public class XiaomaRenteVoHomeActivity extends BaseActivity {

    LinearLayout historyLayout;
    LinearLayout resultLayout;
    private LinearLayout typeTabLayout;

    RenteVoHistoryAdapter historyAdapter;

    DialogWaiting waitingDialog;

    RoundCornerDialog clearHistoryDialog;

    private TextView upLineStopNameView;
    private TextView downLineStopNameView;

    private RouteSearch routeSearch;
    private LatLng startLatLng;
    private LatLng endLatLng;

    /**
     * Fragment tags and sort keys. Index i matches tab child i, and getSortedPlans switches on
     * these exact strings.
     */
    private String[] planTypes = new String[]{"RECOMMEND", "FEW_TRANSFER", "FEW_TIME_COST", "FEW_MONEY_COST", "FEW_WALK"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoma_line_plan_home);
        setTitle(R.string.home_line_plan);
        initViews();
        EventBus.getDefault().register(this);
        initLocation();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (null != waitingDialog) {
            waitingDialog.dismiss();
        }
        switch (messageEvent.getMsgType()) {
            case 1:
                startLatLng = new LatLng(AppConstants.currentLatitude, AppConstants.currentLongitude);
                break;
            case 2:
                ToastUtil.show("定位失败，请检查您的网络或者系统定位权限设置");
                break;
            case 3:
                ToastUtil.show("暂不支持当前城市");
                break;
        }
    }

    private void initLocation() {
        // Only positive latitude and longitude count as a known position; anything else starts a
        // new location request, whose result comes back as a MessageEvent.
        if (AppConstants.currentLatitude > 0 && AppConstants.currentLongitude > 0) {
            startLatLng = new LatLng(AppConstants.currentLatitude, AppConstants.currentLongitude);
        } else {
            requestLocation();
        }
        // The search object and its listener are made whether or not a location is known, so that
        // searchRoute can run once both points are set.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new RouteSearchListener(this));
    }

    private void requestLocation() {
        LocationCallback locationCallback = new LocationCallback(this);
        LocationHelper locationHelper = new LocationHelper(locationCallback);
        locationHelper.start();
    }

    private void initViews() {
        waitingDialog = DialogWaiting.build(this);
        upLineStopNameView = (TextView) findViewById(R.id.upline_stopName_tv);
        downLineStopNameView = (TextView) findViewById(R.id.downline_stopName_tv);
        ImageView switchImg = (ImageView) findViewById(R.id.line_change);
        downLineStopNameView.setOnClickListener(new DownLineClickListener(this));
        upLineStopNameView.setOnClickListener(new UpLineClickListener(this));
        switchImg.setOnClickListener(new SwapClickListener(this));

        historyLayout = findViewById(R.id.ll_line_plan_history);
        RecyclerView recyclerView = findViewById(R.id.rv_line_plan_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new RenteVoHistoryAdapter(this);
        recyclerView.setAdapter(historyAdapter);
        List<Transfer> historyList = PoiInfoDao.queryTransfers(databaseHelper);
        if (null == historyList || historyList.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.setData(historyList);
        }
        TextView clearHistoryView = findViewById(R.id.tv_clear_history);
        clearHistoryView.setOnClickListener(new ClearHistoryClickListener(this));

        resultLayout = findViewById(R.id.ll_line_plan_result);

        typeTabLayout = findViewById(R.id.ll_line_plan_type_tab);
        // This local array shadows the field. Labels come from resources, while the field supplies
        // the fragment tags. The layout must not have more tab children than the array has
        // entries.
        String[] planTypes = getResources().getStringArray(R.array.line_plan_types);
        for (int i = 0; i < typeTabLayout.getChildCount(); i++) {
            View tabIt = typeTabLayout.getChildAt(i);
            TextView tabTextView = tabIt.findViewById(R.id.tv_label);
            tabTextView.setText(planTypes[i]);
            // Each listener is created with its own tab index, which is later passed to
            // selectTypeTab.
            tabIt.setOnClickListener(new TypeTabClickListener(this, i));
        }
    }

    /**
     * Exactly one tab is marked selected, with a tag of true; generateRequestCode reads that tag
     * back. The selected tab's fragment is added on the first visit, tagged with its type string.
     * On later visits it reloads its plans and is shown again. Every other existing fragment is
     * hidden, not removed, so it is kept for the next switch.
     */
    final void selectTypeTab(int index) {
        for (int i = 0; i < typeTabLayout.getChildCount(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(planTypes[i]);
            View tabIt = typeTabLayout.getChildAt(i);
            TextView tabTextView = tabIt.findViewById(R.id.tv_label);
            View lineIndicator = tabIt.findViewById(R.id.v_line);
            if (i == index) {
                tabIt.setTag(true);
                if (null == fragment) {
                    fragment = RenteVoResultByTypeFragment.newInstanceByType(planTypes[i]);
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_line_plan_result, fragment, planTypes[index]).commit();
                } else {
                    ((RenteVoResultByTypeFragment) fragment).loadLinePlans();
                    getSupportFragmentManager().beginTransaction().show(fragment).commit();
                }
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                tabTextView.setTextColor(Color.parseColor("#333333"));
                lineIndicator.setVisibility(View.VISIBLE);
            } else {
                tabIt.setTag(false);
                if (null != fragment) {
                    getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                }
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tabTextView.setTextColor(Color.parseColor("#607083"));
                lineIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the type string of the first tab whose tag is true. If no tab is marked yet, for
     * example before any result has been shown, it falls back to index 0.
     */
    public String generateRequestCode() {
        int selectedIndex = 0;
        for (int i = 0; i < typeTabLayout.getChildCount(); i++) {
            View tabIt = typeTabLayout.getChildAt(i);
            Object tag = tabIt.getTag();
            if (tag instanceof Boolean && (Boolean) tag) {
                selectedIndex = i;
                break;
            }
        }
        return planTypes[selectedIndex];
    }

    public String getEndText() {
        return downLineStopNameView.getText().toString();
    }

    public String getStartText() {
        return upLineStopNameView.getText().toString();
    }

    /**
     * Swaps both the coordinates and the visible names, so history and the next search keep the
     * pair consistent. The search runs only when both ends are known.
     */
    public void swapStartEnd() {
        LatLng tempLatLng = startLatLng;
        startLatLng = endLatLng;
        endLatLng = tempLatLng;
        String tempStopName = downLineStopNameView.getText().toString();
        downLineStopNameView.setText(upLineStopNameView.getText());
        upLineStopNameView.setText(tempStopName);
        if (null != startLatLng && null != endLatLng) {
            searchRoute(startLatLng, endLatLng);
        }
    }

    public void searchRoute(LatLng startLatLng, LatLng endLatLng) {
        // A missing end means the user hasn't finished choosing, so nothing is saved or queried.
        if(startLatLng==null||endLatLng==null){
            return;
        }
        // History is written before the query, so a pair is recorded even if the search later
        // fails.
        saveHistory();
        waitingDialog = DialogWaiting.show(this);
        LatLonPoint startPoint = new LatLonPoint(startLatLng.latitude, startLatLng.longitude);
        LatLonPoint endPoint = new LatLonPoint(endLatLng.latitude, endLatLng.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0, "0351", 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
        routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
    }

    /**
     * Clears the five sorted caches first, so getSortedPlans will sort the new result again rather
     * than return plans from the previous search.
     */
    public void showRouteResults(BusRouteResult result) {
        recommendPlans.clear();
        fewTransferPlans.clear();
        fewTimePlans.clear();
        fewMoneyPlans.clear();
        fewWalkPlans.clear();
        List<RenteVoBean> renteVoBeans = new ArrayList<>();
        List<BusPath> paths = result.getPaths();
        if (null != paths && paths.size() > 0) {
            for (BusPath path : paths) {
                // The step count includes walking steps; busStationNum counts only steps that have
                // at least one bus line, and that number is later stored as the plan's step count.
                int stepCount = path.getSteps().size();     // 总步数（包含步行步数）
                int busStationNum = 0; //乘车段数
                String title="";
                for (int i = 0; i < stepCount; i++) {
                    BusStep step = path.getSteps().get(i);
                    List<RouteBusLineItem> rblis = step.getBusLines();
                    if (rblis != null && rblis.size() > 0) {
                        String lineName = "";
                        for (RouteBusLineItem routeBusLineItem : rblis) {
                            if (null == routeBusLineItem) {
                                continue;
                            }
                            String busLineName = routeBusLineItem.getBusLineName();
                            if (!TextUtils.isEmpty(busLineName)) {
                                // Drops anything from the first opening parenthesis on, so a line
                                // name like "5(A-B)" appears as "5".
                                if(busLineName.contains("(")) {
                                    busLineName = busLineName.substring(0, busLineName.indexOf("("));
                                }
                                lineName =lineName+ "/"  +busLineName ;
                            }
                        }

                        // Each line name starts with "/". The slash is removed from every riding
                        // step except the first; the first keeps it until the cut below.
                        if (!title.isEmpty()) {
                            if (lineName.indexOf("/") == 0) {
                                lineName = lineName.substring(1, lineName.length());
                            }
                        }
                        // Example: riding steps with lines A, then B and C, give " <img
                        // src=''></img> /A <img src=''></img> B/C", and the cut below turns this
                        // into "A <img src=''></img> B/C".
                        title += " <img src=''></img> " + lineName;
                        busStationNum++;
                    }
                }

                // Drops 21 characters: the 20-character leading marker plus the character after
                // it. That character is the '/' that the first riding step still carries.
                if (title.indexOf(" <img src=''></img>") == 0) {
                    title = title.substring(21, title.length());
                }

                RenteVoBean renteVoBean = new RenteVoBean();
                renteVoBean.setPath(path);
                renteVoBean.setTitle(title);
                // Duration is in seconds and is divided as an integer, so 1530 s gives 25 minutes.
                // A distance of 12345 m prints as 12.35 km. Walking distance is cut to whole
                // meters. The fare part appears only when the cost is above 0.
                String content = "约" + path.getDuration() / 60 + "分钟"
                        + " • "
                        + new DecimalFormat("0.00").format(path.getDistance() / 1000.0) + "公里"
                        + " • "
                        + "步行"
                        + (int) (path.getWalkDistance()) + "米"
                        + (path.getCost() > 0 ? (" • 票价  " + path.getCost() + "  元") : "");
                renteVoBean.setSubTitle(content);
                renteVoBean.setTimeMinutes(path.getDuration() / 60);
                renteVoBean.setSteps(busStationNum);
                renteVoBean.setWalkDistance(path.getWalkDistance());
                renteVoBean.setCost(path.getCost());
                renteVoBeans.add(renteVoBean);
            }
        }
        // If there are no plans, the views stay as they are and allPlans keeps its earlier value.
        if(renteVoBeans.size()>0) {
            RenteVoBean temp = renteVoBeans.get(0);
            long timeTemp = temp.getTimeMinutes();
            int stepTemp = temp.getSteps();
            float distanceTemp = temp.getWalkDistance();
            float costTemp = temp.getCost();
            // First finds the minimum time, bus step count, walking distance and cost over all
            // plans; the loop below compares each plan with these.
            for (int renteVoNum = 0; renteVoNum < renteVoBeans.size(); renteVoNum++) {
                if (renteVoBeans.get(renteVoNum).getTimeMinutes() <= timeTemp) {
                    timeTemp = renteVoBeans.get(renteVoNum).getTimeMinutes();
                }
                if (renteVoBeans.get(renteVoNum).getSteps() <= stepTemp) {
                    stepTemp = renteVoBeans.get(renteVoNum).getSteps();
                }
                if (renteVoBeans.get(renteVoNum).getWalkDistance() <= distanceTemp) {
                    distanceTemp = renteVoBeans.get(renteVoNum).getWalkDistance();
                }
                if (renteVoBeans.get(renteVoNum).getCost() <= costTemp) {
                    costTemp = renteVoBeans.get(renteVoNum).getCost();
                }
            }
            //所有最小值,标记，2是步行最少，1是价格最低，3是站点最少，4是时间最短(需要判断是否有相等)
            for (int allMin = 0; allMin < renteVoBeans.size(); allMin++) {
                RenteVoBean tempBean = renteVoBeans.get(allMin);
                // Ties all get the tag: each plan equal to a minimum gets that code. Codes are
                // added in the order time, walk, cost, steps, with a "0" before every code after
                // the first. For example, a plan lowest in both time and cost ends up with "401".
                if (timeTemp == tempBean.getTimeMinutes()) {
                    if (TextUtils.isEmpty(tempBean.getRightTag())) {
                        tempBean.setRightTag("4");
                    } else {
                        tempBean.setRightTag(tempBean.getRightTag() + "04");
                    }
                }
                if (distanceTemp == tempBean.getWalkDistance()) {
                    if (TextUtils.isEmpty(tempBean.getRightTag())) {
                        tempBean.setRightTag("2");
                    } else {
                        tempBean.setRightTag(tempBean.getRightTag() + "02");
                    }
                }
                if (costTemp == tempBean.getCost()) {
                    if (TextUtils.isEmpty(tempBean.getRightTag())) {
                        tempBean.setRightTag("1");
                    } else {
                        tempBean.setRightTag(tempBean.getRightTag() + "01");
                    }
                }
                if (stepTemp == tempBean.getSteps()) {
                    if (TextUtils.isEmpty(tempBean.getRightTag())) {
                        tempBean.setRightTag("3");
                    } else {
                        tempBean.setRightTag(tempBean.getRightTag() + "03");
                    }
                }
            }

            // The result is published only after tagging, and the results panel then replaces
            // history. Opening tab 0 triggers the first getSortedPlans call.
            allPlans = renteVoBeans;
            historyLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            selectTypeTab(0);
        }
    }

    /**
     * The fields are static so that the fragments can read them through getSortedPlans without
     * holding this activity. All instances share them, and only the latest result is kept.
     */
    private static List<RenteVoBean> allPlans;
    private static List<RenteVoBean> recommendPlans = new ArrayList<>();
    private static List<RenteVoBean> fewTransferPlans = new ArrayList<>();
    private static List<RenteVoBean> fewTimePlans = new ArrayList<>();
    private static List<RenteVoBean> fewMoneyPlans = new ArrayList<>();
    private static List<RenteVoBean> fewWalkPlans = new ArrayList<>();

    /**
     * Returns null when there are no plans or the type is not one of the five strings. Otherwise
     * it copies allPlans, sorts the copy with the matching comparator and caches it. It sorts only
     * while that cache is empty, and showRouteResults empties it. allPlans itself keeps the
     * original order.
     */
    public static List<RenteVoBean> getSortedPlans(String planType) {
        if (null == allPlans || allPlans.isEmpty()) {
            return null;
        }
        switch (planType) {
            case "RECOMMEND":
                if (recommendPlans.isEmpty()) {
                    ArrayList<RenteVoBean> newList = new ArrayList<>(allPlans);
                    Collections.sort(newList, new RecommendComparator());
                    recommendPlans.addAll(newList);
                }
                return recommendPlans;
            case "FEW_TRANSFER":
                if (fewTransferPlans.isEmpty()) {
                    ArrayList<RenteVoBean> newList = new ArrayList<>(allPlans);
                    Collections.sort(newList, new TransferComparator());
                    fewTransferPlans.addAll(newList);
                }
                return fewTransferPlans;
            case "FEW_TIME_COST":
                if (fewTimePlans.isEmpty()) {
                    ArrayList<RenteVoBean> newList = new ArrayList<>(allPlans);
                    Collections.sort(newList, new TimeComparator());
                    fewTimePlans.addAll(newList);
                }
                return fewTimePlans;
            case "FEW_MONEY_COST":
                if (fewMoneyPlans.isEmpty()) {
                    ArrayList<RenteVoBean> newList = new ArrayList<>(allPlans);
                    Collections.sort(newList, new CostComparator());
                    fewMoneyPlans.addAll(newList);
                }
                return fewMoneyPlans;
            case "FEW_WALK":
                if (fewWalkPlans.isEmpty()) {
                    ArrayList<RenteVoBean> newList = new ArrayList<>(allPlans);
                    Collections.sort(newList, new WalkComparator());
                    fewWalkPlans.addAll(newList);
                }
                return fewWalkPlans;
        }
        return null;
    }

    /**
     * A name left empty is stored as the current-location label, so history rows always show text
     * even when the point came from location alone.
     */
    public void saveHistory() {
        if (null == startLatLng || null == endLatLng) {
            return;
        }
        Transfer transfer = new Transfer();
        String start = upLineStopNameView.getText().toString();
        String end = downLineStopNameView.getText().toString();
        if (start.equals("") || start == null) {
            start = "我的位置";
        }
        if (end.equals("") || end == null) {
            end = "我的位置";
        }

        transfer.setStartPosition(start);
        transfer.setEndPosition(end);

        transfer.setStartLat(startLatLng.latitude);
        transfer.setStartLng(startLatLng.longitude);
        transfer.setEndLat(endLatLng.latitude);
        transfer.setEndLng(endLatLng.longitude);

        transfer.setLastQueryTime(DateTimeUtil.getCurrentDate() + " " + DateTimeUtil.getCurrentTime());
        // The count is always 1 here; how a repeated pair is merged is up to
        // PoiInfoDao.saveTransfer.
        transfer.setQueryTimes(1);
        PoiInfoDao.saveTransfer(databaseHelper, transfer);
    }

    /**
     * Replays a history entry: it restores both points and both names, then searches. That search
     * saves the pair to history again.
     */
    public void applyTransfer(Transfer transfer) {
        LatLng start = new LatLng(transfer.getStartLat(), transfer.getStartLng());
        LatLng end = new LatLng(transfer.getEndLat(), transfer.getEndLng());
        startLatLng = start;
        endLatLng = end;
        upLineStopNameView.setText(transfer.getStartPosition());
        downLineStopNameView.setText(transfer.getEndPosition());
        searchRoute(start, end);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data or without a "latlng" point leaves both ends unchanged.
        if (data == null) {
            return;
        }

        LatLng latLng = data.getParcelableExtra("latlng");
        if (latLng == null) {
            return;
        }
        // Result code 1003 updates the start and 1004 updates the end. Any other code changes
        // nothing, but still leads to the search call below.
        if (resultCode == 1003) {
            upLineStopNameView.setText(data.getStringExtra("start"));
            startLatLng = latLng;
        }
        if (resultCode == 1004) {
            downLineStopNameView.setText(data.getStringExtra("end"));
            endLatLng = latLng;
        }

        // Searches only when both ends are now set, because of the null guard in searchRoute.
        searchRoute(startLatLng, endLatLng);

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showClearHistoryDialog() {
        // The dialog and its listeners are built on first use and then reused on later calls.
        if (null == clearHistoryDialog) {
            clearHistoryDialog = new RoundCornerDialog(this, R.layout.dialog_common_confirm);
            TextView contentView = clearHistoryDialog.getContentView().findViewById(R.id.tv_content);
            contentView.setText("是否删除全部历史记录？");
            clearHistoryDialog.getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
            TextView confirmView = clearHistoryDialog.getContentView().findViewById(R.id.tv_confirm);
            confirmView.setText(R.string.delete);
            confirmView.setOnClickListener(new ConfirmDeleteListener(this));
        }
        clearHistoryDialog.show();
    }

}

/*
 * Shows one bus route plan in detail: a map with the route drawn, a ViewPager of plan summaries
 * with dot indicators, and a bottom sheet holding a step list. onCreate reads the intent and the
 * BusRoutePlanner result, builds the views and the sheet, then loadRoute turns the paths into
 * plans through PlanUtils and PlanListCallback. The route is drawn only after the map reports it
 * has loaded. A plan's steps are built on an io thread by StepInfoSource and delivered on the main
 * thread to StepResultObserver. The pager height and the sheet's peek height follow the current
 * page's measured height, which is cached per position.
 */
package com.fenvolin.busride.busline.trafficplan.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.adapter.BottomSheetBehavior;
import com.fenvolin.busride.busline.trafficplan.adapter.MyPagerAdapter;
import com.fenvolin.busride.busline.trafficplan.adapter.PlanDetailStepListAdapter;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo;
import com.fenvolin.busride.busline.trafficplan.util.DimenUtil;
import com.fenvolin.busride.busline.trafficplan.util.PlanUtils;
import com.zt.publicmodule.core.ui.BaseActivity;
import app.busline.BusRoutePlanner;
import com.zt.publicmodule.core.util.ToastUtil;
import com.scwang.smart.refresh.layout.util.SmartUtil;


import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RenteVoDetailActivity extends BaseActivity implements AMap.OnMapLoadedListener {

    BusRouteResult busRouteResult;
    private BusPath busPath;
    private MyPagerAdapter pagerAdapter;
    private CompositeDisposable disposable;
    private RecyclerView stepListView;

    private ViewPager planPager;
    private ImageView takeBusButton;
    /**
     * Half the screen height in pixels, set in generateRequestCode and used as the bottom camera
     * padding so the route is not hidden behind the sheet.
     */
    float cameraPadding;
    /**
     * Plan to show first, read from the intent with a default of 0; it selects the starting page
     * and the blue indicator.
     */
    int planIndex;
    PlanDetailStepListAdapter stepAdapter;
    private RecyclerView bottomStepList;

    private MapView mapView;

    private app.map.route.BusRouteOverlay routeOverlay;

    ArrayList<RenteVoInfo> planList;
    BottomSheetBehavior bottomSheet;
    private View bottomSheetView;
    ImageView topBar;
    private String departName;
    private String arriveName;
    private int travelTimeHeight;
    private int travelInfoHeight;

    /**
     * Maps page position to measured pager height in pixels and is created on first use.
     */
    ArrayMap<Integer, Integer> pageHeights;
    float bottomPadding;
    /**
     * Decides where the top bar sends a half-expanded sheet: expanded when true, collapsed when
     * false.
     */
    boolean sheetExpandable = true;

    /**
     * clear removes every earlier overlay, so only this path stays on the map. routeOverlay must
     * be assigned before zoomToRoute reads its bounds.
     */
    void drawRoute(BusPath busPath, BusRouteResult busRouteResult) {
        AMap aMap = mapView.getMap();

        aMap.clear();
        routeOverlay = new app.map.route.BusRouteOverlay(RenteVoDetailActivity.this, aMap, busPath, busRouteResult.getStartPos(), busRouteResult.getTargetPos());
        routeOverlay.drawRoute(busPath);
        zoomToRoute();
    }

    /**
     * A null plan or an empty step list returns without starting any work.
     */
    void loadSteps(RenteVoInfo planInfo) {
        if (null == planInfo || null == planInfo.getSteps() ||
                planInfo.getSteps().isEmpty()) {
            return;
        }
        List steps = planInfo.getSteps();

        StepResultObserver observer = new StepResultObserver(this);
        // The work is subscribed on the io scheduler and observed on the main thread. Adding the
        // observer to disposable lets onDestroy cancel a load that is still running.
        Observable.create(new StepInfoSource(this, steps)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        disposable.add(observer);

    }

    /**
     * mapView.onCreate must receive the saved state before the map is used, as the AMap MapView
     * lifecycle requires.
     */
    private void initViews(Bundle savedInstanceState) {

        planPager = findViewById(R.id.vp_plan_list);
        stepListView = findViewById(R.id.rv_plan_step_list);
        indicatorLayout = findViewById(R.id.ll_indicator);
        takeBusButton = findViewById(R.id.btn_take_bus);
        topBar = findViewById(R.id.top_bar);
        stepAdapter = new PlanDetailStepListAdapter(this);
        stepAdapter.setDepartName(departName);
        stepAdapter.setArriveName(arriveName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stepListView.setLayoutManager(layoutManager);
        stepListView.setAdapter(stepAdapter);
        // Keeps up to five pages on each side built, so neighbouring pages stay laid out.
        planPager.setOffscreenPageLimit(5);
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
    }

    LinearLayout indicatorLayout;

    /**
     * Adds one dot per plan with 3dp side margins and colours the planIndex dot blue. With size 3
     * and planIndex 1 the dots are gray, blue and gray.
     */
    private void addIndicators(int size) {
        for (int i = 0; i < size; i++) {
            ImageView indicator = new ImageView(this);
            indicator.setImageResource(i == planIndex ? R.drawable.bg_indicator_blue :
                    R.drawable.bg_indicator_gray);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup
                    .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            params.setMargins(DimenUtil.dp2px(this, 3), 0, DimenUtil.dp2px(this, 3), 0);
            indicator.setLayoutParams(params);
            indicatorLayout.addView(indicator);
        }
    }

    // Measures the page once, caches its height and uses it as the sheet's peek height.
    final void updateSheetHeight(int position) {
        if (pageHeights == null) {
            pageHeights = new ArrayMap<>();
        }

        if (pageHeights.get(position) == null) {
            View pageView = pagerAdapter.getPageView(position);
            FlexboxLayout stepContainer = pageView.findViewById(R.id
                    .fl_step);
            View line = pageView.findViewById(R.id.line);
            View time = pageView.findViewById(R.id.travel_time);
            View travel_info = pageView.findViewById(R.id.ll_travel_info);

            // Sums the vertical margins of the line, time and info views plus the page's own top
            // and bottom padding.
            int padding = 0;
            LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) line
                    .getLayoutParams();

            padding += lineParams.topMargin + lineParams.bottomMargin;
            LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) time
                    .getLayoutParams();
            LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams)
                    travel_info
                    .getLayoutParams();
            padding += timeParams.topMargin + timeParams.bottomMargin + infoParams.topMargin
                    + infoParams.bottomMargin + pageView.getPaddingBottom() + pageView
                    .getPaddingTop();

            // The info and time heights come from the first page measured and are reused for every
            // later page.
            if (travelInfoHeight == 0) {
                travelInfoHeight = travel_info.getHeight();
            }
            if (travelTimeHeight == 0) {
                travelTimeHeight = time.getHeight();
            }

            // Example: a line of 1, a step area of 120, info of 40, time of 30 and padding of 20
            // give a pager height of 211 pixels.
            int height = line.getHeight() + stepContainer.getHeight() + travelInfoHeight +
                    travelTimeHeight;

            ViewGroup.LayoutParams layoutParams = planPager.getLayoutParams();

            height += padding;
            layoutParams.height = height;
            planPager.setLayoutParams(layoutParams);
            if (pageHeights.get(position) == null) {
                pageHeights.put(position, layoutParams.height);
            }
            pageHeights.put(position, height);

        } else {
            ViewGroup.LayoutParams layoutParams = planPager.getLayoutParams();

            layoutParams.height = pageHeights.get(position);
            planPager.setLayoutParams(layoutParams);
        }
        // The peek height equals the pager height, so the collapsed sheet shows exactly the
        // summary page. The page must already be laid out, which is why setupPager posts this
        // call.
        bottomSheet.setPeekHeight(pageHeights.get(position));

    }

    /**
     * Without a route result there is nothing to show, so it toasts an error and closes. Otherwise
     * drawing waits for onMapLoaded through the listener set here.
     */
    private void loadRoute() {
        if (null == busRouteResult) {
            ToastUtil.show("数据错误");
            finish();
            return;
        }
        PlanUtils.buildPlans(busRouteResult.getPaths(), new PlanListCallback(this));

        AMap map = mapView.getMap();

        map.setOnMapLoadedListener(this);
        map.clear();
    }

    /**
     * Needs planList to be set. The post delays measuring until after the pager's layout pass, so
     * the heights are not zero.
     */
    final void setupPager() {

        addIndicators(planList.size());
        pagerAdapter = new MyPagerAdapter(this, planList);

        planPager.setOffscreenPageLimit(5);

        planPager.setAdapter(pagerAdapter);

        planPager.setCurrentItem(planIndex);

        planPager.addOnPageChangeListener(new PlanPageChangeListener(this));
        planPager.post(() -> updateSheetHeight(planIndex));

    }

    /**
     * Fits the route bounds with 50px left and right, 50dp on top and cameraPadding+50 at the
     * bottom. A 2000px screen gives 1050px at the bottom. Any throw, such as from the bounds or
     * camera update, is printed and the camera stays where it is.
     */
    final void zoomToRoute() {
        AMap map = mapView.getMap();
        int padding = (int) (cameraPadding + 50.0F);

        try {
            map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(routeOverlay.getBounds()
                    , 50, 50, SmartUtil.dp2px(50.0F), padding));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The route result comes from the BusRoutePlanner singleton and the rest from extras. This
     * runs before initViews so that the step adapter gets the depart and arrive names.
     */
    @Override
    public void handleIntent(Intent intent) {
        busRouteResult = BusRoutePlanner.instance.getBusRouteResult();
        busPath = intent.getParcelableExtra("bus_path");
        planIndex = intent.getIntExtra("current_plan_index", 0);
        departName = intent.getStringExtra("depart_name");
        arriveName = intent.getStringExtra("arrive_name");
    }

    @Override
    public void onPointerCaptureChanged(boolean mHasCapture) {

    }

    protected void initStatusBar(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    /**
     * Sets up the sheet at full screen height, not hideable, starting half-expanded, and attaches
     * the state callback and the take-bus listener. It must run after initViews, which sets
     * takeBusButton.
     */
    void generateRequestCode() {
        int windowHeight = DimenUtil.getScreenHeight(this);

        cameraPadding = windowHeight * 1.0f / 2.0f;
        bottomStepList = findViewById(R.id.rv_plan_step_list);
        bottomStepList.setLayoutManager(new LinearLayoutManager(this));
        bottomSheetView = findViewById(R.id.bottom_sheet);
        ((CoordinatorLayout.LayoutParams) bottomSheetView.getLayoutParams())
                .setBehavior(new BottomSheetBehavior<>());
        bottomSheetView.getLayoutParams().height = windowHeight;
        bottomSheet = BottomSheetBehavior.from(bottomSheetView);
        bottomSheet.setHideable(false);
        bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        // viewClick compares settledState against the expanded, collapsed and half-expanded
        // states, so it is seeded with the half-expanded state to match setState.
        bottomSheet.settledState = BottomSheetBehavior.STATE_HALF_EXPANDED;
        bottomSheet.addSheetCallback(new SheetStateCallback(this));
        takeBusButton.setOnClickListener(new TakeBusClickListener(this));
    }

    public void viewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.top_bar) {
            // The top bar toggles: expanded or collapsed goes to half-expanded, and half-expanded
            // goes to expanded when sheetExpandable is set, else collapsed. Any other value is
            // ignored.
            if (bottomSheet.settledState == BottomSheetBehavior.STATE_EXPANDED
                    || bottomSheet.settledState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            } else if (bottomSheet.settledState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                bottomSheet.setState(sheetExpandable ? BottomSheetBehavior.STATE_EXPANDED
                        : BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    /**
     * Order matters: intent data first, then the layout, views, sheet, and finally the route load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        setLayoutWithFlags(R.layout.busride_activity_line_plan_detail, false, false);
        initStatusBar(savedInstanceState);
        disposable = new CompositeDisposable();
        initViews(savedInstanceState);
        generateRequestCode();
        loadRoute();
    }

    @Override
    protected void onDestroy() {

        // The adapter is detached and pending step loads are disposed before the map is destroyed
        // and super runs.
        stepListView.setAdapter(null);
        disposable.dispose();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * The overlay and camera need a loaded map, so the route is drawn from here.
     */
    @Override
    public void onMapLoaded() {
        drawRoute(busPath, busRouteResult);
    }
}

/*
 * Shows the transit plans between a start and a destination stop as a map plus a pager of plan
 * fragments. The route result is read from shared temp data, while the plans come from
 * XiaomaRenteVoHomeActivity.getSortedPlans keyed by the tagType extra. The "position" extra picks
 * the first plan to draw. Choosing a page redraws that plan's path on the map through
 * BusRouteOverlay. The title action and fragment callbacks slide the content panel between y 0 and
 * a lower position. The take-bus button saves the stop names and the target coordinates through
 * NavigationHawkObtainDes, then launches XiaoMaBusNaviLaunch.
 */
package com.fenvolin.bus.homemodule.ui;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.entity.RenteVoBean;
import com.fenvolin.bus.homemodule.fragment.TransPlanFragment;
import com.fenvolin.bus.homemodule.overlay.BusRouteOverlay;
import com.fenvolin.bus.homemodule.utils.AnimUtils;
import com.fenvolin.bus.homemodule.utils.BusLineTypes;
import com.fenvolin.bus.homemodule.utils.NumberUtil;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.DensityUtil;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.util.ToastUtil;

import github.hellojp.tabsindicator.TabsIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransPlanActivity extends BaseActivity implements TransPlanFragment.OnPositionListener {

    private MapView mapView = null;
    private BusRouteResult routeResult;
    List<RenteVoBean> planList;
    private Marker locationMarker;

    private TabsIndicator tabsIndicator;
    private LinearLayout indicatorLayout;
    private ViewPager viewPager;
    private String startStopName;
    private String destStopName;
    RelativeLayout contentLayout;
    int currentPosition = 0;
    boolean isExpanded = false;
    ImageView locationButton;

    final List<Fragment> fragments = new ArrayList<>();

    /**
     * Rebuilds the page dots from scratch: count views, each 6 dp square, with a 4 dp start margin
     * on all but the first. For count 3 and currentIndex 1, only the middle dot is marked
     * selected, which its background drawable can style.
     */
    private void updateIndicator(int count, int currentIndex) {
        indicatorLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(indicatorLayout.getContext());
            int width = DensityUtil.dp2px(this, 6f);
            int height = DensityUtil.dp2px(this, 6f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            if (i != 0) {
                layoutParams.setMarginStart(DensityUtil.dp2px(this, 4f));
            }
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.indicator_color);

            view.setSelected(i == currentIndex);
            indicatorLayout.addView(view);
        }

    }

    /**
     * 绘制路线
     *
     * @param busPath
     */
    private void drawRoute(BusPath busPath) {
        // clear also removes the current-location marker, so its reference is dropped. The
        // location button then asks for a new fix instead of reusing a removed marker.
        mapView.getMap().clear();
        locationMarker = null;
        BusRouteOverlay drawer = new BusRouteOverlay(
                this, mapView.getMap(), busPath, routeResult.getStartPos(), routeResult.getTargetPos());
        drawer.addToMap();
        drawer.setStartAndEndNames(startStopName, destStopName);
        drawer.zoomToSpan();
    }

    /**
     * With true, the panel animates from its current y to 0, the action icon becomes icon_map and
     * the location button is hidden; pppHeight is ignored. With false, the panel animates from 0
     * to screenHeight minus pppHeight minus b_2.b(328f). For example, if those are 2000, 300 and
     * 900, the panel ends at y 800.
     */
    private void switchPanel(boolean shouldShowMap, int pppHeight) {
        int screenHeight;
        if (shouldShowMap) {
            setActionIcon(R.drawable.icon_map);
            AnimUtils.animateY(contentLayout, (int) contentLayout.getY(), 0);
            locationButton.setVisibility(View.GONE);
        } else {
            setActionIcon(R.drawable.icon_map_default);
            screenHeight = getScreenHeight();
            int tabsIndicatorHeight = com.scwang.smartrefresh.layout.c.b_2.b(328f);
            AnimUtils.animateY(contentLayout,
                    0, screenHeight - pppHeight - tabsIndicatorHeight);
            locationButton.setVisibility(View.VISIBLE);
        }
    }

    private void setActionIcon(int id) {
        showTitleWithIcon("起终点换乘方案", id);
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int currentHeight = getVisibleHeight();
            int heightDifference = getScreenHeight() - currentHeight;
        }
    };
    private View contentView;

    /**
     * Height of the window's visible display frame, which can be smaller than the display when
     * system bars or a soft keyboard take space.
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        findViewById(android.R.id.content).getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * With a navigation bar, this is the visible frame height plus 10 px; otherwise it is the full
     * display height in pixels.
     */
    final int getScreenHeight() {
        if (BusLineTypes.hasNavigationBar(this)) {
            return getVisibleHeight() + 10;
        } else {
            return getResources().getDisplayMetrics().heightPixels;
        }
    }

    private void initViews() {
        contentLayout = findViewById(R.id.re_trans_content);
        tabsIndicator = findViewById(R.id.ti);
        viewPager = findViewById(R.id.view_pager);
        // Starts the panel at y 0, so the 0 passed for the height has no effect.
        switchPanel(true, 0);
    }

    private void setupPager() {
        final List<String> titles = new ArrayList<>();
        final List<BusPath> paths = new ArrayList<>();
        fragments.clear();
        // Plans without a path or steps get no page. Titles use i + 1, the plan's index in
        // planList, so if the second of three plans is skipped, the pages read plan one and plan
        // three.
        for (int i = 0; i < planList.size(); i++) {
            if (planList.get(i).getPath() != null && planList.get(i).getPath().getSteps() != null) {
                titles.add("方案"+NumberUtil.toChineseNumber(i+1));
                TransPlanFragment fragment = new TransPlanFragment(this, planList.get(i).getPath(), startStopName, destStopName);
                fragment.setPositionListener(this);
                fragments.add(fragment);
                // paths is kept parallel to fragments, so page i draws paths.get(i).
                paths.add(planList.get(i).getPath());
            }
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
        // Sets the offscreen limit to the page count, so every plan fragment stays alive while
        // paging.
        viewPager.setOffscreenPageLimit(titles.size());

        tabsIndicator.setAnimationWithTabChange(true);
        tabsIndicator.setViewPager(currentPosition, viewPager);
        updateIndicator(fragments.size(), currentPosition);
        tabsIndicator.setOnPageChangeListener(new TabsIndicator.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1, int i2, int i3, int i4) {

            }

            @Override
            public void onPageSelected(final int i) {
                currentPosition = i;
                updateIndicator(fragments.size(), i);
                // Redraws the map for the plan shown on the selected page.
                drawRoute(paths.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onPositionChanged(int Position) {
        // A fragment reporting a height resets the panel to y 0. Clearing isExpanded means the
        // next title action lowers the panel again.
        isExpanded = false;
        switchPanel(true, Position);
        contentLayout.invalidate();
    }

    public  void showCurrentLocation(CustomLocation amapLocation) {
        LatLng latLng = new LatLng(amapLocation.getLatitude(),
                amapLocation.getLongitude());
        // Any previous location marker is removed first, so at most one such marker is on the map.
        if (locationMarker != null) {
            locationMarker.remove();
        }
        locationMarker = mapView.getMap()
                .addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                        .title(amapLocation.getStreet())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.current_loc)));
        locationMarker.setPosition(latLng);
        locationMarker.setZIndex(1);
        mapView.getMap().moveCamera(CameraUpdateFactory
                .newLatLngZoom(latLng,
                        16));
    }

    @Override
    protected void onSecondaryAction() {
        // Each tap toggles the panel. When expanding, it uses the current fragment's collapsed
        // height, or b_2.b(68f) when currentPosition is past the last fragment. For example, with
        // 2 fragments and currentPosition 2, the fallback is used.
        isExpanded = !isExpanded;
        int dp68 = com.scwang.smartrefresh.layout.c.b_2.b(68f);
        int currentCollapsedHeight = fragments.size() > currentPosition ? ((TransPlanFragment) fragments.get(currentPosition)).getCollapsedHeight() : dp68;
        switchPanel(!isExpanded, currentCollapsedHeight);
    }

    public void generateRequestCode() {
        // The callback moves the camera to the fix, and showCurrentLocation then places the marker
        // and moves the camera there again.
        LocationHelper locationHelper = new LocationHelper(new LocationHelper.OnPointCallBack() {
            @Override
            public void onPoint(CustomLocation amapLocation) {
                mapView.getMap().moveCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(amapLocation.getLatitude(),
                                amapLocation.getLongitude()), 16));
                //当前定位的位置
                showCurrentLocation(amapLocation);
            }
        });
        locationHelper.startLocation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithFlags(R.layout.activity_trans_detail_new, false, true);
        contentView = findViewById(android.R.id.content);
        // The same listener object is removed in onDestroy, so this field must not be replaced in
        // between.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        setActionIcon(R.drawable.icon_map);
        locationButton = findViewById(R.id.iv_my_location);
        locationButton.setVisibility(View.GONE);

        initViews();
        startStopName = getIntent().getStringExtra("startStopName");
        destStopName = getIntent().getStringExtra("destStopName");
        // Defaults to the first plan. The value indexes planList for the first drawing and selects
        // the starting page in setupPager.
        currentPosition = getIntent().getIntExtra("position", 0);
        String tagType = getIntent().getStringExtra("tagType");

        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        indicatorLayout = findViewById(R.id.ll_indicator);
        // The route result comes from Constant.AppConstants temp data. The plans come separately
        // from XiaomaRenteVoHomeActivity.getSortedPlans, keyed by tagType.
        this.routeResult = (BusRouteResult) Constant.AppConstants.getTempData();

        planList = XiaomaRenteVoHomeActivity.getSortedPlans(tagType);
        // Without a usable route result the screen closes. Otherwise planList must contain an
        // entry at currentPosition whose path can be drawn.
        if (routeResult == null || routeResult.getPaths() == null || routeResult.getPaths().size() <= 0) {
            ToastUtil.show("线路规划失败");
            finish();
        } else {
            drawRoute(planList.get(currentPosition).getPath());
            setupPager();
        }


        locationButton.setOnClickListener(view -> {

            // Reuses the existing marker when there is one; otherwise a new location fix is
            // requested.
            if (locationMarker != null) {
                mapView.getMap().moveCamera(CameraUpdateFactory
                        .newLatLngZoom(locationMarker.getPosition(),
                                16));
            } else {
                generateRequestCode();
            }
        });
        findViewById(R.id.btn_take_bus).setOnClickListener(view -> {

            // The start and destination names are saved, and both final distances are set to 0.
            // The destination coordinates come from the route result's target position.
            NavigationHawkObtainDes.StartRouteBean startRouteBean = new NavigationHawkObtainDes.StartRouteBean();
            startRouteBean.setStartStopName(startStopName);
            startRouteBean.setArriverStopName(destStopName);
            NavigationHawkObtainDes.saveStartStation(startRouteBean);
            NavigationHawkObtainDes.FinalDes finalDes = new NavigationHawkObtainDes.FinalDes();
            finalDes.setFinalDistance(0);
            finalDes.setDisFinalPointToRoad(0);
            finalDes.setFinalText(destStopName);
            finalDes.setFinalDesLatitude(this.routeResult.getTargetPos().getLatitude());
            finalDes.setFinalDesLongitude(this.routeResult.getTargetPos().getLongitude());
            NavigationHawkObtainDes.saveFinalDes(finalDes);
            XiaoMaBusNaviLaunch.start(TransPlanActivity.this);
        });

        mapView.getMap().setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // A new view is inflated on every call. Tapping its title or snippet hides the
                // tapped marker's window.
                View view = getLayoutInflater().inflate(R.layout.info_window, null);
                TextView title = view.findViewById(R.id.title);
                TextView snippet = view.findViewById(R.id.snippet);
                title.setOnClickListener(v -> marker.hideInfoWindow());
                snippet.setOnClickListener(v -> marker.hideInfoWindow());
                title.setText(marker.getTitle());
                snippet.setText(marker.getSnippet());
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Returning null is fine here, because getInfoWindow always returns its own view
                // and the map then uses that view.
                return null;
            }
        });
        // A location fix is also requested when the screen opens, so the current-location marker
        // appears without a tap.
        generateRequestCode();
    }

    @Override
    protected void onDestroy() {
        // The listener is detached before the activity and map are torn down.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}

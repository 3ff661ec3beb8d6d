/*
 * Shows the transfer plans of a bus route result that another screen left in a shared AppConstants
 * holder. It shows one plan at a time on a map and in a step list. Path 0 fills the list and map
 * first, then the indicator jumps to the position passed in the intent. Each page change stores
 * the index, refills the detail adapter and redraws the map. Tapping a pager page slides the step
 * list in or out. The share action builds text from the path at the stored index. MapView
 * lifecycle calls are forwarded from each matching activity callback.
 */
package com.fenvolin.bus.homemodule.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.TransDetailAdapter;
import com.fenvolin.bus.homemodule.adapter.TransPagerAdapter;
import com.fenvolin.bus.homemodule.overlay.RouteDrawer;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.widget.viewpagerindicator.IconPageIndicator;

import java.util.Iterator;
import java.util.List;

public class TransPlanOldActivity extends BaseActivity {

    private ViewPager viewPager;
    /**
     * Index into routeResult's paths for the plan now on screen; it is set from the intent extra
     * and updated on each page selection, and the share action reads it.
     */
    int pathIndex = 0;
    TransDetailAdapter detailAdapter;
    private MapView mapView = null;
    ListView transListView;
    /**
     * Set to true when the list slides in and false as soon as the slide-out starts, not when it
     * ends.
     */
    boolean listExpanded = false;
    BusRouteResult routeResult;
    TransPagerAdapter pagerAdapter;
    String destStopName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitle(R.layout.activity_trans_detail_old, false);
        showTitleWithIcon("换乘方案", R.drawable.trans_share_selector);
        initListView();
        destStopName = getIntent().getStringExtra("destStopName");
        pathIndex = getIntent().getIntExtra("position", 0);
        mapView = findViewById(R.id.mapView);
        // The map view needs the saved state here, before any map call, so that the lifecycle
        // forwarding below works on a created view.
        mapView.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.view_pager);

        routeResult = (BusRouteResult) AppConstants.getRouteResult();
        // With no result or an empty path list there is nothing to show, so the screen closes.
        // Returning matters, because the pager setup below reads the paths.
        if (routeResult != null && routeResult.getPaths() != null && routeResult.getPaths().size() > 0) {
            detailAdapter.setPath((BusPath) routeResult.getPaths().get(0), destStopName);
            detailAdapter.notifyDataSetChanged();
            drawRouteOnMap((BusPath) routeResult.getPaths().get(0));
        } else {
            ToastUtil.show("线路规划失败");
            finish();
            return;
        }
        pagerAdapter = new TransPagerAdapter(this, routeResult.getPaths());
        viewPager.setAdapter(pagerAdapter);
        // Every page ignores its position and does the same thing: it toggles the step list.
        pagerAdapter.setOnPageItemClickListener(new TransPagerAdapter.OnPageItemClickListener() {
            @Override
            public void onPageItemClick(View view, int position) {
                generateRequestCode();
            }
        });

        IconPageIndicator iconPageIndicator = findViewById(R.id.iconPageIndicator);
        iconPageIndicator.setViewPager(viewPager);
        iconPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Keeps pathIndex, the list and the map on the same path, so sharing after a swipe
            // uses the plan the user sees.
            private void selectPager(int position) {
                pathIndex = position;
                detailAdapter.setPath((BusPath) routeResult.getPaths().get(position), destStopName);
                detailAdapter.notifyDataSetChanged();
                drawRouteOnMap((BusPath) routeResult.getPaths().get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPager(position);
            }
        });
        // Path 0 was already drawn above; this moves the pager to the requested plan, and the page
        // listener redraws only if that selection fires a change.
        iconPageIndicator.setCurrentItem(pathIndex);


    }


    private void initListView() {
        detailAdapter = new TransDetailAdapter(this);
        transListView = findViewById(R.id.trans_listview);
        transListView.setAdapter(detailAdapter);
    }


    /**
     * Appends one clause for each bus line item in each step: departure station, line name,
     * arrival station. Steps with no line items, such as walking, add nothing. A path with no bus
     * lines gives an empty string.
     */
    public String buildRouteText(BusPath busPath) {
        Iterator<BusStep> stepIterator = busPath.getSteps().iterator();
        String busPathStr = "";

        while (stepIterator.hasNext()) {
            BusStep step = stepIterator.next();
            List<RouteBusLineItem> lineItems = step.getBusLines();
            Iterator<RouteBusLineItem> lineIterator = lineItems.iterator();

            while (lineIterator.hasNext()) {
                RouteBusLineItem lineItem = lineIterator.next();
                busPathStr = busPathStr + "从" + lineItem.getDepartureBusStation().getBusStationName() + "乘坐" + lineItem.getBusLineName() + "，在" + lineItem.getArrivalBusStation().getBusStationName() + "下车,";
            }
        }
        return busPathStr;

    }


    /**
     * Clears everything on the map first, so markers from the previous path don't stay when the
     * user swipes. It then calls remove, add and zoom on a fresh drawer, in that order, using the
     * whole result's start and target points.
     */
    void drawRouteOnMap(BusPath busPath) {
        mapView.getMap().clear();
        RouteDrawer routeDrawer = new RouteDrawer(this, mapView.getMap(), busPath, routeResult.getStartPos(), routeResult.getTargetPos());
        routeDrawer.removeFromMap();
        routeDrawer.addToMap();
        routeDrawer.zoomToSpan();

    }


    /**
     * Each lifecycle callback is passed on to the MapView, which the AMap view needs to manage its
     * own rendering.
     */
    @Override
    protected void onDestroy() {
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


    @Override
    protected void onSecondaryAction() {
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        // Uses the plan at pathIndex, so the shared text follows the page last selected, not
        // always path 0.
        textIntent.putExtra(Intent.EXTRA_TEXT, buildRouteText((BusPath) routeResult.getPaths().get(pathIndex)) + getString(R.string.from_bus) + "https://share.example/APP_ID/share.html");
        textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(textIntent, "分享到"));
        super.onSecondaryAction();
    }


    void generateRequestCode() {
        // A visible list is animated out, and the listener class handles what happens when the
        // animation ends. A hidden list is made visible before the slide-in starts, so the
        // animation has something to draw.
        if (transListView.getVisibility() == View.VISIBLE) {
            Animation animation = createSlideOutAnimation();
            animation.setAnimationListener(new HideListAnimationListener(TransPlanOldActivity.this));
            transListView.startAnimation(animation);
            listExpanded = false;
        } else {
            transListView.setVisibility(View.VISIBLE);
            transListView.startAnimation(createSlideInAnimation());
            listExpanded = true;
            // Only the show branch changes the page titles; the hide branch leaves them to the
            // animation listener or other code.
            for (TextView item : pagerAdapter.getTitleViews()) {
                item.setText("关闭");
            }
        }


    }


    protected Animation createSlideOutAnimation() {
        // Slides down by the list's current height over 500 ms; if the list hasn't been laid out
        // yet, the height is 0 and there is no visible movement.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, transListView.getHeight());
        animation.setDuration(500);
        return animation;
    }

    protected Animation createSlideInAnimation() {
        // The mirror of the slide-out: it starts one list height below and ends in place.
        TranslateAnimation animation = new TranslateAnimation(0, 0, transListView.getHeight(), 0);
        animation.setDuration(500);
        return animation;
    }
}

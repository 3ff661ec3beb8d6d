/*
 * Shows a bus line on an AMap map. The line's BusLine arrives as the "stopBusLine" extra, the line
 * name becomes the title, and an asynchronous line search by that name is started with its result
 * going to BusLineSearchListener. Each lifecycle callback is passed on to the MapView, which the
 * map needs to create, draw, pause and release correctly.
 */
package com.fenvolin.bus.homemodule.ui;

import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineSearch;
import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.DateTimeUtil;

public class LineLocusByMapActivity extends BaseActivity {

    private AMap aMap;
    MapView mapView = null;

    private BusLine busLine;
    private BusLineSearch busLineSearch;

    void generateRequestCode(){
        String cityCode = "" +  DateTimeUtil.getCityCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_map);
        // The extra must be present. LineDetailActivity puts it under "stopBusLine", and without
        // it getLineName() throws.
        busLine = getIntent().getParcelableExtra("stopBusLine");
        setTitleText(busLine.getLineName());
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        // 获取地图控件引用
        mapView = findViewById(R.id.bmapView);
        // The MapView must get onCreate with the saved state before getMap() is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        Log.d("dev", "0351");
        busLineSearch = new BusLineSearch(this, new BusLineQuery(busLine.getLineName(),BusLineQuery.SearchType.BY_LINE_NAME,"0351"));// 第一个参数表示公交名，第三个参数表示所在城市名或者城市区号
        busLineSearch.setOnBusLineSearchListener(new BusLineSearchListener(this));
        busLineSearch.searchBusLineAsyn();// 异步搜索公交线路


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed after the activity's own onDestroy, which releases the map's
        // resources.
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

/*
 * Lists the bus lines that pass one stop and offers to open that stop in an installed external map
 * app. The stop arrives as the "busStop" parcelable extra. Lines are fetched through
 * RealBusDataApi, with StopLinesCallback handed this activity. The same fetch runs on create, on
 * pull-to-refresh, from the refresh icon and when a new intent delivers another stop. If the extra
 * is missing, onCreate and onNewIntent return early.
 */
package com.fenvolin.bus.homemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.StationLineAdapter;
import com.fenvolin.bus.homemodule.net.api.RealBusDataApi;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.model.BusStop;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.ScreenUtil;
import com.zt.publicmodule.core.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class NewStationDetailActivity extends BaseActivity{

    private String stopId;
    private ListView stopListView;


    StationLineAdapter stopAdapter;
    BusStop busStop;
    ActionSheetDialog mapChooserDialog;
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setLayoutWithFlags(R.layout.activity_bus_station_info_new,false,false);
        busStop = (BusStop) getIntent().getParcelableExtra("busStop");
        // Returns before any view is bound or any request is made when the extra is absent.
        if (busStop == null) return;
        stopId = busStop.getStopId();
        stopListView = findViewById(R.id.stop_listview);
        stopAdapter = new StationLineAdapter(this, new StopLineAdapterCallback(this));
        SmartRefreshLayout stopRefreshLayout = findViewById(R.id.rfl_stop_detail);
        // The refresh listener reloads the stop's lines; the kept handle ends the pull.
        stopRefreshLayout.setEnableLoadMore(false);
        stopRefreshLayout.setEnableRefresh(true);
        stopRefreshLayout.setOnRefreshListener(new StopRefreshListener(this));
        refreshLayout = stopRefreshLayout;
        stopListView.setAdapter(stopAdapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_refresh).setOnClickListener(v -> loadBusLines());
        findViewById(R.id.iv_go_nav).setOnClickListener(v -> showMapChooser());
        ((TextView)findViewById(R.id.tv_title)).setText(busStop.getStopName());
        mapChooserDialog = new ActionSheetDialog(this, R.layout.action_sheet_select_map);
        loadBusLines();
    }

    /**
     * Reads stopId at call time, so after onNewIntent it fetches the new stop's lines.
     */
    final void loadBusLines() {
        StopLinesCallback cb = new StopLinesCallback(this, this);
        RealBusDataApi.getInstance().getStopLines(stopId, cb);
    }

    /**
     * Collects the names of all installed packages and checks whether the given name is among
     * them; a null list gives false.
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String installedName = packageInfos.get(i).packageName;
                packageNames.add(installedName);
            }
        }
        return packageNames.contains(packageName);
    }

    /**
     * Sets the sheet's click listeners again on every open, replacing the earlier ones, so each
     * tap uses the current busStop.
     */
    final void showMapChooser() {

        mapChooserDialog.getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> mapChooserDialog.dismiss());
        mapChooserDialog.getContentView().findViewById(R.id.tv_baidu_map).setOnClickListener(v -> {
            // If the target app is missing, nothing opens, but the sheet is still dismissed.
            if (isPackageInstalled(this, "com.baidu.BaiduMap")) {
                // getWeidu goes in as lat and getJingdu as lon; the converted pair is returned as
                // {lat, lon}.
                double[] pos = gcj02ToBd09(Double.valueOf(busStop.getWeidu()),Double.valueOf(busStop.getJingdu()));
                // Builds a "lat,lon" string from the converted pair, for example
                // "30.0061,120.0065".
                String posStr = pos[0]+","+pos[1];
                String uri = "baidumap://map/geocoder?location="+posStr+"&src=com.example.busapp";
                Intent it = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                startActivity(it);
            }
            mapChooserDialog.dismiss();
        });
        mapChooserDialog.getContentView().findViewById(R.id.tv_gaode_map).setOnClickListener(v -> {
            if (isPackageInstalled(this, "com.autonavi.minimap")) {
                // This branch sends the stop's coordinates unconverted and puts the stop name in
                // the query.
                Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=appname&poiname="+busStop.getStopName()+"&lat="+busStop.getWeidu()+"&lon="+busStop.getJingdu()+"&dev=0");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // setPackage limits the intent to that one package, so no app chooser appears.
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            }
            mapChooserDialog.dismiss();
        });
        mapChooserDialog.show();
    }

    // Converts GCJ-02 to BD-09 coordinates; returns {lat, lon}
    private double[] gcj02ToBd09(double lat, double lon) {
        // Turns the point into a radius and angle about the origin, nudges both by small sine and
        // cosine terms, then converts back. It adds 0.0065 to the longitude and 0.006 to the
        // latitude, so each axis shifts by about 0.006 degrees plus the nudge.
        double x_pi = 52.35987755982988;
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * x_pi);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        busStop = (BusStop) intent.getParcelableExtra("busStop");
        if (busStop == null) return;
        stopId = busStop.getStopId();
        TextView stationName = findViewById(R.id.tv_station_name);
        stationName.setText(busStop.getStopName());
        TextView describeTextView = findViewById(R.id.tv_station_describe);
        // The label reads "bus lines passing <stop name>".
        describeTextView.setText("经过" + busStop.getStopName() + "的公交线路");
        TextView distanceTextView = findViewById(R.id.tv_station_distance);
        String distance = "0m";
        // A distance is computed only when both stored current coordinates are non-zero; otherwise
        // it shows "0m". Longitude is passed before latitude for both points.
        if (AppConstants.currentLongitude != 0.0 && AppConstants.currentLatitude != 0.0) {
            distance = ScreenUtil.getDistance(AppConstants.currentLongitude, AppConstants.currentLatitude, busStop.getJingdu(), busStop.getWeidu()) + "m";
        }
        distanceTextView.setText(distance);
        loadBusLines();
    }
}

/*
 * Lists the bus lines that serve one station. start packs the station id, name, latitude and
 * longitude as string extras, and handleIntent reads them back. The presenter fetches the
 * station's lines and hands them back through showLines, which stops the refresh spinner and
 * replaces the adapter's data. Swipe-to-refresh and the refresh button share one path: each turns
 * the spinner on and calls loadStationDetail. The navigation icon opens an action sheet.
 */
package com.fenvolin.bus.homemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.StationDetailAdapter;
import com.fenvolin.bus.homemodule.contract.StationDetailPresenter;
import com.fenvolin.bus.homemodule.contract.StationDetailView;
import com.fenvolin.bus.homemodule.contract.impl.StationDetailPresenterImpl;
import com.zt.publicmodule.core.model.BusStationDetailLine;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.widget.ActionSheetDialog;

import java.util.List;

public class StationDetailActivity extends BaseActivity implements StationDetailView {

    private ImageView backButton;
    private ImageView refreshButton;
    private TextView titleText;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;

    private View statusBarHolder;

    private StationDetailAdapter adapter;
    private ActionSheetDialog actionSheet;
    private StationDetailPresenter presenter;
    private String stationId;
    String stationName;
    String latitude;
    String longitude;

    /**
     * The four values are stored as String extras under the same keys that handleIntent reads, so
     * any key renamed here must be renamed there too.
     */
    public static void start(Context context, String stationId, String stationName, String latitude, String longitude) {
        Intent intent = new Intent(context, StationDetailActivity.class);
        intent.putExtra("stationId", stationId);
        intent.putExtra("stationName", stationName);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }


    /**
     * stationId must already be set by handleIntent, since it is passed straight to the presenter.
     */
    final void loadStationDetail() {
        presenter.getStationDetail(this, stationId);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.titleBack);
        refreshButton = (ImageView) findViewById(R.id.iv_refresh);
        titleText = (TextView) findViewById(R.id.titleText);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // The spinner is switched on explicitly so that both refresh paths look alike; showLines
        // switches it off again.
        swipeRefresh.setOnRefreshListener(()->{
            swipeRefresh.setRefreshing(true);
            loadStationDetail();
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv_station_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same stationId used for the request.
        adapter = new StationDetailAdapter(this, stationId);
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(view -> finish());
        refreshButton.setOnClickListener(view -> {
            swipeRefresh.setRefreshing(true);
            loadStationDetail();
        });
        findViewById(R.id.iv_go_nav).setOnClickListener(view -> {
            actionSheet.show();
        });
        // The sheet cannot be cancelled by back or an outside tap; its cancel item closes it.
        actionSheet.getContentView().findViewById(R.id.tv_cancel).setOnClickListener(view -> actionSheet.dismiss());
        titleText.setText(stationName);
    }

    @Override
    public void reload() {
        // Only hides the loading indicator; no new request is sent.
        dismissLoading();
    }

    @Override
    protected void handleIntent(Intent intent) {
        stationId = intent.getStringExtra("stationId");
        stationName = intent.getStringExtra("stationName");
        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");
    }

    @Override
    public void showLines(List<BusStationDetailLine> data) {
        // The check keeps the first load, which never starts the spinner, and later refreshes on
        // the same path.
        if (swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithFlags(R.layout.activity_station_detail, false, false);
        statusBarHolder = findViewById(R.id.statusbar_holder);
        // Gives the placeholder view the status bar's height, so the content starts below the
        // transparent status bar that is set two lines later.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) statusBarHolder.getLayoutParams();
        layoutParams1.height = ImmersionBar.getStatusBarHeight(this);
        statusBarHolder.setLayoutParams(layoutParams1);
        statusBarHolder.setBackgroundColor(Color.WHITE);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        actionSheet = new ActionSheetDialog(this, R.layout.action_sheet_select_map);
        presenter = new StationDetailPresenterImpl(this);
        initViews();
        loadStationDetail();
    }
}

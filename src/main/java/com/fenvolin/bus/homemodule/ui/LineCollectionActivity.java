/*
 * Favourite-lines screen: the list is filled through CollectDataModel, which shares the adapter,
 * handler, database helper and RecyclerView and reloads on every resume. A cached home-info
 * object, when present with weather, feeds a two-page ViewFlipper showing the date and the
 * weather. Tapping the search bar opens BusQueryActivity in combined mode. Item taps open line
 * details, and the reminder control toggles an arrival reminder; the number of open reminders is
 * tracked in a static counter shared across the app and capped at three.
 */
package com.fenvolin.bus.homemodule.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.CollectNewAdapter;
import com.fenvolin.bus.homemodule.model.CollectDataModel;
import com.fenvolin.bus.homemodule.service.ArrivalService;
import com.fenvolin.bus.homemodule.utils.BusLineTypes;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.BusLineCollected;
import com.zt.publicmodule.core.net.bean.HomeInfoData;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.MessageHandler;
import com.zt.publicmodule.core.widget.CustomDialog;

import java.util.List;

public class LineCollectionActivity extends BaseActivity implements View.OnClickListener, MessageHandler.ReminderListener {

    private LinearLayout searchLayout;
    private RecyclerView favoriteList;
    private ViewFlipper weatherFlipper;
    /**
     * MessageHandler receives this activity as its ReminderListener; the same handler is passed to
     * CollectDataModel, which can post messages that arrive in handleMessage.
     */
    private Handler messageHandler = new MessageHandler(this);
    CollectNewAdapter adapter;
    com.scwang.smartrefresh.layout.a.i refreshLayout;
    CollectDataModel collectModel;
    private View statusBarHolder;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithFlags(R.layout.activity_line_collection, false, false);
        statusBarHolder = findViewById(R.id.statusbar_holder);
        // The cast here requires the placeholder's parent in this layout to be a LinearLayout,
        // unlike the search screen's ConstraintLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBarHolder.getLayoutParams();
        lp.height = ImmersionBar.getStatusBarHeight(this);
        statusBarHolder.setLayoutParams(lp);
        statusBarHolder.setBackgroundColor(Color.WHITE);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The flipper is stopped before the activity is torn down so it does not keep scheduling
        // page flips.
        weatherFlipper.stopFlipping();
        super.onDestroy();
    }

    private void showWeather(final HomeInfoData homeInfoData) {
        // Old pages are removed first, so a repeat call replaces the two pages instead of adding
        // more; a null argument leaves the flipper empty.
        weatherFlipper.removeAllViews();
        if (homeInfoData == null) {
            return;
        }
        View weatherDate = View.inflate(this, R.layout.item_weather, null);
        TextView dateTxt = (TextView) weatherDate.findViewById(R.id.tv_weather);
        dateTxt.setText(getString(R.string.main_date, homeInfoData.getCurrentDay(), homeInfoData.getWeek()));
        weatherFlipper.addView(weatherDate);

        View weatherTemperature = View.inflate(this, R.layout.item_weather, null);
        TextView temperatureTxt = (TextView) weatherTemperature.findViewById(R.id.tv_weather);
        // getWeather() is dereferenced without a check, which is why initViews calls this only
        // when the weather object is non-null.
        temperatureTxt.setText(getString(R.string.temperature, homeInfoData.getWeather().getWeather(), homeInfoData.getWeather().getTemperature()));
        weatherFlipper.addView(weatherTemperature);

        // The flipper alternates between the date page and the weather page every 4000 ms.
        weatherFlipper.setFlipInterval(4000);
        weatherFlipper.startFlipping();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        favoriteList = (RecyclerView) findViewById(R.id.rv_favorite);
        weatherFlipper = (ViewFlipper) findViewById(R.id.vfl_weather);
        searchLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.rfl_favorite);
        smartRefreshLayout.c(false);
        smartRefreshLayout.d(true);
        smartRefreshLayout.a(new RefreshListener(this));
        adapter = new CollectNewAdapter(new CollectItemClickListener(this), new CollectItemLongClickListener(this), new ReminderClickListener(this));
        favoriteList.setLayoutManager(new LinearLayoutManager(this));
        favoriteList.setAdapter(adapter);
        // The model gets the adapter and list it fills; it is created before onResume, which
        // depends on it.
        collectModel = new CollectDataModel(this, adapter, messageHandler, databaseHelper, favoriteList);
        if (AdCache.getHomeInfoData() != null && AdCache.getHomeInfoData().getWeather() != null) {
            showWeather(AdCache.getHomeInfoData());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Collections are reloaded on every resume, so changes made on other screens show up when
        // the user comes back.
        collectModel.loadCollections();
    }

    public void toggleReminder(BusLineCollected busLineCollected, final ImageView ivReminder) {
        databaseHelper = getDatabaseHelper2();
        // The counter is copied before any branch runs; the increment below changes the static
        // value, not this local copy.
        int openCount = com.zt.publicmodule.core.Constant.AppConstants.openReminderCount;
        // An active reminder is not closed here directly: the user must confirm in a dialog, and
        // the callback handles the cancellation.
        if (busLineCollected != null && busLineCollected.isOpenService()) {
            CustomDialog confirmDialog = new CustomDialog(this, R.style.MyDialog, "确定要取消提醒吗？", new MyDialogCallback(this, busLineCollected));
            confirmDialog.show();
        } else if (busLineCollected != null && !busLineCollected.isOpenService()) {
            // at most three reminders may be open at once
            if (openCount >= 3) {
                Toast.makeText(LineCollectionActivity.this, "最多允许开启三个提醒！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The flag is set and stored before the service starts, so the reloaded list shows the
            // reminder as on. For example, with two reminders open a third one starts and the
            // counter becomes 3, and the next attempt is refused by the check above.
            busLineCollected.setOpenService(true);
            PoiInfoDao.updateCollected(databaseHelper, busLineCollected);
            Intent intent = new Intent(LineCollectionActivity.this, ArrivalService.class);
            intent.putExtra("remind", busLineCollected);
            startService(intent);
            Toast.makeText(LineCollectionActivity.this, "候车提醒开启", Toast.LENGTH_SHORT).show();
            com.zt.publicmodule.core.Constant.AppConstants.openReminderCount++;
            collectModel.loadCollections();
        } else if (busLineCollected == null && openCount >= 3) {
            Toast.makeText(LineCollectionActivity.this, "最多允许开启三个提醒！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
                if (refreshLayout != null) {
                    refreshLayout.a();
                }
                break;
            default:
                if (refreshLayout == null) {
                    return;
                } else {
                    refreshLayout.a();
                }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_search) {
            // Type 3 falls into BusQueryActivity's default case: combined search with history.
            BusQueryActivity.launch(this, 3);
            overridePendingTransition(R.anim.slide_alpha_in, R.anim.slide_alpha_out);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    void openLineDetail(int position) {
        databaseHelper = getDatabaseHelper2();
        List<BusLineCollected> collections = adapter.getmData();
        // An empty or null list leaves the tap ignored; otherwise the tapped item's line id,
        // current stop name and its jingdu and weidu values are passed to the line-detail
        // launcher.
        if (collections != null && collections.size() > 0) {
            BusLineCollected collected = (BusLineCollected) adapter.getmData().get(position);
            BusLineTypes.startLineDetail(this, collected.getLineId(), collected.getCurrentStopName(), collected.getJingdu(), collected.getWeidu(), databaseHelper);
        }
    }
}

/*
 * Shows one bus line's stops, live bus positions and favourite and reminder controls, and keeps
 * one chosen stop, currentStop, in step across all of them. onCreate reads the line and its stop
 * list from the launching Intent and picks a stop by name or by nearest location. It then builds
 * the views and starts a single AMap location fix, the ad banner and a repeating refresh of live
 * data. Stop taps, long taps and location results become numbered messages on StopMessageHandler,
 * which handleMessage handles in posting order. loadLineDetail rebuilds the stop list for
 * busLine's direction, and loadRealData fills arrival texts and distances for the chosen stop.
 * Favourite and reminder state is read from and written to SearchHistoryDao, and changes are
 * passed to ArrivalService and EventBus.
 */
package com.fenvolin.bus.homemodule.ui;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.BusLineDetailNewAdapter;
import com.fenvolin.bus.homemodule.core.net.SearchRequestManager;
import com.fenvolin.bus.homemodule.core.net.bean.LineDetailResponse;
import com.fenvolin.bus.homemodule.core.net.bean.NewBusRealDataRes;
import com.fenvolin.bus.homemodule.service.ArrivalService;
import com.fenvolin.bus.homemodule.utils.LineNavigator;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.Constant.CurrentLocation;
import com.zt.publicmodule.core.util.AccountManager;
import com.zt.publicmodule.core.util.BaseMessageHandler;
import com.zt.publicmodule.core.util.DateUtil;
import com.zt.publicmodule.core.util.GeoUtil;
import com.zt.publicmodule.core.util.GlobalDataStore;
import com.zt.publicmodule.core.util.RingtoneUtil;
import com.zt.publicmodule.core.util.ScreenUtil;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.SearchHistoryDao;
import com.zt.publicmodule.core.database.UserManager;
import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.model.BusLineCollected;
import com.zt.publicmodule.core.model.BusLive;
import com.zt.publicmodule.core.model.BusStop;
import com.zt.publicmodule.core.model.ClientEvent;
import com.zt.publicmodule.core.net.NetCallback;
import com.zt.publicmodule.core.net.NetResponseError;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.widget.AdBannerManager;
import com.zt.publicmodule.core.widget.CustomDialog;
import com.zt.publicmodule.core.widget.LoadingDialog;
import com.zt.publicmodule.core.widget.NoticeDialog;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公交线路详情页
 */
public class NewLineDetailActivity extends BaseActivity implements AMapLocationListener, BaseMessageHandler.MessageCallback {
    protected LinearLayout directionLayout;
    /**
     * 刷新
     */
    protected LinearLayout refreshLayout;
    /**
     * 定位
     */
    protected LinearLayout locationLayout;
    /**
     * 提醒
     */
    protected LinearLayout clockLayout;
    /**
     * 收藏
     */
    protected LinearLayout collectedLayout;
    protected ImageView directionImage;
    protected ImageView collectedImage;
    protected ImageView locationImage;
    protected ImageView clockImage;
    /**
     * Created with this activity as its callback and also handed to the adapter, so stop events
     * from the list come back through the codes switched on in handleMessage.
     */
    protected StopMessageHandler stopHandler = new StopMessageHandler(this);
    protected RecyclerView stopRecyclerView;
    protected BusLineDetailNewAdapter stopAdapter;
    private UserManager userManager;
    /**
     * Favourite/reminder record for the current line and stop, reloaded by toggleRemind and
     * replaced by saveNewRemind; the close-reminder dialog reads this field at the moment it is
     * confirmed, not a copy taken when it was shown.
     */
    private BusLineCollected collectedLine;
    /**
     * Filled in onResume from the user info; favourite lookups pass "0" in its place when it is
     * empty.
     */
    private String phone;
    private TextView lineNameView;
    private TextView startStopView;
    private TextView endStopView;
    private TextView launchTimeView;
    private TextView priceView;
    private BusLine busLine; // 线路的基本信息
    private int stopCount;
    private LoadingDialog loadingDialog;
    private TextView stopDescView;
    private TextView secondStopDescView;
    private TextView firstRealTimeView;
    private TextView secondRealTimeView;
    private TextView favText;
    private TextView remindText;
    /**
     * Replaced as a whole, first by the Intent extra in onCreate and then by each line-detail
     * response; the adapter receives each new list through setmData, and item clicks index into it
     * by adapter position.
     */
    private ArrayList<BusStop> stopList = new ArrayList<>(); // 线路的站点列表
    private ArrayList<BusLive> busLiveList = new ArrayList<>(); // 用来装实时到站信息
    /**
     * The stop every action works on: favourite and reminder checks, the order sent with live-data
     * requests, and the scroll target. It stays null when no stop can be chosen, and the buttons
     * then ask the user to pick one.
     */
    private BusStop currentStop; // 临近位置的站点
    private int screenWidth;
    private int gridWidth;
    /**
     * firstLocate and waitingLocation let onLocationChanged adopt the nearest stop only on the
     * first fix or after switchDirection; refreshStopList clears both as soon as a stop is
     * selected.
     */
    private boolean firstLocate = true; // 是否首次定位
    private boolean waitingLocation = false; // 是否正等待定位
    private boolean refreshedByUser = false; // 是否被用户刷新
    /**
     * Set when the user taps a stop. From then on location results only redraw the list and never
     * replace currentStop, until switchDirection clears the flag.
     */
    private boolean stopChosenManually = false; // 站点是否被用户手工选择
    /**
     * Runs the delayed hides of the refresh frame animation and the loading dialog; onDestroy
     * drops all of its callbacks at once.
     */
    private Handler uiHandler = new Handler();
    private boolean responseToggle = true;

    private int clickedPosition = 0;   //最后确定的点击位置
    private int lastPosition = 0;   //之前暂存的点击位置

    private android.widget.ImageView refreshImage;
    private android.graphics.drawable.AnimationDrawable refreshAnimation;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Seconds between automatic live-data refreshes, read from app settings in onCreate; 0 turns
     * the repeating refresh off.
     */
    int refreshIntervalSeconds = 0;
    /**
     * Cleared in finish so the next refreshRunnable run neither loads nor reschedules; onResume
     * sets it again.
     */
    boolean autoRefreshEnabled = true;
    Handler refreshHandler = new Handler();

    /**
     * Turning auto refresh off before closing means a run already queued on refreshHandler does
     * nothing while the screen goes away.
     */
    @Override
    public void finish() {
        autoRefreshEnabled = false;
        super.finish();
    }

    /**
     * Reposts itself after each run, so the one post made in onCreate becomes a refresh every
     * refreshIntervalSeconds; with 15, a live-data request goes out every 15000 ms. The chain ends
     * the first time it runs with an interval of 0 or with auto refresh off, and onDestroy removes
     * any pending run.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (refreshIntervalSeconds > 0 && autoRefreshEnabled) {
                startRefreshAnimation();
                loadRealData();
                // The delay is recomputed from the field on each run, so a changed interval takes
                // effect from the next run.
                refreshHandler.postDelayed(this, refreshIntervalSeconds * 1000);
            }
        }
    };

    private AdBannerManager adBannerManager;

    /**
     * Keeps currentStop when its stop id appears in the list and otherwise sets it to the stop
     * nearest CurrentLocation; an empty list leaves it unchanged. Once a stop is settled (bingo),
     * the remaining passes do nothing. A latitude or longitude of 0 is treated as unknown, and the
     * first stop examined is taken, even over an earlier choice. Example with no id match:
     * distances 300, 120 and 450 give record 120 and porsIndex 1, so at the last index currentStop
     * becomes list[1].
     */
    private void selectNearestStop(List<BusStop> list) {
        boolean bingo = false; // 是否已确定站点
        int index = 0;
        int porsIndex = 0;
        int record = Integer.MAX_VALUE;
        while (index < list.size()) {
            BusStop stop = list.get(index);

            if (!bingo) {
                if (currentStop == null) { // 尚未选定站点
                    if (CurrentLocation.latitude == 0 || CurrentLocation.longitude == 0) {
                        bingo = true;
                        currentStop = stop;
                        // continue skips index++, so the next pass finds bingo already true and
                        // just advances to the end.
                        continue;
                    }
                    // GeoUtil.getDistance takes longitude before latitude for both points; the int
                    // result is compared with the smallest distance seen so far.
                    int distance = GeoUtil.getDistance(CurrentLocation.longitude, CurrentLocation.latitude, // 经度，纬度
                            Double.valueOf(stop.getLongitude()), Double.valueOf(stop.getLatitude())); // 邻近站点经度/纬度
                    if (distance < record) { // 距离
                        // Assigning here makes currentStop non-null after the first stop, so the
                        // remaining stops go through the branches below, which keep tracking the
                        // minimum in record and porsIndex.
                        currentStop = stop;
                        porsIndex = index;
                        record = distance;
                    }
                    // With a single stop, the first pass is also the last, and that stop is taken
                    // directly.
                    if (index == list.size() - 1) { // 还是最后一个
                        currentStop = list.get(porsIndex);
                        break;
                    }
                } else if (currentStop.getStopId().equals(stop.getStopId())
                        || CurrentLocation.latitude == 0 || CurrentLocation.longitude == 0) {
                    bingo = true;
                    currentStop = stop;
                    continue;
                } else {
                    int distance = GeoUtil.getDistance(CurrentLocation.longitude, CurrentLocation.latitude,
                            Double.valueOf(stop.getLongitude()), Double.valueOf(stop.getLatitude()));
                    if (distance < record) {
                        porsIndex = index;
                        record = distance;
                    }
                    // Reaching the last stop without an id match means the earlier choice is not
                    // on this list, so the nearest stop replaces it.
                    if (index == list.size() - 1) { // 还是最后一个
                        currentStop = list.get(porsIndex);
                        break;
                    }
                }
            }

            index++;
        }
    }

    /**
     * Needs busLine and loadingDialog set first, because it writes the line name and shows the
     * dialog; onCreate does both beforehand. Besides wiring every button, it binds stopList to the
     * adapter, sends the first live-data request and scrolls to currentStop.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initViews() {
        startStopView = (TextView) findViewById(R.id.startStopName);
        endStopView = (TextView) findViewById(R.id.endStopName);
        refreshImage = (ImageView) findViewById(R.id.line_detail_refresh);
        launchTimeView = (TextView) findViewById(R.id.launch_time);
        priceView = (TextView) findViewById(R.id.bus_price);
        lineNameView = (TextView) findViewById(R.id.bus_line_name);

        // The background serves as a frame animation for the manual refresh button;
        // startRefreshAnimation separately rotates the same image.
        refreshImage.setBackgroundResource(R.drawable.refresh_loading);
        refreshAnimation = (AnimationDrawable) refreshImage.getBackground();
        gridWidth = (int) getResources().getDimension(R.dimen.bus_line_detail_grid_w);// 站点网格的宽度
        screenWidth = ScreenUtil.getScreenWidth(this);
        stopDescView = (TextView) findViewById(R.id.stop_desc);
        secondStopDescView = (TextView) findViewById(R.id.second_stop_desc);
        firstRealTimeView = (TextView) findViewById(R.id.tv_frist_real_time);
        secondRealTimeView = (TextView) findViewById(R.id.tv_sec_real_time);
        stopRecyclerView = (RecyclerView) findViewById(R.id.rv_bus_line_detail);
        stopRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        directionImage = (ImageView) findViewById(R.id.line_detail_direction);
        directionLayout = (LinearLayout) findViewById(R.id.line_detail_direction_layout);
        directionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDirection();
            }
        });
        refreshLayout = (LinearLayout) findViewById(R.id.line_detail_refresh_layout);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual refresh runs the frame animation, stops it after 1000 ms through
                // uiHandler, and also starts the rotation.
                refreshedByUser = true;
                refreshAnimation.start();
                loadRealData();

                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshAnimation.stop();
                    }
                }, 1000);

                startRefreshAnimation();
            }
        });
        locationImage = (ImageView) findViewById(R.id.line_detail_location);
        locationLayout = (LinearLayout) findViewById(R.id.line_detail_location_layout);
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens the map screen with the whole busLine under "stopBusLine".
        findViewById(R.id.iv_line_detail_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent lineDetailIntent = new Intent(NewLineDetailActivity.this, LineLocusByMapActivity.class);
                lineDetailIntent.putExtra("stopBusLine", busLine);
                startActivity(lineDetailIntent);
            }
        });

        findViewById(R.id.pay_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both targets are resolved by class name from AppContextHolder, so a name that
                // does not resolve only prints the ClassNotFoundException and nothing opens.
                // Logged-in users go to the take-bus screen with its custom transition, and others
                // go to login.
                try {
                    if (AccountManager.getInstance().isLoggedIn()) {
                        Intent intent = new Intent(NewLineDetailActivity.this, Class.forName(AppContextHolder.getTakeBusActivityName()));
                        startActivity(intent);
                        overridePendingTransition(R.anim.open_take_bus_in, R.anim.open_take_bus_out);
                    } else {
                        Intent intent = new Intent(NewLineDetailActivity.this, Class.forName(AppContextHolder.getLoginActivityName()));
                        startActivity(intent);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        /* 收藏提醒按钮 */
        favText = (TextView) findViewById(R.id.fav_text);
        remindText = (TextView) findViewById(R.id.remind_text);
        collectedImage = (ImageView) findViewById(R.id.line_detail_collected);
        collectedLayout = (LinearLayout) findViewById(R.id.line_detail_collected_layout);
        collectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collecting works on the adapter's selected stop rather than currentStop, and the
                // database helper is fetched here if it is still null.
                BusStop stop = stopAdapter.getCurrentStop();
                if (stop != null) {
                    if (dbHelper == null) {
                        dbHelper = DatabaseHelper.getHelper(NewLineDetailActivity.this);
                    }
                    // 切换收藏状态
                    int mode = SearchHistoryDao.toggleCollect(NewLineDetailActivity.this, dbHelper,"0351", busLine, stop);
                    // toggleCollect reports the outcome: 1 means now collected, 2 means refused
                    // because a reminder is on (the toast asks to turn it off first), and 3 means
                    // the collection was removed. Any other value changes no icon, and the refresh
                    // event is posted in every case.
                    switch (mode) {
                        case 1:
                            collectedImage.setImageResource(R.drawable.line_detail_collected_press);
                            favText.setTextColor(Color.parseColor("#379AFB"));
                            Toast.makeText(NewLineDetailActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            Toast.makeText(NewLineDetailActivity.this, "请先关闭提醒，再取消收藏", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            collectedImage.setImageResource(R.drawable.line_detail_collected);
                            favText.setTextColor(Color.parseColor("#666666"));
                            Toast.makeText(NewLineDetailActivity.this, "收藏取消", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    EventBus.getDefault().post(new ClientEvent("favorite_new_fragment_refresh", true));
                } else {
                    NoticeDialog.show(NewLineDetailActivity.this, "亲，先选择站点");
                }
            }
        });

        /* 提醒时钟按钮 */
        clockLayout = (LinearLayout) findViewById(R.id.line_detail_clock_layout);
        clockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleRemind reads currentStop without a null check, so the guard is here.
                if (currentStop == null) {
                    NoticeDialog.show(NewLineDetailActivity.this, "请先选择站点", false);
                    return;
                }
                toggleRemind();
            }
        });
        clockImage = (ImageView) findViewById(R.id.line_detail_clock);

        // A tap stores the position and sends code 5 (stop selected); a long tap sends code 6
        // (open station detail). Both look up stopList by adapter position, so stopList must be
        // the list the adapter is showing.
        stopAdapter = new BusLineDetailNewAdapter(this, stopRecyclerView, stopHandler, new BaseRecycleViewAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                clickedPosition = position;
                stopHandler.sendStopSelected(stopList.get(position));
            }
        }, new BaseRecycleViewAdapter.RecyclerViewOnItemLongClickListener() {
            @Override
            public boolean onItemLongClickListener(View view, int position) {
                stopHandler.sendOpenStationDetail(stopList.get(position));
                return false;
            }
        });
        stopAdapter.setmData(stopList);
        stopRecyclerView.setAdapter(stopAdapter);
        List<View> mListViews = new ArrayList<>();
        View mCurrentView = LayoutInflater.from(this).inflate(R.layout.fragment_ad, null);
        mListViews.add(mCurrentView);
        View viewPagerNavi = LayoutInflater.from(this).inflate(R.layout.fragment_navi, null);
        lineNameView.setText(busLine.getLineName());
        mListViews.add(viewPagerNavi);

        findViewById(R.id.ad_Back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The dialog stays up until the first live-data or line-detail callback dismisses it.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // Live data is requested before the list is bound, using the order of the currentStop that
        // onCreate has already chosen.
        loadRealData();
        refreshStopList();
        if (currentStop != null) {
            // getOrder() is treated as 1-based: order 5 scrolls to row 4.
            stopRecyclerView.scrollToPosition(currentStop.getOrder() - 1);
        }
        bindLineInfo();
    }

    /**
     * Fills the header from busLine and starts the two signal icons' frame animations; the casts
     * require both ImageViews to hold AnimationDrawables. An empty price leaves the price text
     * blank.
     */
    private void bindLineInfo() {
        startStopView.setText(busLine.getStartStop() + "");
        endStopView.setText(busLine.getEndStop() + "");
        launchTimeView.setText(getString(R.string.line_start_end_time, busLine.getEarlyHour(), busLine.getLastHour()));
        priceView.setText(!TextUtils.isEmpty(busLine.getPrice()) ? "票价 " + busLine.getPrice() + "元" : "");

        AppCompatImageView imageView1 = (AppCompatImageView) findViewById(R.id.secondSignal);
        AppCompatImageView imageView2 = (AppCompatImageView) findViewById(R.id.firstSignal);

        AnimationDrawable animationDrawable = (AnimationDrawable) imageView1.getDrawable();
        animationDrawable.start();
        AnimationDrawable animationDrawable2 = (AnimationDrawable) imageView2.getDrawable();
        animationDrawable2.start();

    }

    /**
     * 重置收藏点按钮的状态
     */
    private void refreshCollectState() {
        // Sets both the favourite and reminder icons from the database for currentStop on this
        // line, using userManager's city and the current phone ("0" when it is empty). It does
        // nothing while currentStop or busLine is null. Any exception thrown inside, for example
        // when phone is still null because onResume has not run yet, is swallowed and leaves the
        // icons as they were.
        try {
            if (currentStop != null && busLine != null) {
                boolean isCollection = SearchHistoryDao.isCollected(dbHelper, busLine.getLineId(),
                        currentStop.getStopName(), userManager.getCityCode(), phone.equals("") ? "0" : phone);
                if (isCollection) {
                    collectedImage.setImageResource(R.drawable.line_detail_collected_press);
                    favText.setTextColor(Color.parseColor("#379AFB"));
                } else {
                    collectedImage.setImageResource(R.drawable.line_detail_collected);
                    favText.setTextColor(Color.parseColor("#666666"));
                }
                // 是否打开了提醒
                boolean isRemindOn = SearchHistoryDao.isRemindOn(dbHelper, busLine.getLineId(),
                        currentStop.getStopName(), userManager.getCityCode(), phone.equals("") ? "0" : phone);
                if (isRemindOn) {
                    clockImage.setImageResource(R.drawable.bg_remind_on);


                    remindText.setTextColor(Color.parseColor("#379AFB"));
                } else {
                    clockImage.setImageResource(R.drawable.bg_remind_off);
                    remindText.setTextColor(Color.parseColor("#666666"));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pushes stopList into the adapter and tries to select currentStop there. If the adapter
     * refuses, currentStop is cleared so later actions ask for a stop. A selected stop also clears
     * firstLocate and waitingLocation, so a later location fix will not replace it. The header's
     * start and end names come from the first and last stops when those have names; otherwise the
     * busLine values stay.
     */
    private void refreshStopList() {
        stopAdapter.setmData(stopList);
        if (currentStop != null) {
            if (!stopAdapter.selectStop(currentStop)) {
                currentStop = null;
            } else {
                if (stopList != null) {
                    stopCount = stopList.size();
                }
                refreshCollectState();
            }
        }
        stopAdapter.notifyDataSetChanged();
        if (currentStop != null) {
            stopRecyclerView.scrollToPosition(currentStop.getOrder() - 1);
        }
        if (currentStop != null) {
            firstLocate = false;
            waitingLocation = false;
        }
        if (stopList != null && stopList.size() > 0) {
            BusStop start = stopList.get(0);
            BusStop end = stopList.get(stopList.size() - 1);

            if (!TextUtils.isEmpty(start.getStopName())) {
                startStopView.setText(start.getStopName());
            }
            if (!TextUtils.isEmpty(end.getStopName())) {
                endStopView.setText(end.getStopName());
            }
        }
        // Start and end times are rewritten from busLine because a line-detail response may have
        // replaced busLine.
        launchTimeView.setText(getString(R.string.line_start_end_time, busLine.getEarlyHour(), busLine.getLastHour()));
    }

    /**
     * 获取某条线路的详细信息
     */
    private void loadLineDetail() {
        // Requests the line detail for busLine.getDirection(). On success, busLine and stopList
        // are replaced, the current stop is kept by id or chosen again by distance, the list is
        // redrawn and live data is reloaded for the new line.
        double longitude = 0;
        double latitude = 0;

        if (currentStop != null) {
            longitude = TextUtils.isEmpty(currentStop.getLongitude()) ? 0 : Double.parseDouble(currentStop.getLongitude());
            latitude = TextUtils.isEmpty(currentStop.getLatitude()) ? 0 : Double.parseDouble(currentStop.getLatitude());
        }

        String t = DateUtil.getCurrentTimestamp() + "";

        NetCallback<LineDetailResponse> callback = new NetCallback<LineDetailResponse>(this, true) {
            @Override
            public void onSuccess(LineDetailResponse response) {
                responseToggle = !responseToggle;

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                busLine = response.getLine();
                dbHelper = getDatabaseHelper();
                // The cast requires buildStopList to return an ArrayList; the stop rows are built
                // with the new line's id and the database helper.
                stopList = (ArrayList<BusStop>) LineNavigator.buildStopList(response.getStations(),
                        NewLineDetailActivity.this, dbHelper, busLine.getLineId());
                // Runs before refreshStopList so that the adapter selects the stop chosen for the
                // new list.
                selectNearestStop(stopList);
                if (busLine != null) {
                    if (!TextUtils.isEmpty(busLine.getEarlyHour())) {
                        busLine.setEarlyHour(busLine.getEarlyHour());
                    }
                    if (!TextUtils.isEmpty(busLine.getLastHour())) {
                        busLine.setLastHour(busLine.getLastHour());
                    }
                }

                refreshStopList();
                if (currentStop != null) {
                    stopRecyclerView.scrollToPosition(currentStop.getOrder() - 1);
                }
                loadRealData();
            }

            @Override
            protected void onFailure(NetResponseError error, String msg) {
                if (msg != null && !msg.equals("")) {
                    Toast.makeText(NewLineDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed and the error passed to handleError only while the
                // activity is not finishing.
                if (NewLineDetailActivity.this != null &&
                        loadingDialog != null && !NewLineDetailActivity.this.isFinishing()) {
                    loadingDialog.dismiss();
                    if (error != null) {
                        handleError(error);
                    }
                }
            }
        };

        SearchRequestManager.getInstance().requestLineDetail(busLine.getDirection(), callback);
    }

    /**
     * 获取某条线路的的实时公交
     */
    private void loadRealData() {
        // Sends the line id and the current stop's order and, on success, pushes the buses into
        // the adapter and fills the two arrival lines and the two distance labels. Both success
        // and failure dismiss the loading dialog, and failure shows the server message when there
        // is one.
        double longitude = 0;
        double latitude = 0;
        if (currentStop != null) {
            longitude = TextUtils.isEmpty(currentStop.getLongitude()) ? 0 : Double.parseDouble(currentStop.getLongitude());
            latitude = TextUtils.isEmpty(currentStop.getLatitude()) ? 0 : Double.parseDouble(currentStop.getLatitude());
        }

        String t = DateUtil.getCurrentTimestamp() + "";
        NetCallback<NewBusRealDataRes> callback = new NetCallback<NewBusRealDataRes>(this, true) {
            @Override
            public void onSuccess(NewBusRealDataRes response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                stopAdapter.updateLives((ArrayList) response.getLineBusDtoList());
                stopAdapter.notifyDataSetChanged();
                // buildArrivalTexts is read as a pair: element 0 fills the first arrival line and
                // element 1 the second, both relative to the current stop's order (0 when none).
                Spanned[] texts = stopAdapter.buildArrivalTexts(response.getLineBusDtoList(), currentStop != null ? currentStop.getOrder() : 0);
                stopDescView.setText(texts[0]);
                secondStopDescView.setText(texts[1]);

                // A distance is shown only for an entry whose state is above 0. With one entry the
                // second label is cleared, and with a null or empty list both labels are.
                if (response.getLineDetailDto() != null && response.getLineDetailDto().size() > 1) {
                    firstRealTimeView.setText(response.getLineDetailDto().get(0).getState() > 0 ? formatDistance(response.getLineDetailDto().get(0).getDistance()) : "");
                    secondRealTimeView.setText(response.getLineDetailDto().get(1).getState() > 0 ? formatDistance(response.getLineDetailDto().get(1).getDistance()) : "");
                } else if (response.getLineDetailDto() != null && response.getLineDetailDto().size() > 0) {
                    firstRealTimeView.setText(response.getLineDetailDto().get(0).getState() > 0 ? formatDistance(response.getLineDetailDto().get(0).getDistance()) : "");
                    secondRealTimeView.setText("");
                } else {
                    firstRealTimeView.setText("");
                    secondRealTimeView.setText("");
                }
            }

            @Override
            protected void onFailure(NetResponseError error, String msg) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (msg != null && !msg.equals("")) {
                    Toast.makeText(NewLineDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        };

        int order = currentStop != null ? currentStop.getOrder() : 0;
        // Order 0 is sent when no stop is chosen.
        SearchRequestManager.getInstance().requestRealTimeBus(busLine.getLineId(), order, callback);
    }


    /**
     * Clearing stopChosenManually and setting waitingLocation let a location result that arrives
     * before a stop is settled choose one on the new list; the request's callbacks close the
     * dialog.
     */
    private void switchDirection() {
        loadingDialog.show();
        waitingLocation = true;
        stopChosenManually = false;
        loadLineDetail();
    }


    /**
     * Turns a distance string into display text with the number coloured. Values of 1000 or more
     * are divided by 1000 and shown with one decimal through line_detail_distance_km, so "1500"
     * becomes "1.5"; "800" stays "800" in line_detail_distance. The span covers the first place
     * the number appears in the formatted text. A non-numeric string makes Integer.parseInt throw.
     */
    public SpannableString formatDistance(String distance) {
        String text;
        if (Integer.parseInt(distance) >= 1000) {
            float fd = Integer.parseInt(distance) / 1000f;
            DecimalFormat df = new DecimalFormat("0.0");
            distance = df.format(fd);
            text = getString(R.string.line_detail_distance_km, distance);
        } else {
            text = getString(R.string.line_detail_distance, distance);
        }
        int idx = text.indexOf(distance);
        int dl = distance.length();
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#348FFF")), idx, idx + dl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Runs for each StopMessageHandler message, and msg.obj is cast to BusStop for every code, so
     * each message must carry a BusStop or null. Code 2 is re-posted as 4, which refreshes the
     * icons. Code 5 is a user tap that makes the stop current, marks the choice as manual and
     * reloads live data. Code 10 comes from a location fix, code 9 only redraws the list, and code
     * 6 opens the station detail screen.
     */
    @Override
    public void handleMessage(Message msg) {
        BusStop stop = (BusStop) msg.obj;
        switch (msg.what) {
            case 2:
                stopHandler.sendRefreshCollect(stop);
                break;
            case 4:
                refreshCollectState();
                break;
            case 5:
                stopChosenManually = true; // 手动点击了选择了站点
                currentStop = stop;
                refreshCollectState();
                if (stopList != null) {
                    stopCount = stopList.size();
                }
                // sendStopChanged queues code 2, which turns into 4, so the icons are refreshed
                // once more after the messages already queued.
                stopHandler.sendStopChanged(stop);
                stopAdapter.setCurrentStop(stop);
                stopAdapter.notifyDataSetChanged();
                refreshedByUser = true;
                // The dialog is dismissed after CurrentLocation.loadingDismissDelay ms, or earlier
                // by loadRealData's callbacks.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    }, CurrentLocation.loadingDismissDelay);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                loadRealData();
                break;
            case 9:
                stopAdapter.notifyDataSetChanged();
                break;
            // Unlike code 5, this does not set currentStop, because onLocationChanged has already
            // done so before sending.
            case 10:
                stopHandler.sendStopChanged(stop);
                stopAdapter.setCurrentStop(stop);
                stopAdapter.notifyDataSetChanged();
                break;
            case 6:
                Intent intent = new Intent(NewLineDetailActivity.this, NewStationDetailActivity.class);
                intent.putExtra("busStop", stop);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the favourite record for busLine and currentStop, then takes one of three paths: an
     * open reminder is closed after the user confirms, a closed one is reopened, and with no
     * record a new one is inserted already open. Opening is refused when GlobalDataStore already
     * counts 3 open reminders. Each change is sent to ArrivalService with the record under
     * "remind" and announced on EventBus. busLine and currentStop must be set.
     */
    public void toggleRemind() {
        dbHelper = getDatabaseHelper();
        int openCount = GlobalDataStore.getOpenRemindCount();
        collectedLine = SearchHistoryDao.findCollected(dbHelper, busLine.getLineId(), currentStop.getStopId(),
                userManager.getCityCode());
        if (collectedLine != null && collectedLine.isOpenService()) {
            // 关闭提醒
            CustomDialog.DialogListenerImpl listener = new CustomDialog.DialogListenerImpl() {
                @Override
                public void confirm() {
                    // Notification keys are read as comma-separated parts: parts 1 and 2 are
                    // joined and compared with the record's lineId plus stopId, and part 0 is the
                    // notification id to cancel. For the key "7,12,34" the compared value is
                    // "1234" and notification 7 is cancelled. Only the first match is removed.
                    for (Map.Entry entry : CurrentLocation.remindNotifications.entrySet()) {

                        String value = ((String) entry.getKey()).split(",")[1] + ((String) entry.getKey()).split(",")[2];

                        if (value.equals(collectedLine.getLineId() + collectedLine.getStopId())) {
                            // 关闭通知栏显示
                            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            nm.cancel(Integer.valueOf(((String) entry.getKey()).split(",")[0]));
                            CurrentLocation.removeRemindNotification((String) entry.getKey());
                            break;
                        }
                    }
                    collectedLine.setOpenService(false);
                    collectedLine.setOrder(currentStop.getOrder());

                    remindText.setTextColor(Color.parseColor("#666666"));

                    SearchHistoryDao.updateCollected(dbHelper, collectedLine);

                    /* 通知到站提醒服务 */
                    Intent intent = new Intent(NewLineDetailActivity.this, ArrivalService.class);
                    intent.putExtra("remind", collectedLine);
                    startService(intent);

                    clockImage.setImageResource(R.drawable.bg_remind_off);
                    Toast.makeText(NewLineDetailActivity.this, "候车提醒已关闭", Toast.LENGTH_SHORT).show();

                    // The count is decremented with a floor of 0, so a count that is already 0
                    // stays 0.
                    if (GlobalDataStore.getOpenRemindCount() - 1 < 0) {
                        GlobalDataStore.setOpenRemindCount(0);
                    } else {
                        GlobalDataStore.setOpenRemindCount(GlobalDataStore.getOpenRemindCount() - 1);
                    }
                    EventBus.getDefault().post(new ClientEvent("favorite_new_fragment_refresh", true));
                }
            };
            CustomDialog customDialog = new CustomDialog(this,
                    R.style.MyDialog, "确定要取消提醒吗？", listener);
            customDialog.show();
        } else if (collectedLine != null && !collectedLine.isOpenService()) {
            // openCount was read before branching; at 3 or more nothing changes and the user is
            // told about the limit.
            if (openCount >= 3) {
                Toast.makeText(this, "最多允许开启三个提醒！", Toast.LENGTH_SHORT).show();
                return;
            }
            collectedLine.setOpenService(true);
            collectedLine.setOrder(currentStop.getOrder());
            SearchHistoryDao.updateCollected(dbHelper, collectedLine);

            /* 通知到站提醒服务 */
            Intent intent = new Intent(NewLineDetailActivity.this, ArrivalService.class);
            intent.putExtra("remind", collectedLine);
            startService(intent);

            clockImage.setImageResource(R.drawable.bg_remind_on);


            remindText.setTextColor(Color.parseColor("#379AFB"));
            /* 开启提醒带上收藏 */
            collectedImage.setImageResource(R.drawable.line_detail_collected_press);
            Toast.makeText(NewLineDetailActivity.this, "候车提醒开启", Toast.LENGTH_SHORT).show();
            GlobalDataStore.setOpenRemindCount(GlobalDataStore.getOpenRemindCount() + 1);
            EventBus.getDefault().post(new ClientEvent("favorite_new_fragment_refresh", true));
        } else if (collectedLine == null) {
            if (openCount >= 3) {
                Toast.makeText(this, "最多允许开启三个提醒！", Toast.LENGTH_SHORT).show();
                return;
            }
            // saveNewRemind assigns collectedLine, so the intent below carries the newly inserted
            // record.
            saveNewRemind();

            /* 通知到站提醒服务 */
            Intent intent = new Intent(NewLineDetailActivity.this, ArrivalService.class);
            intent.putExtra("remind", collectedLine);
            startService(intent);

            clockImage.setImageResource(R.drawable.bg_remind_on);


            remindText.setTextColor(Color.parseColor("#379AFB"));

            /* 开启提醒带上收藏 */
            collectedImage.setImageResource(R.drawable.line_detail_collected_press);
            GlobalDataStore.setOpenRemindCount(GlobalDataStore.getOpenRemindCount() + 1);
            Toast.makeText(NewLineDetailActivity.this, "候车提醒开启", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ClientEvent("favorite_new_fragment_refresh", true));
        }
    }

    /**
     * Builds a record for the current line and stop with the reminder already open, the default
     * sound name and a ringtone path from RingtoneUtil, then inserts it. Empty stop coordinates
     * are stored as 0. Needs dbHelper, busLine and currentStop to be set.
     */
    public void saveNewRemind() {
        String cityCode = userManager.getCityCode();

        collectedLine = new BusLineCollected();
        collectedLine.setBusLine(busLine);
        collectedLine.setEndStopName(busLine.getEndStop());
        collectedLine.setCityCode(cityCode);
        collectedLine.setCurrentStopName(currentStop.getStopName());
        collectedLine.setIsDeleted(0);
        collectedLine.setJingdu(TextUtils.isEmpty(currentStop.getLongitude()) ? 0 : Double.parseDouble(currentStop.getLongitude()));
        collectedLine.setLastQueryTime(DateUtil.getCurrentDate() + " " + DateUtil.getCurrentTime());
        collectedLine.setLineId(busLine.getLineId());
        collectedLine.setOpenService(true);
        collectedLine.setOrder(currentStop.getOrder());
        collectedLine.setLineName(busLine.getLineName());
        collectedLine.setQueryTimes(1);
        collectedLine.setEarilierStop(0);
        collectedLine.setSoundName("默认提示音");
        collectedLine.setSoundPath(RingtoneUtil.getRingtonePath(NewLineDetailActivity.this, 4));
        collectedLine.setStopId(currentStop.getStopId());
        collectedLine.setUpload(0);
        collectedLine.setVibrationCounts(0);
        collectedLine.setWeidu(TextUtils.isEmpty(currentStop.getLatitude()) ? 0 : Double.parseDouble(currentStop.getLatitude()));

        SearchHistoryDao.insertCollected(dbHelper, collectedLine);

    }

    /**
     * Plays the image_rotate animation with linear timing on the refresh image; both the automatic
     * and the manual refresh call it.
     */
    public void startRefreshAnimation() {
        Animation refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.image_rotate);
        refreshAnimation.setInterpolator(new LinearInterpolator());
        if (refreshAnimation != null) {
            refreshImage.startAnimation(refreshAnimation);
        }
    }

    /**
     * Requests a single high-accuracy fix that is delivered to onLocationChanged; onDestroy
     * unregisters and destroys the client.
     */
    public void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置为高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置为非连续定位模式
        locationOption.setOnceLocation(true);

        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);

    }

    /**
     * Order matters here: loadingDialog and busLine must exist before initViews. selectNearestStop
     * runs after the name match, so a stop named in the Intent is kept when its id is on the list.
     * The first automatic refresh is queued refreshIntervalSeconds after creation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        // userManager is built with whatever dbHelper holds at this point; onResume later
        // refreshes dbHelper itself.
        userManager = new UserManager(dbHelper);
        setContentLayout(R.layout.activity_bus_line_detail_new, false, false);
        adPosition = "2";
        refreshIntervalSeconds = appSettings.getRefreshInterval();
        refreshHandler.postDelayed(refreshRunnable, refreshIntervalSeconds * 1000);
        Intent intent = getIntent();
        // The stop list and the line arrive as the Parcelable extras "busStopList" and "line"; the
        // name loop below needs the list to be present.
        stopList = intent.getParcelableArrayListExtra("busStopList");
        if (stopList != null) {
            stopCount = stopList.size();
        }
        busLine = (BusLine) intent.getParcelableExtra("line");
        String stopName = intent.getStringExtra("stopName");
        // Takes the first stop whose name equals the "stopName" extra; a missing extra matches
        // nothing and leaves the choice to selectNearestStop.
        for (int i = 0; i < stopList.size(); i++) {
            BusStop stop = stopList.get(i);
            if (stop.getStopName().equals(stopName)) {
                currentStop = stop;
                break;
            }
        }
        selectNearestStop(stopList);
        initViews();

        adBannerManager = new AdBannerManager(this, "2", busLine.getLineName());
        adBannerManager.startAd();

        initLocation();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * Releases the location client and the ad banner, drops every pending refresh, UI and
     * stop-message callback so that none runs on a destroyed activity, and then leaves EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        if (adBannerManager != null) {
            adBannerManager.terminate();
        }
        // 停掉所有定时器
        refreshHandler.removeCallbacks(refreshRunnable);
        uiHandler.removeCallbacksAndMessages(null);
        stopHandler.removeMessages(2);
        stopHandler.removeMessages(4);
        stopHandler.removeMessages(3);
        stopHandler.removeMessages(5);
        stopHandler.removeMessages(6);
        stopHandler.removeMessages(10);
        stopHandler.removeMessages(9);

        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread; only the exact string "update_remind_state" triggers a recheck
     * of the icons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Object obj) {
        if (obj != null && obj.equals("update_remind_state")) {
            refreshCollectState();
        }
    }

    /**
     * Each sender wraps a BusStop in a new Message with one code: 10 update item, 9 location
     * update, 4 refresh collect, 2 stop changed, 5 stop selected, 6 open station detail. The
     * activity passes itself as the callback, and handleMessage switches on these same codes, so a
     * code changed here must also change there.
     */
    public static class StopMessageHandler extends BaseMessageHandler {
        public StopMessageHandler(MessageCallback callback) {
            super(callback);
        }

        public void sendUpdateItem(BusStop stop) {
            Message message = new Message();
            message.obj = stop;
            message.what = 10;
            sendMessage(message);
        }

        public void sendLocationUpdate(BusStop stop) {
            Message message = new Message();
            message.obj = stop;
            message.what = 9;
            sendMessage(message);
        }

        public void sendRefreshCollect(BusStop stop) {
            Message message = new Message();
            message.obj = stop;
            message.what = 4;
            sendMessage(message);
        }

        public void sendStopChanged(BusStop stop) {
            Message message = new Message();
            message.obj = stop;
            message.what = 2;
            sendMessage(message);
        }

        public void sendStopSelected(BusStop stop) {
            Message message = new Message();
            message.obj = stop;
            message.what = 5;
            sendMessage(message);
        }

        public void sendOpenStationDetail(BusStop stop) {
            Message message = new Message();
            message.obj = stop;
            message.what = 6;
            sendMessage(message);
        }
    }

    /**
     * While the user has not picked a stop, the stop nearest the fix is adopted only on the first
     * fix or after switchDirection. Both flags are cleared together, so later fixes do not move
     * the choice. If no stop is found, the list is just redrawn. Otherwise, after a manual choice
     * or with a null location, a stop that is found only triggers a redraw through code 9.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation && !stopChosenManually) {
            BusStop stop = LineNavigator.findNearestStop(aMapLocation, stopAdapter.getmData());
            if (firstLocate || waitingLocation) {
                firstLocate = false;
                waitingLocation = false;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (!isFinishing()) {
                    if (stop != null) {
                        currentStop = stop;
                        if (stopList != null) {
                            stopCount = stopList.size();
                        }
                        // Code 10 moves the adapter's highlight, while refreshCollectState updates
                        // the icons directly.
                        stopHandler.sendUpdateItem(stop);
                        refreshCollectState();
                    } else {
                        stopAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            BusStop stop = LineNavigator.findNearestStop(aMapLocation, stopAdapter.getmData());
            if (stop != null && !isFinishing()) {
                stopHandler.sendLocationUpdate(stop);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reads the user's phone for the favourite lookups. When ArrivalService.runningCount is 0 or
     * less, every stored open reminder is switched off in the database, and the open count is
     * lowered once per record with a floor of 0, so stored state matches a service count of zero.
     * The icons are then refreshed and auto refresh is allowed again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dbHelper = getDatabaseHelper();
        phone = userManager.getUserInfo().getPhone();
        List<BusLineCollected> remindLines = SearchHistoryDao.getCollectedLines(dbHelper,  "0351");
        if (ArrivalService.runningCount <= 0) {
            for (int i = 0; i < remindLines.size(); i++) {
                BusLineCollected remindLine = remindLines.get(i);
                if (remindLine != null && remindLine.isOpenService()) {
                    remindLine.setOpenService(false);
                    SearchHistoryDao.updateCollected(dbHelper, remindLine);
                    if (GlobalDataStore.getOpenRemindCount() - 1 < 0) {
                        GlobalDataStore.setOpenRemindCount(0);
                    } else {
                        GlobalDataStore.setOpenRemindCount(GlobalDataStore.getOpenRemindCount() - 1);
                    }
                }
            }
        }
        refreshCollectState();
        autoRefreshEnabled = true;
    }
}

/*
 * Shows one bus line with a horizontal strip of its stops and a card for the selected stop, giving
 * the nearest one or two buses plus line facts. Data comes from LineDetailPresenter through the
 * LineDetailView callbacks, and each callback redraws from the stored lineDetail using
 * selectedPosition. Line, station and stop fields from the intent seed the first load. A Handler
 * posts refreshRunnable for polling, and onDestroy clears it and stops the signal animations.
 * Collect, remind and take-bus actions need a logged-in user, and remind also starts
 * ArrivalService.
 */
package com.fenvolin.bus.homemodule.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.LineStationsAdapter;
import com.fenvolin.bus.homemodule.contract.LineDetailView;
import com.fenvolin.bus.homemodule.contract.presenter.LineDetailPresenter;
import com.fenvolin.bus.homemodule.core.net.bean.LineDetailResponse;
import com.fenvolin.bus.homemodule.service.ArrivalService;
import com.fenvolin.bus.homemodule.widget.CenterLayoutManager;
import com.zt.publicmodule.core.database.BusDatabase;
import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.model.BusLineCollected;
import com.zt.publicmodule.core.model.BusLive;
import com.zt.publicmodule.core.model.BusStop;
import com.zt.publicmodule.core.model.ClientEvent;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.LocationUtils;
import com.zt.publicmodule.core.util.LoginNavigator;
import com.zt.publicmodule.core.util.MemoryUtils;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class LineDetailActivity extends BaseActivity implements LineDetailView, LineStationsAdapter.OnStationClickListener, View.OnClickListener {
    LinearLayout liveDataLayout;
    TextView noDataText;
    ImageView firstSignalImage;
    LinearLayout firstBusLayout;
    TextView firstDistanceText;
    View firstDivider;
    TextView firstTimeText;
    ImageView secondSignalImage;
    TextView secondDistanceText;
    View secondDivider;
    TextView secondTimeText;
    LinearLayout secondBusLayout;
    RecyclerView stationList;
    LinearLayout leftFloatStopLayout;
    TextView leftFloatStopText;
    LinearLayout rightFloatStopLayout;
    TextView rightFloatStopText;
    LinearLayout collectLayout;
    ImageView collectImage;
    TextView collectText;
    LinearLayout refreshLayout;
    ImageView refreshImage;
    LinearLayout remindLayout;
    ImageView remindImage;
    TextView remindText;
    LinearLayout takeBusLayout;
    String lineId;
    /**
     * Written nowhere in the shown code. showLineDetail and setArrivalText take their own 1-based
     * spareIndex parameter instead.
     */
    int spareIndex;
    /**
     * Zero-based index into lineDetail.getStations() of the stop shown on the card. The collect,
     * remind and float-stop actions all read the stop at this index.
     */
    int selectedPosition;
    /**
     * Bound to the thread that creates the activity, so refreshRunnable runs there. onDestroy
     * removes every callback and message from it.
     */
    Handler mHandler = new Handler();
    /**
     * Delay in seconds before generateRequestCode posts refreshRunnable. A value of 0 skips the
     * posting entirely, which turns polling off.
     */
    int refreshIntervalSeconds = 10;
    RelativeLayout cardLayout;
    TextView lineNameText;
    TextView departNameText;
    TextView arriveNameText;
    TextView runTimeText;
    TextView prefixText;
    TextView suffixText;
    CenterLayoutManager layoutManager;
    TextView currentStopText;
    TextView titleText;
    LinearLayout switchLayout;
    ImageView mapImage;
    ImageView backImage;
    LineDetailPresenter presenter;
    private String reverseLineId;
    private String stationId;
    private double stationLatitude;
    private double stationLongitude;
    private String lineName;
    private LineStationsAdapter stationAdapter;
    /**
     * Latest presenter response. Every station lookup goes through it, and the lookups are guarded
     * by hasLineData().
     */
    private LineDetailResponse lineDetail;
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Runnable refreshRunnable = new PollingRunnable(this);
    private io.reactivex.disposables.a_2 disposables = new io.reactivex.disposables.a_2();
    private BusDatabase dbHelper;

    /**
     * spareIndex is the 1-based number of the selected stop and must not be less than the bus
     * order. Equal values mean the bus is at or near the stop, and getArrived() == 1 picks the
     * already-arrived text. Otherwise the gap is shown as a stop count. Example: spareIndex 5 and
     * order 2 give "3站后", and the span enlarges only the "3".
     */
    private void setArrivalText(TextView textView, BusLive busInfo, int spareIndex) {
        int order = busInfo.getBusOrder();
        if (order == spareIndex) {
            textView.setText(busInfo.getArrived() == 1 ? "车已到站" : "即将到站");
        } else {
            String spareDesc = String.valueOf(spareIndex - order);
            textView.setText(String.format("%s站后", spareDesc));
            Spannable builder = new SpannableString(textView.getText());
            // The span end is spareDesc.length(), so a two-digit gap such as "12" enlarges both
            // digits.
            builder.setSpan(new AbsoluteSizeSpan(com.scwang.smartrefresh.layout.c.b_2.b(22.0f)), 0, spareDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }
    }

    /**
     * Fills the card for currentStop. The live area has three states: two or more buses, exactly
     * one bus, or none. spareIndex is the 1-based stop number that the bus orders are measured
     * against.
     */
    private void showLineDetail(LineDetailResponse lineDetail, int spareIndex, BusStop currentStop) {
        BusLine lineInfo = lineDetail.getLine();
        currentStopText.setText("" + currentStop.getStopName());
        leftFloatStopText.setText("" + currentStop.getStopName());
        rightFloatStopText.setText("" + currentStop.getStopName());
        firstDistanceText.setTextColor(Color.parseColor(currentStop.isRemind() ? "#FE6D12" : "#32CAA6"));
        lineNameText.setText(lineInfo.getLineName());
        departNameText.setText(lineInfo.getStartStop());
        arriveNameText.setText(lineInfo.getEndStop());
        // An empty formatted distance hides the matching divider below, so the time text and its
        // separator appear or vanish together.
        String first = formatDistance(currentStop.getFirstBusDistance());
        String second = formatDistance(currentStop.getSecondBusDistance());
        firstTimeText.setText(first);
        secondTimeText.setText(second);
        firstDivider.setVisibility(TextUtils.isEmpty(first) ? View.GONE : View.VISIBLE);
        secondDivider.setVisibility(TextUtils.isEmpty(second) ? View.GONE : View.VISIBLE);
        String early = TextUtils.isEmpty(lineInfo.getEarlyHour()) ? "" : lineInfo.getEarlyHour();
        String last = TextUtils.isEmpty(lineInfo.getLastHour()) ? "" : lineInfo.getLastHour();
        String price = TextUtils.isEmpty(lineInfo.getPrice()) ? "" : lineInfo.getPrice();
        // The first and last times are grayed through buildGrayText, and the price is appended
        // unstyled after them. The whole line is hidden when there is no first-bus time.
        SpannableString text = buildGrayText(String.format("首 %s 末 %s", early, last));
        runTimeText.setText(text);
        runTimeText.append(String.format("  |  票价：约%s元", price));
        runTimeText.setVisibility(TextUtils.isEmpty(early) ? View.GONE : View.VISIBLE);
        // Filtering and sorting work on a copy, so lineDetail.getBusInfo() itself is not changed.
        List<BusLive> lives = new ArrayList<>(lineDetail.getBusInfo().size());
        lives.addAll(lineDetail.getBusInfo());

        Iterator<BusLive> busLiveIterator = lives.iterator();
        while (busLiveIterator.hasNext()) {
            BusLive busInfo = busLiveIterator.next();
            if (busInfo == null) continue;
            // Drops buses whose order is past the selected stop. Only buses at or before it
            // remain, so setArrivalText never sees a negative gap.
            if (busInfo.getBusOrder() > spareIndex) {
                busLiveIterator.remove();
            }
        }

        BusLiveComparator comparator = new BusLiveComparator(this);
        Collections.sort(lives, comparator);
        // The first two entries after sorting fill the two bus rows.
        if (lives.size() > 1) {
            cardLayout.setBackgroundResource(R.drawable.bg_linedetail_card);
            liveDataLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            prefixText.setVisibility(View.VISIBLE);
            suffixText.setVisibility(View.VISIBLE);
            suffixText.setText("最近2辆");
            secondBusLayout.setVisibility(View.VISIBLE);
            BusLive firstBus = lives.get(0);
            BusLive secondBus = lives.get(1);
            setArrivalText(firstDistanceText, firstBus, spareIndex);
            setArrivalText(secondDistanceText, secondBus, spareIndex);
        } else if (lives.size() > 0) {
            cardLayout.setBackgroundResource(R.drawable.bg_linedetail_card);
            liveDataLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            prefixText.setVisibility(View.VISIBLE);
            suffixText.setVisibility(View.VISIBLE);
            suffixText.setText("最近1辆");
            BusLive firstBus = lives.get(0);
            setArrivalText(firstDistanceText, firstBus, spareIndex);
            // INVISIBLE rather than GONE keeps the second row's space in the layout while it is
            // empty.
            secondBusLayout.setVisibility(View.INVISIBLE);
        } else {
            cardLayout.setBackgroundResource(R.drawable.bg_line_detail_card);
            prefixText.setVisibility(View.GONE);
            suffixText.setVisibility(View.GONE);
            liveDataLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    private void updateCollectView(boolean collect) {
        collectText.setSelected(collect);
        collectText.setTextColor(Color.parseColor(collect ? "#56BC6D" : "#2D3D52"));
        collectImage.setImageResource(collect ? R.drawable.icon_collected : R.drawable.icon_uncollect);
        collectText.setText(collect ? "已收藏" : "收藏");
    }

    private void updateRemindView(boolean remindIt) {
        remindImage.setImageResource(remindIt ? R.drawable.icon_remind_focus : R.drawable.icon_remind_default);
        firstDistanceText.setTextColor(Color.parseColor(remindIt ? "#FE6D12" : "#32CAA6"));
        remindText.setText(remindIt ? "开启" : "提醒");
        remindLayout.setSelected(remindIt);
    }

    /**
     * Distance is a string of meters. Empty, "0", "-1" and non-numeric input all give "", which
     * hides the divider. Example: "1500" becomes "约1.5公里" and "800" becomes "约800米".
     */
    private String formatDistance(String distance) {
        if (TextUtils.isEmpty(distance) || TextUtils.equals("0", distance) || TextUtils.equals("-1", distance))
            return "";
        try {
            int intDistance = Integer.parseInt(distance);
            if (intDistance >= 1000) {
                return String.format("约%.1f公里", intDistance * 1.0f / 1000);
            } else {
                return String.format("约%d米", intDistance);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Direction 1 shows the left floating stop label and 3 shows the right one. 2 hides both, and
     * any other value changes nothing. Cases 1 and 3 leave the opposite label as it was.
     */
    final void showFloatStop(int direction) {
        switch (direction) {
            case 1:
                leftFloatStopLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                leftFloatStopLayout.setVisibility(View.GONE);
                rightFloatStopLayout.setVisibility(View.GONE);
                break;
            case 3:
                rightFloatStopLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * position must be a valid index into the stations. The presenter's current index is updated
     * too, so later reloads in onLineDataLoaded reopen this stop. position + 1 is passed because
     * bus orders are 1-based.
     */
    private void selectStation(int position) {
        if (!hasLineData()) {
            return;
        }
        BusStop currentStation = lineDetail.getStations().get(position);
        presenter.setCurrentStationIndex(position);
        stationId = currentStation.getStopId();
        // These coordinates come from the station strings through LocationUtils and replace the
        // values from the intent.
        stationLatitude = LocationUtils.parseDouble(currentStation.getLatitude());
        stationLongitude = LocationUtils.parseDouble(currentStation.getLongitude());
        selectedPosition = position;
        showLineDetail(lineDetail, position + 1, currentStation);
        stationAdapter.updateStations(lineDetail.getStations());
        updateCollectView(currentStation.isCollected());
        updateRemindView(currentStation.isRemind());
    }

    private boolean hasLineData() {
        // Guards every access to the stations list and to getLine().
        return lineDetail != null && lineDetail.getLine() != null &&
                lineDetail.getStations() != null && lineDetail.getStations().size() > 0;
    }

    final void startRefreshAnimation() {
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.image_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        refreshImage.startAnimation(rotate);
    }

    @Override
    protected void handleIntent(Intent intent) {
        lineId = intent.getStringExtra("line_id");
        lineName = intent.getStringExtra("line_name");
        stationId = intent.getStringExtra("station_id");
        stationLatitude = intent.getDoubleExtra("station_latitude", 0.0d);
        stationLongitude = intent.getDoubleExtra("station_longitude", 0.0d);
    }

    @Override
    public void onStationClick(View view, int position) {
        // Tapping the stop that is already selected does nothing, which avoids a redundant
        // refresh.
        if (position == selectedPosition) {
            return;
        }
        leftFloatStopLayout.setVisibility(View.GONE);
        rightFloatStopLayout.setVisibility(View.GONE);
        stationList.smoothScrollToPosition(position);
        selectStation(position);
        // A refresh is requested after the local selection, so the card updates at once and is
        // redrawn again when the data arrives.
        presenter.refreshLine(lineId, true);
    }

    @Override
    public void onLineDataLoaded(LineDetailResponse response, boolean inCache) {
        // Loading is dismissed before the data check, so an empty response still clears the
        // indicator.
        dismissLoading();
        lineDetail = response;
        if (!hasLineData()) {
            return;
        }
        // lineId and reverseLineId are taken from the response. After a direction switch,
        // refreshes and the next switch then use the newly shown line.
        lineId = lineDetail.getLine().getLineId();
        reverseLineId = lineDetail.getLine().getReverseId();
        // The stop index is kept by the presenter, so a reload reopens the stop last chosen with
        // selectStation.
        int spareIndex = presenter.getCurrentStationIndex();
        BusStop spareStop = lineDetail.getStations().get(spareIndex);
        selectedPosition = spareIndex;
        showLineDetail(lineDetail, spareIndex + 1, spareStop);
        stationAdapter.updateStations(lineDetail.getStations());
        // Only non-cached data scrolls the list to the stop.
        if (!inCache) {
            stationList.smoothScrollToPosition(spareIndex);
        }
        updateRemindView(spareStop.isRemind());
        updateCollectView(spareStop.isCollected());
    }

    @Override
    public void onRemindResult(String message, boolean remind) {
        ToastUtil.show(message);
        updateRemindView(remind);
        if (remind) {
            updateCollectView(true);
        }
        if (hasLineData()) {
            BusStop currentStop = lineDetail.getStations().get(selectedPosition);
            if (remind) {
                currentStop.setCollected(true);
            }
            currentStop.setRemind(remind);
            stationAdapter.updateStations(lineDetail.getStations());
        }
    }

    @Override
    public void onLoadFailed(String reason) {
        dismissLoading();
        ToastUtil.show(reason);
    }

    @Override
    public void onCollectResult(String message, boolean collect) {
        ToastUtil.show(message);
        updateCollectView(collect);
        // The posted ClientEvent lets EventBus subscribers of "favorite_new_fragment_refresh"
        // reload favorites after a collect change.
        EventBus.getDefault().post(new ClientEvent("favorite_new_fragment_refresh", true));
    }

    public SpannableString buildGrayText(String content) {
        SpannableString textSpan = new SpannableString(content);
        textSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A8BA")), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpan;
    }

    /**
     * Starts the first load with a loading indicator. The first polling run of refreshRunnable is
     * posted refreshIntervalSeconds * 1000 ms later, which is 10 000 ms with the default.
     */
    protected void generateRequestCode() {
        showLoading();
        presenter.loadLine(lineId);
        // 轮询
        if (refreshIntervalSeconds != 0) {
            mHandler.postDelayed(refreshRunnable, refreshIntervalSeconds * 1000);
        }
        titleText.setText(lineName);
    }

    protected void initViews() {
        // Without a line id the activity finishes before any view is looked up. onCreate checks
        // isFinishing() so generateRequestCode is not run on unset views.
        if (TextUtils.isEmpty(lineId)) {
            ToastUtil.show("站点Id为空");
            finish();
            return;
        }
        backImage = findViewById(R.id.iv_back);
        mapImage = findViewById(R.id.iv_map);
        // The map button is invisible, but its click handler is still registered below.
        mapImage.setVisibility(View.INVISIBLE);
        cardLayout = findViewById(R.id.rl_card);
        lineNameText = findViewById(R.id.tv_line_name);
        departNameText = findViewById(R.id.tv_depart_name);
        arriveNameText = findViewById(R.id.tv_arrive_name);
        switchLayout = findViewById(R.id.ll_switch);
        runTimeText = findViewById(R.id.tv_run_time);
        prefixText = findViewById(R.id.tv_prefix);
        currentStopText = findViewById(R.id.tv_current_stop);
        suffixText = findViewById(R.id.tv_suffix);
        titleText = findViewById(R.id.tv_title);
        liveDataLayout = findViewById(R.id.ll_live_data);
        noDataText = findViewById(R.id.tv_nodata_desc);
        firstSignalImage = findViewById(R.id.iv_first_signal);
        firstBusLayout = findViewById(R.id.ll_first_bus);
        firstDistanceText = findViewById(R.id.tv_first_distance);
        firstDivider = findViewById(R.id.v_first_divider);
        firstTimeText = findViewById(R.id.tv_fisrt_time);
        secondSignalImage = findViewById(R.id.iv_second_signal);
        secondDistanceText = findViewById(R.id.tv_second_distance);
        secondDivider = findViewById(R.id.v_second_divider);
        secondTimeText = findViewById(R.id.tv_second_time);
        secondBusLayout = findViewById(R.id.ll_second_bus);
        stationList = findViewById(R.id.rv_list);
        leftFloatStopLayout = findViewById(R.id.ll_left_float_stop);
        leftFloatStopText = findViewById(R.id.tv_left_float_stop);
        rightFloatStopLayout = findViewById(R.id.ll_right_float_stop);
        rightFloatStopText = findViewById(R.id.tv_right_float_stop);
        collectLayout = findViewById(R.id.ll_collect);
        collectImage = findViewById(R.id.iv_collect);
        collectText = findViewById(R.id.tv_collect);
        refreshLayout = findViewById(R.id.ll_refresh);
        refreshImage = findViewById(R.id.iv_refresh);
        remindLayout = findViewById(R.id.ll_remind);
        remindImage = findViewById(R.id.iv_remind);
        remindText = findViewById(R.id.tv_remind);
        takeBusLayout = findViewById(R.id.ll_take_bus);

        backImage.setOnClickListener(this);
        mapImage.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        leftFloatStopLayout.setOnClickListener(this);
        rightFloatStopLayout.setOnClickListener(this);
        refreshLayout.setOnClickListener(this);
        remindLayout.setOnClickListener(this);
        takeBusLayout.setOnClickListener(this);

        // The stop strip scrolls horizontally. StationScrollListener receives the strip's scroll
        // events.
        layoutManager = new CenterLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stationList.setLayoutManager(layoutManager);
        stationAdapter = new LineStationsAdapter(new ArrayList<>(), this);
        stationAdapter.setOnStationClickListener(this);
        stationList.setAdapter(stationAdapter);
        stationList.addOnScrollListener(new StationScrollListener(this));
        ((AnimationDrawable) Objects.requireNonNull(firstSignalImage).getDrawable()).start();
        ((AnimationDrawable) Objects.requireNonNull(secondSignalImage).getDrawable()).start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_map) {
            if(!hasLineData()){
                return;
            }
            Intent intent = new Intent(this, LineLocusByMapActivity.class);
            intent.putExtra("stopBusLine",lineDetail.getLine());
            startActivity(intent);
        } else if (id == R.id.ll_switch) {
            if (TextUtils.isEmpty(reverseLineId)) {
                ToastUtil.show("该线路无反向线路");
                return;
            }
            // Loads the reverse line. onLineDataLoaded then swaps lineId and reverseLineId, so
            // pressing again switches back.
            presenter.loadLine(reverseLineId);
        } else if (id == R.id.ll_left_float_stop || id == R.id.ll_right_float_stop) {
            // Both floating labels scroll back to the selected stop.
            stationList.smoothScrollToPosition(selectedPosition);
        } else if (id == R.id.ll_collect) {
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginNavigator.toLogin(this);
                return;
            }
            if (!hasLineData()) {
                return;
            }
            BusStop currentStation = lineDetail.getStations().get(selectedPosition);
            presenter.toggleCollect(lineDetail.getLine(), currentStation);
        } else if (id == R.id.ll_refresh) {
            startRefreshAnimation();
            presenter.refreshLine(lineId, true);
        } else if (id == R.id.ll_remind) {
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginNavigator.toLogin(this);
                return;
            }
            if (!hasLineData()) {
                return;
            }
            BusStop currentStop = lineDetail.getStations().get(selectedPosition);
            // An active reminder asks for confirmation through RemindCancelListener before it is
            // cancelled. An inactive one starts ArrivalService with the presenter's collected line
            // and then asks the presenter to add the reminder for this stop.
            if (currentStop.isRemind()) {
                BusLineCollected data1 = presenter.getCollectedLine();
                new CustomDialog(this,
                        R.style.MyDialog,
                        "确定要取消提醒吗？",
                        new RemindCancelListener(this, data1, currentStop)
                ).show();
            } else {
                BusLineCollected data1 = presenter.getCollectedLine();
                Intent service = new Intent(this, ArrivalService.class);
                service.putExtra("remind", data1);
                startService(service);
                presenter.addRemind(lineId, currentStop.getStopId());
            }
        } else if (id == R.id.ll_take_bus) {
            if(UserManager.getInstance().isLoggedIn()) {
                MemoryUtils.openTakeBus(this);
                overridePendingTransition(R.anim.open_take_bus_in, R.anim.open_take_bus_out);
            } else {
                LoginNavigator.toLogin(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithFlags(R.layout.activity_line_detail, false, false);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The presenter gets the stored records from dbHelper.getAll() and the stationId current
        // at this point.
        dbHelper = new BusDatabase(getDatabaseHelper2());
        presenter = new LineDetailPresenter(this, stationId,dbHelper.getAll(), getDatabaseHelper2());
        initViews();
        // 缺少线路Id时页面已关闭，视图未初始化
        if (isFinishing()) {
            return;
        }
        generateRequestCode();
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops the pending polling runnable. The null checks below are
        // needed because initViews may have finished early before the signal views were set.
        mHandler.removeCallbacksAndMessages(null);
        disposables.b();
        executor.shutdown();
        Drawable firstDrawable = firstSignalImage != null ? firstSignalImage.getDrawable() : null;
        Drawable secondDrawable = secondSignalImage != null ? secondSignalImage.getDrawable() : null;
        if (firstDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) firstDrawable).stop();
        }
        if (secondDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) secondDrawable).stop();
        }
        super.onDestroy();
    }
}

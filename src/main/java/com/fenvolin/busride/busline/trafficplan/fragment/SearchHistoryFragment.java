/*
 * Offers the places a user can pick as a trip's start or end: stored search history, POI search
 * results, the saved-address screen, a map picker and the current position. onCreate reads the
 * hideAddress flag and creates the disposable container. onCreateView binds the views and starts
 * loadHistory, which reads on an io thread and delivers on the main thread. searchPoi shows
 * history for an empty keyword or runs a POI query whose results come back in onPoiSearched. Both
 * paths end in showHistory, which also decides the empty state and the clear button.
 */
package com.fenvolin.busride.busline.trafficplan.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.activity.OftenUseAddressActivity;
import com.fenvolin.busride.busline.trafficplan.activity.PickPositionActivity;
import com.fenvolin.busride.busline.trafficplan.adapter.SearchHistoryAdapter;
import com.fenvolin.busride.busline.trafficplan.util.DimenUtil;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.model.PoiInfo;
import com.zt.publicmodule.core.util.LoginNavigator;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.util.UserManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class SearchHistoryFragment extends Fragment implements View.OnClickListener,
        PoiSearch.OnPoiSearchListener {


    private View userAddressView;
    private View currentPositionView;
    private View selectPositionView;

    private View dividerView;

    private LinearLayout historyLayout;
    private RecyclerView historyRecyclerView;
    private TextView clearHistoryView;

    private LinearLayout emptyLayout;
    private TextView emptyDescView;

    SearchHistoryAdapter historyAdapter;

    /**
     * Passed to the map picker so it knows whether the start or the end is being chosen; it is set
     * from outside through setStart.
     */
    boolean isStart;

    // 是否隐藏 “常用地址” 按钮
    private boolean hideAddress = false;

    /**
     * List shown in history mode when the keyword is empty; clearHistory empties it in place.
     */
    ArrayList<PoiItem> poiItems;

    /**
     * hideAddress goes through the arguments bundle so onCreate can read it back.
     */
    public static SearchHistoryFragment newInstance(boolean hideAddress) {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideAddress", hideAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Converts the POI into a history row with its title, id, snippet, coordinates and the current
     * time as Date.toString. The row is inserted on a single-thread executor that shuts down after
     * that one task.
     */
    void saveHistory(PoiItem poiItem) {
        DatabaseHelper databaseHelper = DatabaseHelper.newInstance(getContext());
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.setName(poiItem.getTitle());
        poiInfo.setId(poiItem.getPoiId());
        poiInfo.setAddress(poiItem.getSnippet());
        poiInfo.setLastQueryTime(new Date().toString());
        poiInfo.setLat(poiItem.getLatLonPoint().getLatitude());
        poiInfo.setLng(poiItem.getLatLonPoint().getLongitude());
        ExecutorService testScheduler = Executors.newSingleThreadExecutor();
        testScheduler.execute(() -> PoiInfoDao.insert(databaseHelper, poiInfo));
        testScheduler.shutdown();
    }


    /**
     * historyMode true means stored history: with no items the empty message shows, and with items
     * the clear button shows. historyMode false means search results: neither shows, and an empty
     * result hides the list entirely. A null list counts as empty.
     */
    final void showHistory(ArrayList<PoiItem> poiItems, boolean historyMode) {
        historyAdapter.setHistoryMode(historyMode);
        historyAdapter.setItems(poiItems);
        historyAdapter.notifyDataSetChanged();

        boolean hasHistory = poiItems != null && !poiItems.isEmpty();
        historyLayout.setVisibility(hasHistory ? View.VISIBLE : View.GONE);

        emptyLayout.setVisibility(historyMode && !hasHistory ? View.VISIBLE : View.GONE);

        if (historyMode && hasHistory) {
            clearHistoryView.setVisibility(View.VISIBLE);
        } else {
            clearHistoryView.setVisibility(View.GONE);
        }
    }

    /**
     * The delete runs in the background, while the in-memory list is cleared and the empty state
     * is shown at once, without waiting for the delete to finish.
     */
    private void clearHistory() {
        DatabaseHelper databaseHelper = DatabaseHelper.newInstance(getContext());
        ExecutorService testScheduler = Executors.newSingleThreadExecutor();
        testScheduler.execute(() -> PoiInfoDao.clearAll(databaseHelper));
        testScheduler.shutdown();
        if (poiItems != null) {
            poiItems.clear();
        }
        showHistory(poiItems, true);
    }

    /**
     * An empty or null keyword returns to the history view instead of searching. Otherwise page 1
     * of up to 20 POIs in AppConstants.CITY is requested asynchronously; if the search cannot be
     * created, the error is printed and nothing changes on screen.
     */
    public void searchPoi(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            showHistory(poiItems, true);
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", AppConstants.CITY);
        //keyWord表示搜索字符串，
        //第二个参数表示poi搜索类型，
        //第三个参数表示POI搜索区域
        query.setPageSize(20);
        query.setPageNum(1);
        try {
            PoiSearch poiSearch = new PoiSearch(getContext(), query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    private CompositeDisposable disposables;

    /**
     * Reading runs on the io scheduler and results are observed on the main thread. The
     * subscription goes into disposables so onDestroyView can cancel it, which requires onCreate
     * to have created disposables.
     */
    public void loadHistory() {
        DatabaseHelper databaseHelper = DatabaseHelper.newInstance(getContext());
        Observable<ArrayList<PoiItem>> observable = Observable.create(new HistoryLoader(this, databaseHelper)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        HistoryObserver subscribe = observable.subscribeWith(new HistoryObserver(this));
        disposables.add(subscribe);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_clear_history) {
            clearHistory();
        } else if (viewId == R.id.ll_user_address) {
            // Saved addresses need a logged-in user; otherwise the login screen opens and nothing
            // else happens.
            if (!UserManager.getInstance().isLogin()) {
                LoginNavigator.navigate(getActivity());
                return;
            }
            Intent intent = new Intent(getContext(), OftenUseAddressActivity.class);
            intent.putExtra("SELECT_ADDRESS_POSITION_TO_LINE_PLAN", true);
            startActivity(intent);
        } else if (viewId == R.id.ll_select_position) {
            Intent intent = new Intent(getContext(), PickPositionActivity.class);
            intent.putExtra("isStart", isStart);
            startActivity(intent);
        } else if (viewId == R.id.ll_current_position) {
            // The current position is not resolved here; an event is posted on the default
            // EventBus for a subscriber to handle.
            EventBus.getDefault().post(new EventBusNotifyEvent("SELECT_CURRENT_POSITION"));

        }
    }

    /**
     * Success shows the POIs in search mode, so no clear button or empty message appears. Any
     * other code only shows a toast and leaves the list as it was.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            showHistory(poiResult.getPois(), false);
        } else {
            ToastUtil.show("Poi搜索失败");
        }

    }

    @Override
    public void onPoiItemSearched( PoiItem poiItem, int rCode) {

    }

    /**
     * Must run before onCreateView, which calls loadHistory and adds to disposables.
     */
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        if (getArguments() != null) {
            hideAddress = getArguments().getBoolean("hideAddress");
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return enter ? AnimationUtils.loadAnimation(getActivity(), R.anim.in) :
                AnimationUtils.loadAnimation(getActivity(), R.anim.out);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.busride_fragment_search_history, container, false);

        userAddressView = view.findViewById(R.id.ll_user_address);
        currentPositionView = view.findViewById(R.id.ll_current_position);
        selectPositionView = view.findViewById(R.id.ll_select_position);


        dividerView = view.findViewById(R.id.line1);

        historyLayout = view.findViewById(R.id.ll_history);
        historyRecyclerView = view.findViewById(R.id.history_recycler_view);
        clearHistoryView = view.findViewById(R.id.tv_clear_history);

        emptyLayout = view.findViewById(R.id.ll_empty);
        emptyLayout.setPadding(0, DimenUtil.dpToPx(getContext(), 61), 0, 0);
        emptyLayout.setVisibility(View.GONE);
        emptyDescView = view.findViewById(R.id.tv_desc);
        emptyDescView.setText("暂无搜索记录哦～");
        clearHistoryView.setOnClickListener(this);
        userAddressView.setOnClickListener(this);
        currentPositionView.setOnClickListener(this);
        selectPositionView.setOnClickListener(this);


        // The divider follows the saved-address entry's visibility.
        userAddressView.setVisibility(hideAddress ? View.GONE : View.VISIBLE);
        dividerView.setVisibility(hideAddress ? View.GONE : View.VISIBLE);

        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; showHistory later swaps in the items and sets the mode.
        historyAdapter = new SearchHistoryAdapter(new ArrayList<>());
        historyRecyclerView.setAdapter(historyAdapter);


        historyAdapter.setOnItemClickListener(new HistoryItemClickListener(this));


        loadHistory();

        return view;
    }

    /**
     * clear disposes a pending history load so its observer cannot update views that are being
     * destroyed. The container stays usable for the next loadHistory if the view is created again.
     */
    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}

/*
 * Lets the user choose an address to save as a home, company or frequently used place, then sends
 * it to LocationApi as an add or an update. Typing runs a city-limited AMap keyword search whose
 * results fill the list, and tapping a result caches it locally and submits it. The
 * current-position button relies on currentPoint being set: a reverse geocode of that point
 * triggers a 3000 m nearby search, whose first POI is submitted directly. The shared flags
 * fromCurrentPosition and inputEmpty decide how onPoiSearched treats each result, and an EventBus
 * add or edit event closes the screen.
 */
package com.fenvolin.busride.busline.trafficplan.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.api.LocationApi;
import com.fenvolin.busride.busline.trafficplan.adapter.SearchHistoryAdapter;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.listener.OnItemClickListener;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.model.PoiInfo;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the input, search, geocode and click listeners itself, so every callback shares the
 * flags and fields below.
 */
public class PickOftenUseAddressActivity extends BaseActivity implements
        TextView.OnEditorActionListener,
        TextWatcher,
        PoiSearch.OnPoiSearchListener,
        View.OnFocusChangeListener,
        GeocodeSearch.OnGeocodeSearchListener,
        View.OnClickListener {
    private EditText addressEditText;
    private ImageView backImage;
    private RecyclerView historyRecyclerView;
    private LinearLayout userAddressLayout, selectPositionLayout, currentPositionLayout, emptyLayout, historyLayout;
    /**
     * Holds the history-loading subscriptions so that onDestroy can cancel any that are still
     * pending.
     */
    private CompositeDisposable disposables;
    /**
     * True while the field is empty, so late keyword results are ignored and the history list
     * stays on screen.
     */
    private boolean inputEmpty;

    protected void initStatusBar(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so an add or edit event that arrives while the screen is
        // open can close it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        setLayoutWithFlags(R.layout.activity_pick_often_use_address, false, false);
        initStatusBar(savedInstanceState);
        // Created before the views so that reverse geocoding can run as soon as currentPoint is
        // available.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        initViews();
        // Must come after initViews because it sets the hint on addressEditText.
        readIntentData();
    }

    private void savePoiToCache(PoiItem poiItem) {
        PoiInfo item = new PoiInfo();
        item.setName(poiItem.getTitle());
        item.setId(poiItem.getPoiId());
        item.setAddress(poiItem.getSnippet());
        // The query time is stored as Date.toString() text, not as a number.
        item.setLastQueryTime(new Date().toString());
        item.setLat(poiItem.getLatLonPoint().getLatitude());
        item.setLng(poiItem.getLatLonPoint().getLongitude());

        // A new single-thread executor for each save keeps the database write off the main thread;
        // shutdown still lets the queued save finish before the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> PoiInfoDao.save(getDatabaseHelper2(), item));
        executor.shutdown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusNotifyEvent(EventBusNotifyEvent event) {
        String action = event.getAction();
        // Either event means the chosen address has been stored, so this picker closes whichever
        // sender posted it.
        if (action.equals("OFTEN_USE_ADDRESS_ADDED") ||
                action.equals("OFTEN_USE_ADDRESS_EDIT")
                ) {
            finish();
        }
    }

    private void initViews() {
        addressEditText = findViewById(R.id.et_address);
        backImage = findViewById(R.id.iv_back);
        historyRecyclerView = findViewById(R.id.history_recycler_view);
        userAddressLayout = findViewById(R.id.ll_user_address);
        selectPositionLayout = findViewById(R.id.ll_select_position);
        currentPositionLayout = findViewById(R.id.ll_current_position);
        emptyLayout = findViewById(R.id.ll_empty);
        emptyLayout.setVisibility(View.GONE);
        historyLayout = findViewById(R.id.ll_history);
        ((View)findViewById(R.id.line1)).setVisibility(View.GONE);
        userAddressLayout.setVisibility(View.GONE);
        addressEditText.setOnEditorActionListener(this);
        addressEditText.addTextChangedListener(this);
        addressEditText.setOnFocusChangeListener(this);
        backImage.setOnClickListener(this);
        currentPositionLayout.setOnClickListener(this);
        selectPositionLayout.setOnClickListener(this);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = addressEditText.getText().toString().trim();
            // A search key on a blank or all-space field marks the input empty, so the search
            // result that comes back is dropped.
            inputEmpty = TextUtils.isEmpty(keyword);
            searchPoi(keyword);
            return true;
        }
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit runs a new search, so several requests may be in flight; each result replaces
        // the list as it arrives.
        if (!TextUtils.isEmpty(s.toString())) {
            searchPoi(s.toString());
            inputEmpty = false;
        } else {
            inputEmpty = true;
            // Clearing the field brings back the saved history instead of search results.
            loadSearchHistory();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Pipe-separated POI category names; only generateRequestCode uses them, to filter the nearby
     * search.
     */
    private String searchTypes = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|通行设施";
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    private String keyword = "";

    private void searchPoi(String s) {
        // An empty category filter with the app's city name limits the keyword search to that
        // city; one page of 20 results is asked for.
        PoiSearch.Query query = new PoiSearch.Query(s, "", getString(R.string.app_city_name));
        query.setPageSize(20);
        query.setPageNum(1);
        try {
            // A new PoiSearch is built for each request. If the constructor throws, the error is
            // printed and no result arrives.
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Every successful result replaces poiItems, whether it came from a keyword search or
            // from the nearby search.
            poiItems = result.getPois();
            if (fromCurrentPosition) {
                // The flag is cleared before anything else, so later keyword results go back to
                // the list even if this branch returns early.
                fromCurrentPosition = false;
                if (poiItems == null || poiItems.isEmpty()) {
                    ToastUtil.show("POI搜索失败");
                    return;
                }
                // The nearby search is not ranked here; whichever POI the service returns first is
                // taken as the current position.
                PoiItem currentPositionPoi = poiItems.get(0);
                OftenUseLocationItem oftenUseItem = new OftenUseLocationItem(positionType);
                oftenUseItem.setLocationName(currentPositionPoi.getTitle());
                oftenUseItem.setLocationDetail(currentPositionPoi.getSnippet());
                oftenUseItem.setLatitudeInfo(String.valueOf(currentPositionPoi.getLatLonPoint().getLatitude()));
                oftenUseItem.setLongitudeInfo(String.valueOf(currentPositionPoi.getLatLonPoint().getLongitude()));
                oftenUseItem.setCityName(currentPositionPoi.getCityName());
                oftenUseItem.setCityCode(currentPositionPoi.getCityCode());
                // An id of 0 marks a new entry; when editing, the id of the passed-in model is
                // kept so the update targets that record.
                oftenUseItem.setId(oftenUseModel != null ? oftenUseModel.getId() : 0);
                if (addOrEdit) {
                    addOftenUseAddress(oftenUseItem);
                } else {
                    editOftenUseAddress(oftenUseItem);
                }
            } else {
                if (inputEmpty) {
                    return;
                }
                showHistory(poiItems);
            }
        } else {
            // Any failure also ends a pending current-position flow, so the next result is treated
            // as a keyword search.
            fromCurrentPosition = false;
            ToastUtil.show("POI搜索失败");
        }
    }

    private void addOftenUseAddress(OftenUseLocationItem item) {
        // Longitude is passed before latitude here; the callback is given the item so it can act
        // on it after the request.
        LocationApi.getInstance().addLocation(
                item.getLocationType(),
                item.getLocationName(),
                item.getLongitudeInfo(),
                item.getLatitudeInfo(),
                item.getCityCode(),
                item.getCityName(),
                item.getLocationDetail(),
                new AddOftenUseCallback(PickOftenUseAddressActivity.this,PickOftenUseAddressActivity.this,item)
        );
    }

    private void editOftenUseAddress(OftenUseLocationItem item) {
        // Same as the add call, but with the existing id first so the server updates that entry.
        LocationApi.getInstance().updateLocation(
                item.getId(),
                item.getLocationType(),
                item.getLocationName(),
                item.getLongitudeInfo(),
                item.getLatitudeInfo(),
                item.getCityCode(),
                item.getCityName(),
                item.getLocationDetail(),
                new EditOftenUseCallback(PickOftenUseAddressActivity.this,PickOftenUseAddressActivity.this,item)
        );
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    private int pageNum = 0;
    LatLonPoint currentPoint;
    private GeocodeSearch geocodeSearch;

    /**
     * Restarts at page 0 with 30 results per page. keyword is never reassigned in this class, so
     * the nearby search relies on the category list and the 3000 m circle.
     */
    protected void generateRequestCode() {
        pageNum = 0;
        poiQuery = new PoiSearch.Query(keyword, searchTypes);
        poiQuery.setPageSize(30);
        poiQuery.setPageNum(pageNum);//设置查询页码
        // Without a point nothing is sent, and fromCurrentPosition stays set.
        if (currentPoint != null) {
            try {
                poiSearch = new PoiSearch(PickOftenUseAddressActivity.this, poiQuery);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.setBound(new PoiSearch.SearchBound(currentPoint, 3000));//设置搜索区域为以currentPoint为圆心，其周围3000米范围
                poiSearch.searchPOIAsyn();//异步搜索
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    public void reverseGeocodeCurrent() {
        if (this.currentPoint != null) {
            // Reverse geocodes within 3000 m, with the point treated as a GPS coordinate; the
            // answer comes to onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(currentPoint, 3000.0F, "gps");
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    OftenUseLocationItem oftenUseModel;

    private void locateCurrentPosition() {
        // Starts a location request whose outcome is handled by LocateCallback.
        new LocationHelper(new LocateCallback(this)).start();
    }

    int positionType;
    boolean addOrEdit;

    private void readIntentData() {
        // Defaults are type 1 (home) and add mode when the caller sends no extras.
        positionType = getIntent().getIntExtra("SELECT_ADDRESS_POSITION_TYPE", 1);
        addOrEdit = getIntent().getBooleanExtra("SELECT_ADDRESS_ADD_OR_EDIT", true);
        oftenUseModel = (OftenUseLocationItem) getIntent().getSerializableExtra("OFTEN_USE_ADDRESS_MODEL");
        String hint = null;
        // Types 1, 2 and 3 pick the home, company and frequently used hints; any other value
        // leaves the hint null.
        switch (positionType) {
            case 1:
                hint = "设置家的地址";
                break;
            case 2:
                hint = "设置公司的地址";
                break;
            case 3:
                hint = "设置常用地址";
                break;
        }
        addressEditText.setHint(hint);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // The formatted address is only checked, not used; a usable reverse geocode result
            // starts the nearby POI search around currentPoint.
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                generateRequestCode();
            }
        } else {
            // Clears the flag so a later keyword result is not taken as the current position, then
            // tells the user to pick on the map or search instead.
            fromCurrentPosition = false;
            ToastUtil.show("地图选点失败，请重新选点或者使用搜索位置功能");
            Log.e("dev", "error code is " + rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    private SearchHistoryAdapter historyAdapter;
    private ArrayList<PoiItem> poiItems;

    void showHistory(ArrayList<PoiItem> poiItems) {
        // A null or empty list shows the empty view in place of the list.
        boolean isNotEmpty = poiItems != null && !poiItems.isEmpty();
        historyLayout.setVisibility(isNotEmpty ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(isNotEmpty ? View.GONE : View.VISIBLE);
        // A new compact adapter is built for each result set, so positions always refer to the
        // list passed in here.
        historyAdapter = new SearchHistoryAdapter(poiItems);
        historyAdapter.setCompact(true);
        historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // poiItems here is this method's parameter, not the field, so a later search that
                // replaces the field cannot shift what a position refers to.
                PoiItem item = poiItems.get(position);
                historyAdapter.insertItem(item);
                // A chosen POI is stored in the local history table before it is submitted.
                savePoiToCache(item);
                OftenUseLocationItem oftenUseItem = new OftenUseLocationItem(positionType);
                oftenUseItem.setLocationName(item.getTitle());
                oftenUseItem.setLocationDetail(item.getSnippet());
                oftenUseItem.setLatitudeInfo(String.valueOf(item.getLatLonPoint().getLatitude()));
                oftenUseItem.setLongitudeInfo(String.valueOf(item.getLatLonPoint().getLongitude()));
                oftenUseItem.setCityName(item.getCityName());
                oftenUseItem.setCityCode(item.getCityCode());
                oftenUseItem.setId(oftenUseModel != null ? oftenUseModel.getId() : 0);

                if (addOrEdit) {
                    addOftenUseAddress(oftenUseItem);
                } else {
                    editOftenUseAddress(oftenUseItem);
                }
            }
        });
    }

    private boolean fromCurrentPosition;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_select_position) {
            Intent intent = new Intent(this, PickPositionActivity.class);
            // The map picker gets the same type, mode and model, so it can save the address the
            // same way this screen does.
            intent.putExtra("sourceType", 3);
            intent.putExtra("address_type", positionType);
            intent.putExtra("SELECT_ADDRESS_ADD_OR_EDIT", addOrEdit);
            intent.putExtra("OFTEN_USE_ADDRESS_MODEL", oftenUseModel);
            startActivity(intent);
        } else if (id == R.id.ll_current_position) {
            showLoading();
            // Set before locating so that the next successful POI result is taken as the current
            // position, not shown as a list.
            fromCurrentPosition = true;
            locateCurrentPosition();
        }
    }

    private void loadSearchHistory() {
        // Load the history off the main thread and deliver it on the main thread
        Observable<ArrayList<PoiItem>> flowable = Observable.create(new LoadHistorySubscriber(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        HistoryConsumer observer = new HistoryConsumer(this);
        flowable.subscribeWith(observer);
        disposables.add(observer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the history list is refreshed each time
        // the screen returns.
        loadSearchHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels pending history loads so none reach the destroyed activity.
        disposables.dispose();
    }


}

/*
 * Shows the user's position on an AMap map, searches points of interest in one city, and lists
 * either stored search history or search results in a recycler view inside a bottom sheet. Home
 * and company addresses are loaded through LocationApi and kept in two fields. EventBus events
 * change those fields, and refreshAddressViews copies them into two text views. The plan button
 * and the address wrappers start RalnoToActivity with those addresses as extras. onCreate builds
 * the CompositeDisposable that loadSearchHistory adds to, so it must run before onCreateView and
 * onResume; onDestroy disposes it and unregisters from EventBus.
 */
package com.fenvolin.busride.busline.trafficplan.fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.api.LocationApi;
import com.fenvolin.busride.busline.trafficplan.activity.RalnoToActivity;
import com.fenvolin.busride.busline.trafficplan.activity.OftenUseAddressActivity;
import com.fenvolin.busride.busline.trafficplan.adapter.BottomSheetBehavior;
import com.fenvolin.busride.busline.trafficplan.adapter.SearchHistoryAdapter;
import com.fenvolin.busride.busline.trafficplan.util.DimenUtil;
import com.fenvolin.busride.busline.trafficplan.util.InputMethodUtil;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.zt.publicmodule.location.listener.LocationCallback;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.CustomLocation;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.model.PoiInfo;
import com.zt.publicmodule.core.util.LocationHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出行规划
 */
public class TrafficPlanFragment extends Fragment implements View.OnClickListener, LocationSource, LocationCallback, PoiSearch.OnPoiSearchListener {

    /**
     * 2 * 1000, that is 2000, handed to the LocationHelper that activate creates.
     */
    private static final int LOCATION_INTERVAL = 2 * 1000;

    private MapView mapView;
    private AMap aMap;
    private ImageView positionButton;
    private ImageView planButton;
    /**
     * Created on the first showLocationMarker call; later fixes only move it.
     */
    private Marker locationMarker;
    /**
     * Replaced by each successful search and passed straight to the list.
     */
    private ArrayList<PoiItem> poiItems;
    RecyclerView recyclerView;
    SearchHistoryAdapter searchHistoryAdapter;

    LinearLayout historyLayout;
    EditText searchEditText;
    private View addressView;
    private View historyTitleView;
    /**
     * Package-private; the search box click handler reads it to decide whether the sheet still
     * needs expanding.
     */
    int bottomSheetState;
    boolean sheetExpanded;
    /**
     * Created in activate and stopped and cleared in deactivate, so an activate after a pause
     * builds a fresh helper.
     */
    private LocationHelper locationTimer;
    /**
     * Null means not set, and also after logout or a delete event; refreshAddressViews then shows
     * a placeholder string.
     */
    OftenUseLocationItem homeAddress, companyAddress;
    private TextView homeAddressText, companyAddressText;
    /**
     * Collects the history-load observers so onDestroy can stop loads still in flight.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traffic_plan, container, false);
        mapView = view.findViewById(R.id.mapView);
        // The MapView gets its saved state here, before initMap reads its map.
        mapView.onCreate(savedInstanceState);
        positionButton = view.findViewById(R.id.img_position);
        planButton = view.findViewById(R.id.img_plan);
        historyLayout = view.findViewById(R.id.ll_history);
        companyAddressText = view.findViewById(R.id.tv_company_address);
        homeAddressText = view.findViewById(R.id.tv_home_address);
        positionButton.setOnClickListener(this);
        planButton.setOnClickListener(this);
        view.findViewById(R.id.address_more).setOnClickListener(this);
        view.findViewById(R.id.company_wrapper).setOnClickListener(this);
        view.findViewById(R.id.home_wrapper).setOnClickListener(this);
        initMap();
        initViews(view);
        // Runs asynchronously; the text views are already bound, so the callback can fill them.
        loadOftenUseAddresses(); // get home & company address
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending history loads from delivering to the list after the fragment is
        // gone.
        compositeDisposable.dispose();
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Runs on each resume, so the list is rebuilt from the database and any search results
        // shown before the pause are replaced.
        loadSearchHistory();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the periodic location helper while the fragment is not visible.
        deactivate();
        mapView.onPause();
    }

    void initViews(View rootView) {
        // Screen height minus 50 dp in pixels; on a 1920-pixel screen where 50 dp is 150 px, the
        // sheet is 1770 px tall.
        int listMaxHeight = DimenUtil.getScreenHeight(getActivity()) - DimenUtil.dp2px(getContext(), 50);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        addressView = rootView.findViewById(R.id.include_address);
        historyTitleView = rootView.findViewById(R.id.tv_title_history);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        View positionWrapper = rootView.findViewById(R.id.position_wrapper);
        View bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        searchEditText = rootView.findViewById(R.id.et_search);
        InputMethodUtil.initInput(searchEditText);
        bottomSheet.getLayoutParams().height = listMaxHeight;
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet opens half expanded, leaving part of the map visible.
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        recyclerView.setOnScrollListener(new SheetScrollListener(this));
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a query; returning true consumes it, while
            // other actions fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPoi(searchEditText.getText().toString());
                return true;
            }
            return false;
        });
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // With focus the address row and history title are hidden to make room for results;
            // losing focus restores them and reloads history over any results.
            if (hasFocus) {
                addressView.setVisibility(View.GONE);
                historyTitleView.setVisibility(View.GONE);
            } else {
                addressView.setVisibility(View.VISIBLE);
                historyTitleView.setVisibility(View.VISIBLE);
                loadSearchHistory();
            }
        });
        searchEditText.setOnClickListener(v -> {
            // The expanded state is requested only when the tracked state differs. sheetExpanded
            // records that this click changed it.
            if (bottomSheetState != BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetExpanded = true;
            }
            InputMethodUtil.showInput(v);
        });

        // The callback receives the position button wrapper along with the fragment.
        behavior.addSheetCallback(new BottomSheetStateCallback(this, positionWrapper));
    }

    /**
     * 初始化高德地图
     */
    private void initMap() {
        aMap = mapView.getMap();
        // As the location source, this fragment gets activate and deactivate calls from the map.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Alpha 0 on both the stroke and the fill makes the accuracy circle invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    final void searchPoi(String key) {
        // The result area is shown before the asynchronous search returns.
        historyLayout.setVisibility(View.VISIBLE);
        // The query is limited to Constant.AppConstants.CITY with an empty type filter and fetches only
        // the first page of up to 20 items.
        PoiSearch.Query query = new PoiSearch.Query(key, "", Constant.AppConstants.CITY);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);
        // Any AMapException from building the search is only printed; no callback follows, so the
        // list keeps its previous content.
        try {
            PoiSearch poiSearch = new PoiSearch(getContext(), query);
            poiSearch.setOnPoiSearchListener(this);
            // Results arrive in onPoiSearched.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void moveCameraTo(LatLng latLng) {
        // Uses zoom 16, the same level showLocationMarker uses.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        if (locationTimer == null) {
            locationTimer = new LocationHelper(LOCATION_INTERVAL, this);
        }
        locationTimer.startLocation();
    }

    @Override
    public void deactivate() {
        if (locationTimer != null) {
            locationTimer.stop();
        }
        locationTimer = null;
    }


    @Override
    public void showLocationMarker(final CustomLocation location) {
        // Each fix recentres the camera at zoom 16, so manual panning is undone on the next
        // update.
        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (locationMarker == null) {
            locationMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location)).anchor(0.5f, 0.5f));
        }
        locationMarker.setPosition(latLng);
        locationMarker.setZIndex(1);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusNotifyEvent(EventBusNotifyEvent event) {
        // Location type 1 maps to homeAddress and 2 to companyAddress; other types change neither
        // field.
        String action = event.getAction();
        if (TextUtils.equals(action, "logout")) {
            homeAddress = null;
            companyAddress = null;
        } else if (TextUtils.equals(action, "login")) {
            // The reload is asynchronous, so the refresh at the end of this method still shows the
            // old values.
            loadOftenUseAddresses();
        } else if (TextUtils.equals(action, "OFTEN_USE_ADDRESS_ADDED") || action.equals("OFTEN_USE_ADDRESS_EDIT")) {
            OftenUseLocationItem addressItem = (OftenUseLocationItem) event.getObj();
            if (addressItem.getLocationType() == 1) {
                homeAddress = addressItem;
            }
            if (addressItem.getLocationType() == 2) {
                companyAddress = addressItem;
            }
        } else if (TextUtils.equals(action, "OFTEN_USE_ADDRESS_DELETE")) {
            OftenUseLocationItem addressItem = (OftenUseLocationItem) event.getObj();
            if (addressItem.getLocationType() == 1) {
                homeAddress = null;
            }
            if (addressItem.getLocationType() == 2) {
                companyAddress = null;
            }
        }
        // Runs after every event, including actions matched by no branch.
        refreshAddressViews();
    }

    final void refreshAddressViews() {
        // The null checks cover events that arrive before onCreateView has bound the views.
        if (homeAddressText != null) {
            homeAddressText.setText(homeAddress == null ? getString(R.string.s_setting_home_address) : homeAddress.getLocationName());
            homeAddressText.setTextColor(getResources().getColor(homeAddress == null ? R.color.c_sub_title : R.color.c_dark));
        }
        if (companyAddressText != null) {
            companyAddressText.setText(companyAddress == null ? getString(R.string.s_setting_company_address) : companyAddress.getLocationName());
            companyAddressText.setTextColor(getResources().getColor(companyAddress == null ? R.color.c_sub_title : R.color.c_dark));
        }
    }

    @Override
    public void onResult(int code, String msg) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_position) {
            // A one-off LocationHelper separate from locationTimer, whose result goes to
            // LocateClickCallback.
            new LocationHelper(new LocateClickCallback(this)).startLocation();// 获取定位
        } else if (id == R.id.img_plan) {
            Intent busPlanIntent = new Intent(getContext(), RalnoToActivity.class);
            busPlanIntent.putExtra("mHomeAddress", homeAddress);
            busPlanIntent.putExtra("mCompanyAddress", companyAddress);
            startActivity(busPlanIntent);
        } else if (id == R.id.address_more) {
            Intent addressIntent = new Intent(getContext(), OftenUseAddressActivity.class);
            startActivity(addressIntent);
        } else if (id == R.id.home_wrapper) {
            // Tapping an unset home or company entry does nothing.
            if (homeAddress != null) {
                startPlanFromAddress(homeAddress);
            }
        } else if (id == R.id.company_wrapper) {
            if (companyAddress != null) {
                startPlanFromAddress(companyAddress);
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Other result codes are ignored and the list stays as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            poiItems = poiResult.getPois();
            showSearchHistory(poiItems);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    void showSearchHistory(ArrayList<PoiItem> searchItems) {
        // A new adapter is built on each call; onPoiSearched also uses it for search results, not
        // only for stored history.
        searchHistoryAdapter = new SearchHistoryAdapter(searchItems);
        recyclerView.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    private void startPlanFromAddress(OftenUseLocationItem address) {
        // Coordinates are stored as strings; a value Double.parseDouble cannot read throws
        // NumberFormatException before the activity starts. The POI id is left empty.
        PoiItem poiItem = new PoiItem("", new LatLonPoint(Double.parseDouble(address.getLatitudeInfo()), Double.parseDouble(address.getLongitudeInfo())),
                address.getLocationName(), address.getLocationDetail());
        // 开启公交线路规划页
        Intent busPlanIntent = new Intent(getContext(), RalnoToActivity.class);
        busPlanIntent.putExtra("poiItem", poiItem);
        busPlanIntent.putExtra("mHomeAddress", homeAddress);
        busPlanIntent.putExtra("mCompanyAddress", companyAddress);
        startActivity(busPlanIntent);
    }

    void loadSearchHistory() {
        DatabaseHelper databaseHelper = DatabaseHelper.newInstance(getContext());
        SearchHistoryObserver historyObserver = new SearchHistoryObserver(this);
        // The database read runs on the io scheduler and the result is delivered on the main
        // thread to the observer.
        Observable.create(new SearchHistoryLoader(this, databaseHelper))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(historyObserver);
        // Registering the observer lets onDestroy cancel a load that has not finished.
        compositeDisposable.add(historyObserver);
    }

    private void loadOftenUseAddresses() {
        // The callback gets both the fragment and its activity.
        LocationApi.getInstance().getOftenUseAddresses(new OftenUseAddressCallback(this, getActivity()));
    }

    void saveHistoryPoi(PoiItem poiItem) {
        final DatabaseHelper databaseHelper = DatabaseHelper.newInstance(getContext());
        final PoiInfo poiInfo = new PoiInfo();
        poiInfo.setName(poiItem.getTitle());
        poiInfo.setId(poiItem.getPoiId());
        poiInfo.setAddress(poiItem.getSnippet());
        // The query time is stored as the text of Date.toString, not as a number.
        poiInfo.setLastQueryTime(new Date().toString());
        poiInfo.setLat(poiItem.getLatLonPoint().getLatitude());
        poiInfo.setLng(poiItem.getLatLonPoint().getLongitude());
        // Fields are copied on the calling thread, and only the write runs on the io scheduler; it
        // is not added to compositeDisposable, so onDestroy does not cancel it.
        Schedulers.io().scheduleDirect(() -> PoiInfoDao.save(databaseHelper, poiInfo));
    }

}

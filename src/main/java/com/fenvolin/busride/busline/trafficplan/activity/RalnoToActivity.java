/*
 * Drives a route-planning screen with a start field, an end field, a search-history fragment and a
 * route-result fragment that share one container. Focusing a field shows the history fragment and
 * records which field is being edited. Typing in a field, or the keyboard search action, asks that
 * fragment for POI matches. Choices made elsewhere arrive as EventBus events and fill the focused
 * field's station; once both stations exist, the screen switches to the result fragment and passes
 * it the pair. pageState tracks which fragment is visible and decides what back does, and
 * fragments must be set up before the views and intent data are read.
 */
package com.fenvolin.busride.busline.trafficplan.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.api.LocationApi;
import com.fenvolin.busride.busline.trafficplan.adapter.PlanHistoryAdapter;
import com.fenvolin.busride.busline.trafficplan.util.InputMethodUtil;
import com.fenvolin.busride.busline.trafficplan.fragment.RenteVoResultFragment;
import com.fenvolin.busride.busline.trafficplan.fragment.SearchHistoryFragment;
import com.fenvolin.busride.busline.trafficplan.model.TranferStationEntity;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.zt.publicmodule.core.database.PoiInfoDao;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.model.Transfer;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.util.LoginNavigator;
import com.zt.publicmodule.core.util.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the focus, editor-action and text listener for both fields, so one set of
 * callbacks serves start and end alike.
 */
public class RalnoToActivity extends BaseActivity implements View.OnFocusChangeListener, TextView.OnEditorActionListener, TextWatcher {
    EditText startEditText;
    EditText endEditText;
    ConstraintLayout historyLayout;
    LinearLayout emptyLayout;
    List<Transfer> transfers;

    /**
     * Stays -1 until a field first gains focus; updateFocusIndex keeps the last value after focus
     * is lost.
     */
    int focusIndex = -1; // 0 起点 1 终点
    /**
     * Set only by hideAllFragments (-1), showSearchHistory (0) and showRenteVoResult (1).
     */
    private int pageState = -1; // 页面状态  -1  0 搜索页面  1 搜索结果页面
    private final String myLocationText = "我的位置";
    /**
     * Both stations must be non-null before refreshRouteResult hands them to the result fragment.
     */
    TranferStationEntity startStation;
    TranferStationEntity endStation;
    PlanHistoryAdapter planHistoryAdapter;
    private SearchHistoryFragment searchHistoryFragment;
    RenteVoResultFragment renteVoResultFragment;

    private TextView homeAddressView, companyAddressView;
    private ImageView reverseView;
    private ImageView moreView;
    /**
     * Null means unset; a click on the matching wrapper then opens the often-used address screen
     * instead of filling the end field.
     */
    OftenUseLocationItem homeAddress, companyAddress;

    RecyclerView renteVoRecyclerView;
    /**
     * Created in onCreate and disposed in onDestroy, which ends any transfer load still running.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Looks the fragments up by class simple name first, so after the activity is recreated the
     * existing instances are reused instead of stacking duplicates in R.id.content.
     */
    private void initFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment mRenteVoResultFragment = fragmentManager.findFragmentByTag(RenteVoResultFragment.class.getSimpleName());
        Fragment mSearchHistoryFragment = fragmentManager.findFragmentByTag(SearchHistoryFragment.class.getSimpleName());
        if (mRenteVoResultFragment == null) {
            mRenteVoResultFragment = RenteVoResultFragment.newInstance();

        }
        if (mSearchHistoryFragment == null) {
            mSearchHistoryFragment = SearchHistoryFragment.newInstance(false);
        }
        renteVoResultFragment = (RenteVoResultFragment) mRenteVoResultFragment;
        searchHistoryFragment = (SearchHistoryFragment) mSearchHistoryFragment;
        // Only fragments that are not yet attached are added; both share one container, and
        // visibility is switched with show and hide.
        FragmentTransaction addTransaction = fragmentManager.beginTransaction();
        if (!searchHistoryFragment.isAdded()) {
            addTransaction.add(R.id.content, searchHistoryFragment, SearchHistoryFragment.class.getSimpleName());
        }
        if (!renteVoResultFragment.isAdded()) {
            addTransaction.add(R.id.content, renteVoResultFragment, RenteVoResultFragment.class.getSimpleName());
        }
        // commitAllowingStateLoss lets this run even after state has been saved; hideAllFragments
        // then commits the hide as a separate transaction.
        addTransaction.commitAllowingStateLoss();
        hideAllFragments();
    }

    private void hideAllFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Both are hidden so the screen starts with neither list, matching pageState -1.
        fragmentTransaction.hide(searchHistoryFragment).hide(renteVoResultFragment);
        fragmentTransaction.commitAllowingStateLoss();
        pageState = -1;
    }

    /**
     * Only switches visibility; callers pass the stations to the fragment separately through
     * setStations.
     */
    final void showRenteVoResult() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .show(renteVoResultFragment)
                .hide(searchHistoryFragment)
                .commitAllowingStateLoss();
        pageState = 1;
    }

    private void showSearchHistory() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .show(searchHistoryFragment)
                .hide(renteVoResultFragment)
                .commitAllowingStateLoss();
        pageState = 0;
    }

    private void initViews() {
        homeAddressView = findViewById(R.id.tv_home_address);
        companyAddressView = findViewById(R.id.tv_company_address);
        startEditText = findViewById(R.id.et_start);
        endEditText = findViewById(R.id.et_end);
        renteVoRecyclerView = findViewById(R.id.line_plan_recycler_view);
        reverseView = findViewById(R.id.iv_reverse);
        moreView = findViewById(R.id.iv_more);


        // onFocusChange switches to the search page and records focusIndex, while the text watcher
        // and the editor action feed the typed text into searches.
        startEditText.setOnFocusChangeListener(this);
        endEditText.setOnFocusChangeListener(this);
        startEditText.setOnEditorActionListener(this);
        startEditText.addTextChangedListener(this);
        endEditText.setOnEditorActionListener(this);
        endEditText.addTextChangedListener(this);
        reverseView.setOnFocusChangeListener(this);
        historyLayout = findViewById(R.id.cl_history);
        emptyLayout = findViewById(R.id.ll_empty);

    }

    /**
     * Runs after initViews because it writes to endEditText and the address views, and after
     * initFragments because a passed POI switches to the result fragment.
     */
    private void initFromIntent() {

        registerLocationListener();
        Intent intent = getIntent();
        // A "poiItem" extra presets the destination; the two address extras preload the home and
        // company shortcuts.
        PoiItem poiItem = intent.getParcelableExtra("poiItem");
        homeAddress = (OftenUseLocationItem) intent.getSerializableExtra("mHomeAddress");
        companyAddress = (OftenUseLocationItem) intent.getSerializableExtra("mCompanyAddress");
        refreshOftenUseViews();
        // Only the end station is filled here, and setStations is not called.
        if (poiItem != null) {

            endStation = new TranferStationEntity(1);
            endStation.setLatLng(new com.amap.api.maps.model.LatLng(poiItem.getLatLonPoint()
                    .getLatitude(), poiItem.getLatLonPoint().getLongitude()));
            endStation.setAddressName(poiItem.getTitle());
            endEditText.setText(poiItem.getTitle());
            showRenteVoResult();
        }
    }


    /**
     * The source runs on the io scheduler and results are delivered on the main thread; the
     * observer is kept in compositeDisposable so onDestroy can dispose it.
     */
    private void loadTransferPlans() {
        Observable<List<Transfer>> observable = Observable.create(new TransferSource(this));
        DisposableObserver<List<Transfer>> load = new TransferConsumer(this);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(load);
        compositeDisposable.add(load);
    }

    /**
     * Starts a one-off location request whose result goes to RequestLocationCallback, which holds
     * this activity.
     */
    private void requestCurrentLocation() {
        RequestLocationCallback listener = new RequestLocationCallback(this);
        LocationHelper locationHelper = new LocationHelper(listener);
        locationHelper.startLocation();
    }

    private void registerLocationListener() {
        LocationApi.getInstance().register(new LocationRegistrationListener(this, this));
    }

    /**
     * Users who are not logged in are sent to the login screen instead.
     */
    private void openOftenUseAddress() {
        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.navigateToLogin(this);
            return;
        }
        Intent intent = new Intent(this, OftenUseAddressActivity.class);
        startActivity(intent);
    }

    private void onHomeWrapperClick() {
        if (homeAddress == null) {
            openOftenUseAddress();
        } else {
            fillFromOftenUse(homeAddress);
        }
    }

    private void onCompanyWrapperClick() {
        if (companyAddress == null) {
            openOftenUseAddress();
        } else {
            fillFromOftenUse(companyAddress);
        }
    }

    /**
     * Builds a PoiItem from the saved address only to reuse its coordinates and title;
     * Double.parseDouble throws NumberFormatException if either coordinate string is not numeric.
     */
    private void fillFromOftenUse(OftenUseLocationItem addressItem) {
        PoiItem poiItem = new PoiItem("", new LatLonPoint(Double.parseDouble(addressItem.getLatitudeInfo()), Double.parseDouble(addressItem.getLongitudeInfo())), addressItem.getLocationName(), addressItem.getLocationDetail());
        endStation = new TranferStationEntity(1);
        endStation.setLatLng(new com.amap.api.maps.model.LatLng(poiItem.getLatLonPoint()
                .getLatitude(), poiItem.getLatLonPoint().getLongitude()));
        endStation.setAddressName(poiItem.getTitle());
        endEditText.setText(poiItem.getTitle());
        showRenteVoResult();
        // The current startStation is passed as it stands, whether or not a start has been chosen.
        renteVoResultFragment.setStations(startStation, endStation);
    }

    /**
     * Clearing focus fires onFocusChange with hasFocus false for the focused field, which restores
     * its dark hint color; focusIndex keeps its last value.
     */
    public void generateRequestCode() {
        startEditText.clearFocus();
        endEditText.clearFocus();
    }

    /**
     * While a fragment is shown (pageState 0 or 1), back goes to handleBack; only when both are
     * hidden does the activity close the default way.
     */
    @Override
    public void onBackPressed() {
        if (pageState != -1) {
            handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views exist, and paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
        setLayoutWithTitleBar(R.layout.activity_bus_line_plan, false, R.drawable.icon_return_blk, -1);
        setTitleText("线路规划");
        // Order matters: fragments first, then views, then intent data that uses both, then the
        // loads.
        initFragments();
        initViews();
        initFromIntent();
        loadTransferPlans();
        requestCurrentLocation();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The keyboard search action searches the text of whichever field has focus, falling back to
     * the end field; returning true consumes the action.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText editText = startEditText.hasFocus() ? startEditText : endEditText;
            searchHistoryFragment.searchPoi(editText.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the two EditTexts are handled; any other view that registers this listener returns
        // here.
        if (!(v instanceof EditText)) {
            return;
        }
        EditText mEditText = (EditText) v;
        setFocusedField(mEditText, hasFocus);
        if (hasFocus) {
            // An empty field, or one showing the "我的位置" placeholder, has nothing to search, so the
            // history list is loaded instead.
            if (TextUtils.isEmpty(mEditText.getText()) || mEditText
                    .getText()
                    .toString()
                    .equals(myLocationText)) {
                searchHistoryFragment.loadHistory();
            }
        }

    }

    /**
     * updateFocusIndex runs first so that setStart tells the history fragment which field the next
     * pick belongs to; for example, it passes true while the start field has focus.
     */
    void setFocusedField(EditText editText, boolean hasFocus) {
        updateFocusIndex();
        if (hasFocus) {
            editText.setHintTextColor(getResources().getColor(R.color.c_light));
            showSearchHistory();
        } else {
            editText.setHintTextColor(getResources().getColor(R.color.c_dark));
        }
        searchHistoryFragment.setStart(focusIndex == 0);

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the search page reacts to text changes, so setText calls made while the result page
        // or no page is shown do not start searches.
        if (pageState != 0) {
            return;
        }
        if (!TextUtils.isEmpty(s
                .toString()) && !s
                .toString()
                .equals(myLocationText)) {
            searchHistoryFragment.searchPoi(s.toString());
        } else {
            searchHistoryFragment.loadHistory();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on the main thread. Branches that return early either update the shortcuts, start a
     * location request or show results themselves; SELECT_POSITION, SELECT_HISTORY_PLAN and
     * SELECT_OFTEN_USE_ADDRESS fall through to refreshRouteResult at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusNotifyEvent(EventBusNotifyEvent eventBusNotify) {
        String action = eventBusNotify.getAction();
        // The picked POI fills whichever field last had focus; while focusIndex is still -1,
        // nothing is filled.
        if (action.equals("SELECT_POSITION")) {
            PoiItem poiItem = (PoiItem) eventBusNotify.getObj();
            if (focusIndex == 0) {
                startEditText.setText(poiItem.getTitle());
                startStation = new TranferStationEntity(2);
                startStation.setAddressName(poiItem.getTitle());
                startStation.setLatLng(new com.amap.api.maps.model.LatLng(poiItem.getLatLonPoint()
                        .getLatitude(), poiItem.getLatLonPoint().getLongitude()));
            } else if (focusIndex == 1) {
                endEditText.setText(poiItem.getTitle());
                endStation = new TranferStationEntity(2);
                endStation.setAddressName(poiItem.getTitle());
                endStation.setLatLng(new com.amap.api.maps.model.LatLng(poiItem.getLatLonPoint()
                        .getLatitude(), poiItem.getLatLonPoint().getLongitude()));
            }
        } else if (TextUtils.equals(action, "OFTEN_USE_ADDRESS_ADDED") || action.equals("OFTEN_USE_ADDRESS_EDIT")) {
            OftenUseLocationItem addressItem = (OftenUseLocationItem) eventBusNotify.getObj();
            // Location type 1 maps to home and type 2 to company; any other type leaves both
            // shortcuts unchanged.
            if (addressItem.getLocationType() == 1) {
                homeAddress = addressItem;
            }
            if (addressItem.getLocationType() == 2) {
                companyAddress = addressItem;
            }
            refreshOftenUseViews();
            return;
        } else if (TextUtils.equals(action, "OFTEN_USE_ADDRESS_DELETE")) {
            OftenUseLocationItem addressItem = (OftenUseLocationItem) eventBusNotify.getObj();
            if (addressItem.getLocationType() == 1) {
                homeAddress = null;
            }
            if (addressItem.getLocationType() == 2) {
                companyAddress = null;
            }
            refreshOftenUseViews();
            return;
        } else if (action.equals("SELECT_ADDRESS_POSITION_TO_LINE_PLAN")) {
            // Fills the focused field with the location name, while the station keeps the detail
            // text as its address name.
            OftenUseLocationItem addressItem = (OftenUseLocationItem) eventBusNotify.getObj();
            if (focusIndex == 0) {
                startEditText.setText(addressItem.getLocationName());
                startStation = new TranferStationEntity(2);
                startStation.setAddressName(addressItem.getLocationDetail());
                startStation.setLatLng(new com.amap.api.maps.model.LatLng(Double.parseDouble(addressItem.getLatitudeInfo()), Double.parseDouble(addressItem.getLongitudeInfo())));
            } else if (focusIndex == 1) {
                endEditText.setText(addressItem.getLocationName());
                endStation = new TranferStationEntity(2);
                endStation.setAddressName(addressItem.getLocationDetail());
                endStation.setLatLng(new com.amap.api.maps.model.LatLng(Double.parseDouble(addressItem.getLatitudeInfo()), Double.parseDouble(addressItem.getLongitudeInfo())));
            }
            // Shows the results and passes the stations directly rather than going through
            // refreshRouteResult.
            showRenteVoResult();
            renteVoResultFragment.setStations(startStation, endStation);
            return;
        } else if (TextUtils.equals(action, "SELECT_CURRENT_POSITION")) {
            // The loading indicator is shown here, and SelectLocationCallback receives the
            // location result.
            showLoading();
            SelectLocationCallback listener = new SelectLocationCallback(this);
            LocationHelper locationHelper = new LocationHelper(listener);
            locationHelper.startLocation();
            return;
        } else if (TextUtils.equals(action, "SELECT_HISTORY_PLAN")) {
            // A saved plan fills both stations and both fields at once, so refreshRouteResult
            // below always finds two stations.
            Transfer planHistory = (Transfer) eventBusNotify.getObj();
            startStation = new TranferStationEntity(1);
            startStation.setLatLng(new com.amap.api.maps.model.LatLng(planHistory.getStartLat(), planHistory.getStartLng()));
            startStation.setAddressName(planHistory.getStartPosition());
            endStation = new TranferStationEntity(2);
            endStation.setLatLng(new com.amap.api.maps.model.LatLng(planHistory.getEndLat(), planHistory.getEndLng()));
            endStation.setAddressName(planHistory.getEndPosition());
            startEditText.setText(planHistory.getStartPosition());
            endEditText.setText(planHistory.getEndPosition());
            // Clears focus from both fields after their texts are set.
            generateRequestCode();
        } else if (TextUtils.equals(action, "SELECT_OFTEN_USE_ADDRESS")) {
            // A chosen often-used address always becomes the end station, whichever field has
            // focus.
            OftenUseLocationItem addressItem = (OftenUseLocationItem) eventBusNotify.getObj();
            PoiItem poiItem = new PoiItem("",
                    new LatLonPoint(Double.parseDouble(addressItem.getLatitudeInfo()),
                            Double.parseDouble(addressItem.getLongitudeInfo())),
                    addressItem.getLocationName(), addressItem.getLocationDetail());


            endStation = new TranferStationEntity(2);
            endStation.setLatLng(new com.amap.api.maps.model.LatLng(poiItem.getLatLonPoint()
                    .getLatitude(), poiItem.getLatLonPoint().getLongitude()));
            endStation.setAddressName(poiItem.getTitle());
            endEditText.setText(poiItem.getTitle());
            endEditText.clearFocus();
        } else {
            // Unknown actions are ignored and leave the route untouched.
            return;
        }
        refreshRouteResult();
    }


    /**
     * Each view is updated only once it has been found. An unset address shows its setting prompt
     * in the sub-title color, and a set one shows its name in the dark color.
     */
    final void refreshOftenUseViews() {
        if (homeAddressView != null) {
            homeAddressView.setText(homeAddress == null ? getString(R.string.s_setting_home_address) : homeAddress.getLocationName());
            homeAddressView.setTextColor(homeAddress == null ? getResources().getColor(R.color.c_sub_title) : getResources().getColor(R.color.c_dark));
        }
        if (companyAddressView != null) {
            companyAddressView.setText(companyAddress == null ? getString(R.string.s_setting_company_address) : companyAddress.getLocationName());
            companyAddressView.setTextColor(companyAddress == null ? getResources().getColor(R.color.c_sub_title) : getResources().getColor(R.color.c_dark));
        }
    }

    /**
     * Does nothing until both start and end are chosen; for example, picking only an end leaves
     * the current page in place.
     */
    final void refreshRouteResult() {
        if (startStation != null && endStation != null) {
            showRenteVoResult();
            renteVoResultFragment.setStations(startStation, endStation);
        }
    }

    /**
     * When neither field has focus the previous index is kept, so events that arrive after focus
     * is cleared still target the field edited last.
     */
    private void updateFocusIndex() {
        if (startEditText.hasFocus() || endEditText.hasFocus()) {
            this.focusIndex = startEditText.hasFocus() ? 0 : (endEditText.hasFocus() ? 1 : -1);
        }
    }

    /**
     * Scheduled directly and not added to compositeDisposable, so it still runs if the activity is
     * destroyed in the meantime.
     */
    private void clearSearchHistory() {
        // The database is cleared on a background thread of the shared io scheduler.
        Schedulers.io().scheduleDirect(() -> PoiInfoDao.clearAll(RalnoToActivity.this.getDatabaseHelper2()));
    }


    /**
     * From the search page, back only hides the fragments and returns to pageState -1; from the
     * result page it closes the activity.
     */
    private void handleBack() {
        generateRequestCode();
        // Focus is cleared before the keyboard is hidden, so neither field keeps focus after the
        // page changes.
        InputMethodUtil.hideSoftInput(this);
        if (pageState == 0) {
            hideAllFragments();
        } else {
            finish();
        }
    }

    public void viewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_clean) {

            // The database clear runs in the background, while the list and the empty-state layout
            // switch at once.
            clearSearchHistory();
            planHistoryAdapter.clearItems();
            historyLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.show_more) {
            // Reads expanded before toggleExpanded runs: when collapsed the arrow rotates from 0
            // to 180 degrees, and when expanded it rotates from 180 back to 0.
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(moreView, "rotation", planHistoryAdapter.expanded ? 180f : 0f, planHistoryAdapter.expanded ? 0f : 180f);
            rotationAnim.start();
            planHistoryAdapter.toggleExpanded();
        } else if (view.getId() == R.id.iv_reverse) {
            // Swaps field texts and stations together, so A to B becomes B to A; the fragment gets
            // the swapped pair only while the result page is showing, and on the search page each
            // setText also triggers a search.
            String sName = startEditText.getText().toString();
            startEditText.setText(endEditText.getText().toString());
            endEditText.setText(sName);
            TranferStationEntity temp = startStation;
            startStation = endStation;
            endStation = temp;
            if (pageState == 1) {
                renteVoResultFragment.setStations(startStation, endStation);
            }
        } else if (view.getId() == R.id.address_more) {
            if (!UserManager.getInstance().isLogin()) {
                LoginNavigator.navigateToLogin(this);
                return;
            }
            Intent intent = new Intent(this, OftenUseAddressActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.home_wrapper) {
            onHomeWrapperClick();
        } else if (view.getId() == R.id.company_wrapper) {
            onCompanyWrapperClick();
        }
    }


}

/*
 * Drives a route-planning screen with start and end text fields above a frame that shows one of
 * three child fragments at a time: home, search-history or result. Focusing a field records which
 * field is active in focusedIndex and brings up the search-history child. Places chosen there
 * arrive as EventBus events, which fill startStation or endStation according to focusedIndex and
 * then call planRouteIfReady. That method hands both stations to the result child once both are
 * set and have different names. Losing focus rewrites a field with its station's name, so typed
 * text that was never chosen is dropped.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvolin.bus.homemodule.R;
import com.fenvolin.busride.busline.trafficplan.fragment.RenteVoResultFragment;
import com.fenvolin.busride.busline.trafficplan.fragment.SearchHistoryFragment;
import com.fenvolin.busride.busline.trafficplan.model.TranferStationEntity;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.model.Transfer;
import com.zt.publicmodule.core.util.LocationHelper;
import com.zt.publicmodule.core.util.ToastUtil;
import com.zt.publicmodule.core.widget.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusGuideRenteVoFragment extends BaseFragment implements
        View.OnClickListener, TextWatcher, View.OnFocusChangeListener,
        TextView.OnEditorActionListener {

    EditText startEditText;
    EditText endEditText;
    /**
     * Both stations stay null until a selection or a reversal sets them; planRouteIfReady does
     * nothing while either is null.
     */
    TranferStationEntity startStation;
    TranferStationEntity endStation;
    /**
     * 0 means the start field has focus, 1 the end field, and -1 neither. It is recomputed on
     * every focus change, so its value when an event arrives decides which field the event fills.
     */
    int focusedIndex = -1;
    private final String locationLabel = "我的位置";
    private ImageView reverseButton;
    private FrameLayout contentFrame;
    private RenteVoResultFragment lineResultFragment;
    private SearchHistoryFragment searchHistoryFragment;
    private RenteVoHomeFragment lineHomeFragment;
    private io.reactivex.disposables.a_2 disposables;

    /**
     * Prefers the detail text and falls back to the name when the detail is null or empty; a null
     * item gives "".
     */
    private String getAddressText(OftenUseLocationItem item) {
        if (item == null) {
            return "";
        }
        String detail = item.getLocationDetail();
        return TextUtils.isEmpty(detail) ? item.getLocationName() : detail;
    }

    /**
     * Both text fields share this fragment as their listener, so callbacks tell them apart by view
     * identity or by focus. initFragments runs here so that searchHistoryFragment, which those
     * callbacks use, is set once the views are wired.
     */
    private void bindViews(View rootView) {
        reverseButton = rootView.findViewById(R.id.iv_reverse);
        startEditText = rootView.findViewById(R.id.et_start);
        endEditText = rootView.findViewById(R.id.et_end);
        contentFrame = rootView.findViewById(R.id.fr_content);

        reverseButton.setOnClickListener(this);
        startEditText.setOnFocusChangeListener(this);
        endEditText.setOnFocusChangeListener(this);
        startEditText.setOnEditorActionListener(this);
        startEditText.addTextChangedListener(this);
        endEditText.setOnEditorActionListener(this);
        endEditText.addTextChangedListener(this);
        initFragments();
    }

    /**
     * The focus index is updated first so that setStart below sees the new state. For example,
     * focusing the start field gives focusedIndex 0 and setStart(true). The search also runs on
     * blur, using the text that onFocusChange has just reset.
     */
    private void onFieldFocusChanged(EditText editText, boolean focused) {
        updateFocusedIndex();
        if (focused) {
            editText.setHintTextColor(getResources().getColor(com.fenvolin.busride.busline.trafficplan.R.color.c_light));
            showFragment("SearchHistoryFragment");
        } else {
            editText.setHintTextColor(getResources().getColor(com.fenvolin.busride.busline.trafficplan.R.color.c_dark));
        }
        searchHistoryFragment.searchPoi(editText.getText().toString().trim());
        searchHistoryFragment.setStart(focusedIndex == 0);
    }

    /**
     * Each known tag shows one child and hides the other two; an unknown tag commits an empty
     * transaction. commitAllowingStateLoss avoids an exception after the state has been saved, but
     * the change can then be lost on restore.
     */
    private void showFragment(String tag) {
        FragmentManager  manager = getChildFragmentManager();
        FragmentTransaction  transaction = manager.beginTransaction();
        switch (tag) {
            case "RenteVoHomeFragment":
                transaction.show(lineHomeFragment).hide(searchHistoryFragment).hide(lineResultFragment);
                break;
            case "SearchHistoryFragment":
                transaction.show(searchHistoryFragment).hide(lineHomeFragment).hide(lineResultFragment);
                break;
            case "RenteVoResultFragment":
                transaction.show(lineResultFragment).hide(searchHistoryFragment).hide(lineHomeFragment);
                break;
            default:
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each field that had focus fires onFocusChange, which resets its text to its station's name.
     */
    final void clearEditFocus() {
        startEditText.clearFocus();
        endEditText.clearFocus();
    }

    public static BusGuideRenteVoFragment newInstance() {
        return new BusGuideRenteVoFragment();
    }

    private void loadCurrentLocation() {
        //定位自己的位置
        new LocationHelper(new InitialLocationCallback(this)).startLocation();
    }

    /**
     * Reuses child fragments found by tag, because the FragmentManager restores them after
     * recreation, and creates only the missing ones. Only children that are not yet added get
     * added, so no duplicates stack in fr_content. For example, after a rotation all three are
     * found and already added, so the transaction only shows home and hides the other two.
     */
    private void initFragments() {
        FragmentManager  manager = getChildFragmentManager();
        Fragment lineHomeFragment = manager.findFragmentByTag("RenteVoHomeFragment");
        Fragment searchHistoryFragment = manager.findFragmentByTag("SearchHistoryFragment");
        Fragment lineResultFragment = manager.findFragmentByTag("RenteVoResultFragment");

        if (lineHomeFragment == null) {
            lineHomeFragment = RenteVoHomeFragment.newInstance();
        }

        if (searchHistoryFragment == null) {
            searchHistoryFragment = SearchHistoryFragment.newInstance(false);
        }

        if (lineResultFragment == null) {
            lineResultFragment = RenteVoResultFragment.newInstance();
        }
        this.lineHomeFragment = (RenteVoHomeFragment) lineHomeFragment;
        this.searchHistoryFragment = (SearchHistoryFragment)searchHistoryFragment;
        this.lineResultFragment = (RenteVoResultFragment) lineResultFragment;
        FragmentTransaction transaction = manager.beginTransaction();

        if (!this.lineHomeFragment.isAdded()) {
            transaction.add(R.id.fr_content,this.lineHomeFragment,"RenteVoHomeFragment");
        }

        if (!this.searchHistoryFragment.isAdded()) {
            transaction.add(R.id.fr_content,this.searchHistoryFragment,"SearchHistoryFragment");
        }

        if (!this.lineResultFragment.isAdded()) {
            transaction.add(R.id.fr_content,this.lineResultFragment,"RenteVoResultFragment");
        }

        transaction.show(this.lineHomeFragment).hide(this.searchHistoryFragment).hide(this.lineResultFragment).commitAllowingStateLoss();
    }

    /**
     * Returns silently until both stations exist. Stations are compared by address name only, so
     * two different points with the same name are rejected with a toast. When the check passes,
     * the result child is shown and given both stations.
     */
    final void planRouteIfReady() {
        if (startStation == null || endStation == null) {
            return;
        }
        if (TextUtils.equals(startStation.getAddressName(), endStation.getAddressName())) {
            ToastUtil.show("起点与终点不能相同");
            return;
        }
        showFragment("RenteVoResultFragment");
        lineResultFragment.setStations(startStation, endStation);

    }

    private void updateFocusedIndex() {
        // Only one view can hold focus, so at most one branch applies; -1 when neither field has
        // focus.
        focusedIndex = startEditText.hasFocus() ? 0 : endEditText.hasFocus() ? 1 : -1;
    }

    /**
     * Fires for both fields and also for programmatic setText calls. While the search child is
     * hidden it returns at once, so text set by events or by a reversal on the home or result view
     * starts no search.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (searchHistoryFragment.isHidden()) {
            return;
        }
        searchHistoryFragment.searchPoi(editable.toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }



    /**
     * Runs on the main thread, so views can be changed directly. In each selection branch the
     * station is replaced before clearFocus, because clearFocus triggers onFocusChange, which
     * rewrites the field from the station.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusNotifyEvent(EventBusNotifyEvent eventBusNotifyEvent) {
        String action = eventBusNotifyEvent.getAction();
        if (action.equals("SELECT_POSITION")) {
            PoiItem item = (PoiItem) eventBusNotifyEvent.getObj();
            // If neither field has focus (index -1), the selection is ignored, but planning below
            // still runs.
            if (focusedIndex == 0) {
                startEditText.setText(item.getTitle());
                startStation = new TranferStationEntity(2);
                startStation.setAddressName(item.getTitle());
                startStation.setLatLng(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));

                startEditText.clearFocus();
            } else if (focusedIndex == 1) {
                endEditText.setText(item.getTitle());
                endStation = new TranferStationEntity(2);
                endStation.setAddressName(item.getTitle());
                endStation.setLatLng(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
                endEditText.clearFocus();
            }
        } else if (action.equals("SELECT_ADDRESS_POSITION_TO_LINE_PLAN")) {
            OftenUseLocationItem item = (OftenUseLocationItem) eventBusNotifyEvent.getObj();
            if (focusedIndex == 0) {
                startEditText.setText(item.getLocationName());
                startStation = new TranferStationEntity(2);
                startStation.setAddressName(getAddressText(item));
                startStation.setLatLng(new LatLng(Double.parseDouble(item.getLatitudeInfo()), Double.parseDouble(item.getLongitudeInfo())));
                startEditText.clearFocus();
            } else {
                endEditText.setText(item.getLocationName());
                endStation = new TranferStationEntity(2);
                endStation.setAddressName(getAddressText(item));
                endStation.setLatLng(new LatLng(Double.parseDouble(item.getLatitudeInfo()), Double.parseDouble(item.getLongitudeInfo())));
                endEditText.clearFocus();
            }
        } else if (TextUtils.equals(action, "SELECT_HISTORY_PLAN")) {
            Transfer transfer = (Transfer) eventBusNotifyEvent.getObj();
            startStation = new TranferStationEntity(1);
            startStation.setLatLng(new LatLng(transfer.getStartLat(), transfer.getStartLng()));
            startStation.setAddressName(transfer.getStartPosition());
            endStation = new TranferStationEntity(2);
            endStation.setLatLng(new LatLng(transfer.getEndLat(), transfer.getEndLng()));
            endStation.setAddressName(transfer.getEndPosition());
            startEditText.setText(transfer.getStartPosition());
            endEditText.setText(transfer.getEndPosition());
            clearEditFocus();
        }else if (TextUtils.equals(action, "SELECT_OFTEN_USE_ADDRESS")){
            // Always sets only the end point. A PoiItem is built from the parsed coordinates and
            // the name, then its point and title are copied into endStation.
            OftenUseLocationItem item = (OftenUseLocationItem) eventBusNotifyEvent.getObj();

            PoiItem item1 = new PoiItem("",new LatLonPoint(Double.parseDouble(item.getLatitudeInfo()), Double.parseDouble(item.getLongitudeInfo())),item.getLocationName(),item.getLocationDetail());
            endStation = new TranferStationEntity(2);
            endStation.setLatLng(new LatLng(item1.getLatLonPoint().getLatitude(), item1.getLatLonPoint().getLongitude()));
            endStation.setAddressName(item1.getTitle());
            endEditText.setText(item1.getTitle());
            endEditText.clearFocus();
        }else if (TextUtils.equals(action, "SELECT_CURRENT_POSITION")) {
            showLoadingDialog();
            new LocationHelper(new CurrentPositionCallback(this)).startLocation();
            return;
        } else {
            // Any other action changes nothing and plans nothing.
            return;
        }



        // Reached only by the four selection branches above.
        planRouteIfReady();
    }

    @Override
    public boolean onBackPressed() {
        // Back first leaves the search child for home and drops focus; returning true consumes the
        // key.
        if (!searchHistoryFragment.isHidden()) {
            showFragment("RenteVoHomeFragment");
            clearEditFocus();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Swaps both the texts and the stations, then moves focus to the other field. For example,
        // with focusedIndex 0 the end field requests focus, the start field loses focus and is
        // reset from the already swapped startStation. The result child is refreshed only while it
        // is visible.
        if (view.getId() == R.id.iv_reverse) {
            String content = startEditText.getText().toString().trim();
            startEditText.setText(endEditText.getText().toString().trim());
            endEditText.setText(content);
            TranferStationEntity switchEntity = startStation;
            startStation = endStation;
            endStation = switchEntity;
            if (focusedIndex == 0) {
                endEditText.requestFocus();
            } else if (focusedIndex == 1) {
                startEditText.requestFocus();
            }
            if (!lineResultFragment.isHidden()) {
                lineResultFragment.setStations(startStation, endStation);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers before the views are bound so that events that come in while they are set up
        // are not missed; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        disposables = new io.reactivex.disposables.a_2();
        View view = getViews(inflater, R.layout.fragment_bus_guide_line_plan, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // disposables is dropped after use, so onCreateView makes a new one for the next view.
        if (disposables != null) {
            disposables.c();
            disposables = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Searches the text of the start field when it has focus, otherwise the end field's text,
        // and consumes the action; other IME actions return false so default handling runs.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String star = startEditText.getText().toString().trim();
            String end = endEditText.getText().toString().trim();
            String poiSearched = startEditText.hasFocus() ? star : end;
            searchHistoryFragment.searchPoi(poiSearched);
            return true;
        }

        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText) view;

        // On blur the field shows its station's name again; for example, "abc" typed into start
        // with no station chosen becomes "".
        if (editText == startEditText && !hasFocus) {
            editText.setText(startStation == null ? "" : startStation.getAddressName());
        }
        if (editText == endEditText && !hasFocus) {
            editText.setText(endStation == null ? "" : endStation.getAddressName());
        }

        Editable text = editText.getText();
        // Selecting all on focus lets the first keystroke replace the shown name.
        if (hasFocus && text != null) {
            editText.selectAll();
        }
        onFieldFocusChanged(editText, hasFocus);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location lookup starts only after the view exists, since its callback gets this
        // fragment.
        loadCurrentLocation();
    }
}

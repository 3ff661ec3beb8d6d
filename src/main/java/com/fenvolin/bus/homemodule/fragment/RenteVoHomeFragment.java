/*
 * Runs the route-planning home page: shortcuts to the saved home and company addresses, plus a
 * list of past route searches that can be cleared or expanded. onCreateView registers for EventBus
 * and binds the views. onViewCreated then creates the disposables container and calls
 * loadTransfers, which starts the history load and fetches the often-used addresses. Address
 * changes posted by other screens arrive in handleEventBusNotifyEvent, which updates homeAddress
 * and companyAddress and redraws both labels through refreshAddressViews. Tapping a set address
 * posts it as SELECT_OFTEN_USE_ADDRESS; tapping an unset one leads to login or the address
 * settings screen.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.busride.busline.trafficplan.activity.OftenUseAddressActivity;
import com.fenvolin.busride.busline.trafficplan.adapter.PlanHistoryAdapter;
import com.fenvolin.busride.busline.trafficplan.api.LocationApi;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.model.Transfer;
import com.zt.publicmodule.core.util.LoginNavigator;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.BaseFragment;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenteVoHomeFragment extends BaseFragment implements View.OnClickListener {

    private ImageView banner;
    private TextView homeAddressText;
    private TextView companyAddressText;
    private RelativeLayout homeWrapper;
    private RelativeLayout companyWrapper;
    private ImageView cleanButton;
    private TextView showMoreText;
    private ImageView moreIcon;
    private TextView addressMoreText;
    private RecyclerView recyclerView;
    PlanHistoryAdapter historyAdapter;
    List<Transfer> transfers;
    /**
     * Created in onViewCreated and set to null in onDestroyView. loadTransfers adds to it, so it
     * can only run while the view exists.
     */
    private io.reactivex.disposables.a_2 disposables;
    /**
     * Null means no home address is set: the label shows the setting prompt, and a tap opens
     * settings instead of posting the address.
     */
    OftenUseLocationItem homeAddress;
    OftenUseLocationItem companyAddress;
    ConstraintLayout historyLayout;
    LinearLayout emptyLayout;
    private TextView descText;


    private void initViews(View view) {
        banner = view.findViewById(R.id.banner);
        banner.setVisibility(View.GONE);
        addressMoreText = view.findViewById(R.id.address_more);
        cleanButton = view.findViewById(R.id.iv_clean);
        homeAddressText = view.findViewById(R.id.tv_home_address);
        companyAddressText = view.findViewById(R.id.tv_company_address);
        companyWrapper = view.findViewById(R.id.company_wrapper);
        homeWrapper = view.findViewById(R.id.home_wrapper);
        showMoreText = view.findViewById(R.id.show_more);
        moreIcon = view.findViewById(R.id.iv_more);
        historyLayout = view.findViewById(R.id.cl_history);
        emptyLayout = view.findViewById(R.id.ll_empty);
        descText = view.findViewById(R.id.tv_desc);
        descText.setText("没有历史搜索记录");
        // The empty message starts hidden and is shown only after the history is cleared through
        // iv_clean.
        emptyLayout.setVisibility(View.GONE);
        showMoreText.setText("只显示前三条");
        recyclerView = view.findViewById(R.id.line_plan_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new PlanHistoryAdapter(transfers);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setListener(new PlanHistoryItemListener(this));


        cleanButton.setOnClickListener(this);
        homeWrapper.setOnClickListener(this);
        companyWrapper.setOnClickListener(this);
        showMoreText.setOnClickListener(this);
        addressMoreText.setOnClickListener(this);
    }

    /**
     * Each call makes a new single-thread executor that runs ClearHistoryTask off the main thread.
     * shutdown lets the queued task finish and then ends the thread. The caller updates the list
     * at once, without waiting for the task.
     */
    private void clearHistory() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ClearHistoryTask(this));
        executor.shutdown();
    }

    public static RenteVoHomeFragment newInstance() {
        final RenteVoHomeFragment fragmentHome = new RenteVoHomeFragment();
        return fragmentHome;
    }

    private void loadOftenUseAddresses() {
        LocationApi.getInstance().fetchOftenUseAddresses(new OftenUseCallback(this, getActivity()));
    }

    private void openAddressSetting() {
        // Setting addresses needs a signed-in user, so a guest is sent to login and the settings
        // screen is not opened.
        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.openLogin(getActivity());
            return;
        }
        Intent intent = new Intent(getContext(), OftenUseAddressActivity.class);
        startActivity(intent);
    }


    private void loadTransfers() {
        // Builds the history load from TransfersCallable and hands its results to
        // TransfersConsumer. The consumer is then added to disposables, which onDestroyView
        // handles. disposables must be non-null, which holds only between onViewCreated and
        // onDestroyView. The address fetch starts right after, without waiting for the history.
        d.a.b_2 observable = d.a.b_2.a(new TransfersCallable(this)).b(d.a.f.b_2.a()).a(d.a.a.b.b_2.a());
        TransfersConsumer consumer = new TransfersConsumer(this);
        observable.c(consumer);
        d.a.d.a_2<List<Transfer>> disposable = (d.a.d.a_2) consumer;
        disposables.b(disposable);
        loadOftenUseAddresses();
    }

    private void selectCompanyAddress() {
        if (companyAddress == null) {
            openAddressSetting();
        } else {
            EventBus.getDefault().post(new EventBusNotifyEvent("SELECT_OFTEN_USE_ADDRESS", companyAddress));
        }
    }

    private void selectHomeAddress() {
        if (homeAddress == null) {
            openAddressSetting();
        } else {
            EventBus.getDefault().post(new EventBusNotifyEvent("SELECT_OFTEN_USE_ADDRESS", homeAddress));
        }
    }

    final void refreshAddressViews() {
        // Each label shows the saved location name in the dark color, or the setting prompt in the
        // subtitle color when the address is null. The null checks cover calls made before
        // initViews has bound the labels.
        if (homeAddressText != null) {
            homeAddressText.setText(homeAddress == null ? getString(com.fenvolin.busride.busline.trafficplan.R.string.s_setting_home_address) : homeAddress.getLocationName());
            homeAddressText.setTextColor(homeAddress == null ? getResources().getColor(com.fenvolin.busride.busline.trafficplan.R.color.c_sub_title) : getResources().getColor(com.fenvolin.busride.busline.trafficplan.R.color.c_dark));
        }
        if (companyAddressText != null) {
            companyAddressText.setText(companyAddress == null ? getString(com.fenvolin.busride.busline.trafficplan.R.string.s_setting_company_address) : companyAddress.getLocationName());
            companyAddressText.setTextColor(companyAddress == null ? getResources().getColor(com.fenvolin.busride.busline.trafficplan.R.color.c_sub_title) : getResources().getColor(com.fenvolin.busride.busline.trafficplan.R.color.c_dark));
        }
    }

    /**
     * Location type 1 fills the home slot and 2 the company slot; an item of any other type
     * changes neither but still triggers a redraw. Added and edited items replace their slot,
     * deleted ones clear it, and logout clears both. login only starts a new fetch and returns, as
     * unknown actions do, so the labels are not redrawn for either.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusNotifyEvent(EventBusNotifyEvent event) {
        String action = event.getAction();
        if (TextUtils.equals(action, "OFTEN_USE_ADDRESS_ADDED")
                || action.equals("OFTEN_USE_ADDRESS_EDIT")) {
            OftenUseLocationItem addressUsedOften = (OftenUseLocationItem) event.getObj();
            if(addressUsedOften.getLocationType() == 1) {
                homeAddress = addressUsedOften;
            }
            if(addressUsedOften.getLocationType() == 2) {
                companyAddress = addressUsedOften;
            }
        } else if (TextUtils.equals(action, "OFTEN_USE_ADDRESS_DELETE")) {
            OftenUseLocationItem oftenUseDeleteAddress = (OftenUseLocationItem) event.getObj();
            if(oftenUseDeleteAddress.getLocationType() == 1) {
                homeAddress = null;
            }
            if(oftenUseDeleteAddress.getLocationType() == 2) {
                companyAddress = null;
            }
        } else if (TextUtils.equals(action, "logout")) {
            homeAddress = null;
            companyAddress = null;
        } else if (TextUtils.equals(action, "login")) {
            loadOftenUseAddresses();
            return;
        } else {
            return;
        }
        refreshAddressViews();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
            if (id == R.id.home_wrapper) {
                selectHomeAddress();
            } else if (id == R.id.company_wrapper) {
                selectCompanyAddress();
            } else if (id == R.id.address_more) {
                openAddressSetting();
            } else if (id == R.id.iv_clean) {
                // Clears the stored history in the background and the shown list at once, then
                // swaps the history block for the empty message.
                clearHistory();
                historyAdapter.clearItems();
                historyLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else if (id == R.id.show_more) {
                // The label names the next action: when expanded it offers to show only the first
                // three, and when folded it offers the full history. The icon follows the same
                // state.
                historyAdapter.toggleExpanded();
                showMoreText.setText(historyAdapter.expanded ? "只显示前三条" : "显示全部历史记录");
                moreIcon.setImageResource(historyAdapter.expanded ? R.drawable.icon_fold : R.drawable.icon_expand);
            }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // There is no isRegistered check, so this relies on onDestroyView unregistering before the
        // next onCreateView.
        EventBus.getDefault().register(this);
        View rootView = getViews(inflater, R.layout.fragment_line_plan_home, parent, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (disposables != null) {
            // Runs once on teardown and then the field is nulled, so a loadTransfers call before
            // the next onViewCreated would find no container.
            disposables.c();
            disposables = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        disposables = new io.reactivex.disposables.a_2();
        loadTransfers();
    }
}

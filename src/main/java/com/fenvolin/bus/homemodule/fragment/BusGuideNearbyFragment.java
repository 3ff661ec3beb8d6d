/*
 * Builds a bus-guide screen with a search bar, a weather line and a three-page ViewPager that the
 * nearby, collect and history tab labels switch between. onCreateView registers the fragment on
 * the default EventBus and inflates the layout. initViews then binds the views, installs the pager
 * adapter and fills the weather line from AdCache. onDestroyView unregisters, so each registration
 * lasts one view lifetime. Clicks on the search bar and the tabs all go through onClick, which
 * either opens a query screen or moves the pager.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.adapter.BusGuideNearbyPagerAdaper;
import com.fenvolin.bus.homemodule.ui.BusQueryActivity;
import com.fenvolin.bus.homemodule.ui.NearbyStationMapActivity;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.widget.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusGuideNearbyFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout searchLayout;
    private TextView weatherText;
    private ViewPager viewPager;
    private TextView nearbyTab;
    private TextView collectTab;
    private TextView historyTab;
    private BusGuideNearbyPagerAdaper pagerAdapter;
    /**
     * Page shown first. It is read once in initViews, so it only takes effect if set before the
     * view is created; it defaults to 0, the nearby page.
     */
    int initialItem;

    public static BusGuideNearbyFragment newInstance() {
        final BusGuideNearbyFragment fragment = new BusGuideNearbyFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The isRegistered check keeps a recreated view from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = getViews(inflater, R.layout.fragment_bus_guide_nearby, container, false);
        initViews(view);
        return view;
    }

    /**
     * Ignores every event, but EventBus refuses to register an object that has no subscriber
     * method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusNotifyEvent event) {

    }

    private void initViews(View root) {
        searchLayout = root.findViewById(R.id.ll_search);
        weatherText = root.findViewById(R.id.tv_weather);
        viewPager = root.findViewById(R.id.view_pager);
        nearbyTab = root.findViewById(R.id.tv_tab_nearby);
        collectTab = root.findViewById(R.id.tv_tab_collect);
        historyTab = root.findViewById(R.id.tv_tab_history);
        searchLayout.setOnClickListener(this);
        nearbyTab.setOnClickListener(this);
        collectTab.setOnClickListener(this);
        historyTab.setOnClickListener(this);

        // Uses the child fragment manager so the pages belong to this fragment.
        pagerAdapter = new BusGuideNearbyPagerAdaper(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(initialItem);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // Weather shows only when both the city info and its weather are cached; otherwise the
        // line is GONE and takes no space. The weather fills the first placeholder of weather_text
        // and the temperature the second.
        if (AdCache.getCityInfo() != null && AdCache.getCityInfo().getWeather() != null) {
            weatherText.setVisibility(View.VISIBLE);
            weatherText.setText(Constant.AppContextHolder.getAppContext().getString(R.string.weather_text, AdCache.getCityInfo().getWeather().getWeather(), AdCache.getCityInfo().getWeather().getTemperature()));
        } else {
            weatherText.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a page index to its tab label: 0 nearby, 1 collect, 2 history. Any other index gets a
     * new, unattached TextView, so callers never receive null.
     */
    private TextView getTabView(int index) {
        switch (index) {
            case 0:
                return nearbyTab;
            case 1:
                return collectTab;
            case 2:
                return historyTab;
            default:
                return new TextView(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_search) {
            BusQueryActivity.launch(getActivity(), 3);
            // Must follow the launch so the slide transition applies to the activity just started.
            getActivity().overridePendingTransition(R.anim.slide_alpha_in, R.anim.slide_alpha_out);
        } else if (id == R.id.iv_map) {
            Intent intent = new Intent(getContext(), NearbyStationMapActivity.class);
            intent.putExtra("latitude", Constant.AppConstants.currentLatitude);
            intent.putExtra("longitude", Constant.AppConstants.currentLongitude);
            startActivity(intent);
        } else if (id == R.id.tv_tab_nearby) {
            // Tab indices match getTabView: nearby 0, collect 1, history 2.
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tv_tab_collect) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.tv_tab_history) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

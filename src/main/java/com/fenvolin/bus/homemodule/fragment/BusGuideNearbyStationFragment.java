/*
 * Shows a header with the current weather, a search entry, a map button and three tabs that switch
 * between nearby-station, collected and history child fragments in one container. Each child
 * fragment is tagged with its class name; switchTab adds it on first use or shows it if hidden,
 * and updateTabSelection then marks the chosen tab and hides the other fragments, so fragments are
 * kept rather than recreated. initViews must fill fragmentClassNames and the tab arrays before
 * calling switchTab(0), since both methods index them by tab position. setNearbyStops stores the
 * list and shows the map button only when it has entries.
 */
package com.fenvolin.bus.homemodule.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.ui.BusQueryActivity;
import com.fenvolin.bus.homemodule.ui.NearbyStopActivity;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.util.GlobalDataStore;
import com.zt.publicmodule.core.model.NearbyStop;
import com.zt.publicmodule.core.widget.BaseFragment;

import java.util.List;

public class BusGuideNearbyStationFragment extends BaseFragment {

    private LinearLayout nearbyTab;
    private TextView nearbyTabText;
    private LinearLayout collectTab;
    private TextView collectTabText;
    private LinearLayout historyTab;
    private TextView historyTabText;

    private TextView[] tabTexts;

    private LinearLayout[] tabLayouts;
    private ImageView mapButton;
    private List<NearbyStop> nearbyStops;
    /**
     * Child fragment tags, one per tab, in the same order as the tab index constants and
     * createTabFragment.
     */
    private String[] fragmentClassNames;

    /**
     * Declared final with constant values so they can serve as case labels in createTabFragment.
     */
    private final int tabNearbyIndex = 0;
    private final int tabCollectIndex = 1;
    private final int tabHistoryIndex = 2;

    /**
     * Request code handed to BusQueryActivity.start when the search bar is tapped.
     */
    private final int searchRequestCode = 3;


    private void initFragmentNames() {
        if (fragmentClassNames == null) {
            fragmentClassNames = new String[]{NearbyStationFragment.class.getName(),
                    CollectFragment.class.getName(), HistoryFragment.class.getName()};
        }
    }

    private void switchTab(int tabIndex) {
        // Valid indices are 0 to 2; a larger one throws here before createTabFragment could return
        // null.
        String tag = fragmentClassNames[tabIndex];
        Fragment targetFragment = getChildFragmentManager().findFragmentByTag(tag);
        // The fragment is added under its class-name tag so later calls find it instead of
        // creating a second copy.
        if (targetFragment == null) {
            targetFragment = createTabFragment(tabIndex);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_nearby_container, targetFragment, tag);
            ft.commit();
        } else if (targetFragment.isHidden()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction().show(targetFragment);
            ft.commit();
        }
        //targetFragment无论是否已经存在，都是要显示出来的Fragment
        updateTabSelection(tabIndex);
    }

    private void initViews(View rootView) {
        // The weather line is filled only when both home info and its weather are present;
        // otherwise the layout's own text stays.
        if (GlobalDataStore.getHomeInfo() != null && GlobalDataStore.getHomeInfo().getWeather() != null) {
            ((TextView) rootView.findViewById(R.id.tv_weather))
                    .setText(AppContextHolder.get().getString(R.string.weather_text,
                            GlobalDataStore.getHomeInfo().getWeather().getWeather(),
                            GlobalDataStore.getHomeInfo().getWeather().getTemperature()));
        }

        nearbyTab = (LinearLayout) rootView.findViewById(R.id.ll_nearby_tab);
        nearbyTabText = (TextView) rootView.findViewById(R.id.tv_nearby_tab);
        collectTab = (LinearLayout) rootView.findViewById(R.id.ll_collect_tab);
        collectTabText = (TextView) rootView.findViewById(R.id.tv_collect_tab);
        historyTab = (LinearLayout) rootView.findViewById(R.id.ll_history_tab);
        historyTabText = (TextView) rootView.findViewById(R.id.tv_history_tab);
        nearbyTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switchTab(tabNearbyIndex);
            }
        });
        collectTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switchTab(tabCollectIndex);
            }
        });

        historyTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switchTab(tabHistoryIndex);
            }
        });
        rootView.findViewById(R.id.ll_serach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusQueryActivity.start(getActivity(), searchRequestCode);
                // Replaces the default activity transition with the slide-and-fade animations.
                getActivity().overridePendingTransition(R.anim.slide_alpha_in, R.anim.slide_alpha_out);
            }
        });
        mapButton = (ImageView) rootView.findViewById(R.id.iv_nearby_map);
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), NearbyStopActivity.class));
            }
        });
        // Names and tab arrays must exist before switchTab(0) selects the nearby tab.
        initFragmentNames();
        initTabViews();
        switchTab(0);
    }

    private Fragment createTabFragment(int tabIndex) {
        switch (tabIndex) {
            case tabNearbyIndex:
                return new NearbyStationFragment();
            case tabCollectIndex:
                return new CollectFragment();
            case tabHistoryIndex:
                return new HistoryFragment();
            default:
                return null;
        }
    }

    private void initTabViews() {
        if (tabTexts == null) {
            tabTexts = new TextView[]{nearbyTabText, collectTabText, historyTabText};
        }
        if (tabLayouts == null) {
            tabLayouts = new LinearLayout[]{nearbyTab, collectTab, historyTab};
        }
    }

    private void updateTabSelection(int selectedViewIndex) {
        String targetTag = fragmentClassNames[selectedViewIndex];
        // The loop covers exactly the three tabs held in tabTexts, tabLayouts and
        // fragmentClassNames.
        for (int i = 0; i < 3; i++) {
            TextView textView = tabTexts[i];
            LinearLayout linearLayout = tabLayouts[i];
            // Selection changes only when it differs, so a repeated tap on the current tab leaves
            // the views as they are.
            if (i == selectedViewIndex && !textView.isSelected()) {
                textView.setSelected(true);
                linearLayout.setSelected(true);
            } else if (i != selectedViewIndex && textView.isSelected()) {
                textView.setSelected(false);
                linearLayout.setSelected(false);
            }
            String currentTag = fragmentClassNames[i];
            // Every fragment other than the target is hidden, each in its own committed
            // transaction.
            if (!TextUtils.equals(currentTag, targetTag)) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag(currentTag);
                // Already hidden fragments are skipped, so no hide transaction is made for
                // them.
                if (fragment != null && !fragment.isHidden()) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction().hide(fragment);
                    ft.commit();
                }
            }
        }
    }

    public void setNearbyStops(List<NearbyStop> nearbyStops) {
        // A null or empty list is stored as null and hides the map button; mapButton is assigned
        // in initViews, so this needs onCreateView to have run.
        if (nearbyStops == null || nearbyStops.size() <= 0) {
            nearbyStops = null;
            mapButton.setVisibility(View.GONE);
        } else {
            mapButton.setVisibility(View.VISIBLE);
        }
        this.nearbyStops = nearbyStops;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getViews from BaseFragment builds the root view; initViews then wires it and shows the
        // first tab.
        View view = getViews(inflater, R.layout.fragment_nearby_station, container, false);
        initViews(view);
        return view;
    }
}

/*
 * Hosts two fragments, NewRenteVoFragment and BusGuideNearbyStationFragment, in one container and
 * switches between them with two tab rows. Each tab index (0 and 1) maps to a fragment class name
 * that also serves as that fragment's tag. This lets switchTab find an existing instance through
 * the fragment manager before it creates one. A switch adds or shows the chosen fragment, then
 * updateTabState selects its label, shows only its indicator and hides the other visible fragment,
 * each change in its own committed transaction. initViews must fill the name and view arrays
 * before the first switchTab call.
 */
package com.fenvolin.bus.homemodule.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.fragment.BusGuideNearbyStationFragment;
import com.fenvolin.bus.homemodule.fragment.NewRenteVoFragment;
import com.zt.publicmodule.core.ui.BaseActivity;

/**
 * ClassName:   BusGuideActivity
 * Description: 公交指南首页
 */
public class BusGuideActivity extends BaseActivity {
    private TextView renteVoText;
    private View renteVoIndicator;
    private TextView nearBusText;
    private View nearBusIndicator;

    /**
     * Tab indices double as positions in fragmentClassNames, tabTexts and tabIndicators, and
     * tabCount sizes those arrays, so a new tab needs a new index, a larger count and an entry in
     * every array.
     */
    private final int tabNearBus = 1;
    private final int tabRenteVo = 0;
    private final int tabCount = 2;
    private String[] fragmentClassNames;
    private TextView[] tabTexts;
    private View[] tabIndicators;

    /**
     * Wires both tab rows and the back button, then opens tab 0 as the default screen.
     */
    private void initViews() {
        // These lookups must come before initTabViews, which copies the references into the
        // arrays; reversed, the arrays would hold nulls that updateTabState dereferences.
        renteVoText = (TextView) findViewById(R.id.tv_line_plan);
        renteVoIndicator = findViewById(R.id.view_line_plan);
        nearBusText = (TextView) findViewById(R.id.tv_near_bus);
        nearBusIndicator = findViewById(R.id.view_near_bus);
        /**初始化 Fragment Class name**/
        initFragmentNames();
        /**初始化 TextView 和 Indicator**/
        initTabViews();

        findViewById(R.id.ll_line_plan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusGuideActivity.this.switchTab(tabRenteVo);
            }
        });

        findViewById(R.id.ll_near_bus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusGuideActivity.this.switchTab(tabNearBus);
            }
        });

        findViewById(R.id.iv_bus_guide_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusGuideActivity.this.finish();
            }
        });
        // The first switch finds no fragment tagged with NewRenteVoFragment's class name, so it
        // creates and adds one.
        switchTab(tabRenteVo);
    }

    private void initFragmentNames() {
        if (fragmentClassNames == null) {
            fragmentClassNames = new String[tabCount];
            fragmentClassNames[tabRenteVo] = NewRenteVoFragment.class.getName();
            fragmentClassNames[tabNearBus] = BusGuideNearbyStationFragment.class.getName();
        }
    }

    /**
     * switch the tab which has the given tag
     *
     * @param tabTag the given key point
     */
    private void switchTab(int tabTag) {
        // tabTag must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException on this
        // two-slot array.
        String tag = fragmentClassNames[tabTag];
        Fragment mTempFragment = getSupportFragmentManager().findFragmentByTag(tag);
        // Not added yet: create it and add it under its class-name tag, so later switches find
        // this instance instead of adding a second one.
        if (mTempFragment == null) {
            mTempFragment = createFragment(tabTag);
            FragmentTransaction mTransaction = getSupportFragmentManager()
                    .beginTransaction().add(R.id.fl_home_container, mTempFragment,
                            tag);
            mTransaction.commit();
        } else if (mTempFragment.isHidden()) {
            FragmentTransaction mTransaction = getSupportFragmentManager()
                    .beginTransaction().show(mTempFragment);
            mTransaction.commit();
        }
        // Runs after the add or show, so hiding the other tab's fragment happens in a separate
        // transaction.
        updateTabState(tabTag);
    }

    /**
     * 创建 fragment 根据 key point
     *
     * @param tabTag the given key point
     * @return new instance of fragment
     */
    private Fragment createFragment(int tabTag) {
        // The case labels compile because both tab fields are constant finals; any index other
        // than 0 or 1 yields null.
        switch (tabTag) {
            case tabRenteVo:
                return new NewRenteVoFragment();
            case tabNearBus:
                return new BusGuideNearbyStationFragment();
            default:
                return null;
        }
    }

    /**
     * 初始化每个 BottomBar 按钮对应的 TextView 和 Indicator
     */
    private void initTabViews() {
        if (tabTexts == null) {
            tabTexts = new TextView[tabCount];
            tabTexts[tabRenteVo] = renteVoText;
            tabTexts[tabNearBus] = nearBusText;
        }
        if (tabIndicators == null) {
            tabIndicators = new View[tabCount];
            tabIndicators[tabRenteVo] = renteVoIndicator;
            tabIndicators[tabNearBus] = nearBusIndicator;
        }
    }

    /**
     * Brings every tab in line with currentTag. Example: currentTag 1 selects tabTexts[1], makes
     * tabIndicators[1] VISIBLE and tabIndicators[0] INVISIBLE, and hides the NewRenteVoFragment if
     * it is visible.
     */
    private void updateTabState(int currentTag) {
        String currentTabFragment = fragmentClassNames[currentTag];

        for (int i = 0; i < tabCount; i++) {
            // update bottom bar state
            TextView textView = tabTexts[i];

            // setSelected is called only when the label's state actually has to change.
            if (i == currentTag && !textView.isSelected()) {
                textView.setSelected(true);
            } else if (i != currentTag && textView.isSelected()) {
                textView.setSelected(false);
            }
            // update the indicator visibility
            View mIndicator = tabIndicators[i];

            if (i == currentTag) {
                mIndicator.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the indicator's space, so the tab row does not shift when the
                // selection moves.
                mIndicator.setVisibility(View.INVISIBLE);
            }

            // hide the fragments which not displayed
            String tag = fragmentClassNames[i];
            if (!TextUtils.equals(tag, currentTabFragment)) {
                Fragment curFragment = getSupportFragmentManager().findFragmentByTag(tag);
                // A tab never opened has no fragment (null), and a hidden one needs no
                // transaction.
                if (curFragment != null && curFragment.isVisible()) {
                    FragmentTransaction mTransaction = getSupportFragmentManager()
                            .beginTransaction().hide(curFragment);
                    mTransaction.commit();
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_bus_guide, false, false);
        setTitle(R.string.bug_guide);
        // Runs after setContentLayout so that the lookups in initViews can resolve views from
        // activity_bus_guide.
        initViews();
    }
}

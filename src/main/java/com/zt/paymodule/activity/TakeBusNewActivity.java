/*
 * Shows the user's bus cards as pages: one fragment per card type goes into a ViewPager, ordered
 * as the cards appear in the cached config, with dot indicators when there is more than one page.
 * The screen forces full brightness, blocks screenshots and consumes the back key. It also listens
 * on EventBus for requests to jump to a card. A Timer runs a task every minute: onPause cancels
 * the task, onResume schedules a fresh one that runs at once, and onDestroy stops everything and
 * restores brightness.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.GsonBuilder;
import com.zt.paymodule.R;
import com.zt.paymodule.fragment.AliInsideTakeBusNewFragment;
import com.zt.paymodule.fragment.BaseTakeBusNewFragment;
import com.zt.paymodule.fragment.BelriFenFragment;
import com.zt.paymodule.fragment.SelfGenCardTakeBusNewFragment;
import com.zt.paymodule.presenter.AliCardData;
import com.zt.paymodule.presenter.SelfCardData;
import com.zt.publicmodule.core.model.ClientEvent;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.net.bean.XiaomaBaseAd;
import com.zt.publicmodule.core.net.bean.XiaomaConfigResponse;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.DensityUtil;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakeBusNewActivity extends BaseActivity {

    /**
     * Pages implement this contract; getCardNo2 returns the card type string that is matched
     * against the launching cardType and against tab-selection events.
     */
    public interface TakeBusTab {
        String getCardNo2();

        void refreshData();
    }

    List<TakeBusTab> mFragments = new ArrayList<>();
    ViewPager viewPager;
    RadioGroup indicatorGroup;
    private FragmentPagerAdapter pagerAdapter;
    private Timer switchTimer;
    private TimerTask switchTask;
    /**
     * Starts from the "selected" extra and may be replaced by the index of the page whose card
     * type matches cardType.
     */
    int selectedIndex = 0;

    /**
     * Sets a per-window brightness override: 1f is full brightness, and a negative value hands
     * control back to the user's system setting.
     */
    private void setWindowBrightness(Activity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    public static void start(Activity activity, String cardType) {
        Intent i = new Intent(activity, TakeBusNewActivity.class);
        i.putExtra("cardType", cardType);
        activity.startActivity(i);
        // The animation is applied right after startActivity so the opening uses this screen's
        // animation pair; finish applies the matching closing pair.
        activity.overridePendingTransition(R.anim.open_take_bus_in, R.anim.open_take_bus_out);
    }

    private void initViews(final String cardType) {
        findViewById(R.id.tv_collapse).setOnClickListener(new CollapseClickListener(this));
        findViewById(R.id.tv_take_bus_record).setOnClickListener(new RecordClickListener(this));
        findViewById(R.id.iv_more).setOnClickListener(new MoreClickListener(this));
        setupViewPager(cardType);
        final ImageView ivBottomAd = findViewById(R.id.iv_ad_bottom);
        // With no cached ad response the bottom ad area is left untouched; with a response but no
        // take-bus ad it turns INVISIBLE, which keeps its space in the layout.
        if (AdCache.getAdResponse() != null) {
            XiaomaBaseAd ad = AdCache.getAdResponse().getTakeBusBottomAd();
            if (ad != null) {
                ImageLoader.loadImage(TakeBusNewActivity.this, ad.getBannerImageUrl(), ivBottomAd);

                ivBottomAd.setOnClickListener(new BottomAdClickListener(this, ad));
            } else {
                findViewById(R.id.rl_bottom_ad).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setupViewPager(String cardType) {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        // An empty fragment manager means a fresh start, so new fragments are made; otherwise the
        // activity was recreated, and the restored BaseTakeBusNewFragment instances are reused
        // instead of adding duplicates.
        if ((list == null) || (list.isEmpty())) {
            BaseTakeBusNewFragment<SelfCardData> selfFragment = new SelfGenCardTakeBusNewFragment();
            BaseTakeBusNewFragment<AliCardData> aliFragment = new AliInsideTakeBusNewFragment();
            BelriFenFragment belriFenFragment = new BelriFenFragment();
            // Page order follows the config list, e.g. entries selfCard then aliCard put the
            // selfCard fragment at position 0 and the aliCard fragment at 1; each entry's
            // cardIndex becomes that fragment's type code.
            List<XiaomaConfigResponse.CardListEntity> cards = getCardList2();
            if ((cards != null) && (cards.size() > 0)) {
                for (XiaomaConfigResponse.CardListEntity card : cards) {
                    if (card.getCardNo().equals("aliCard")) {
                        aliFragment.setTypeCode(card.getCardIndex());
                        mFragments.add(aliFragment);
                    }
                    if (card.getCardNo().equals("selfCard")) {
                        selfFragment.setTypeCode(card.getCardIndex());
                        mFragments.add(selfFragment);
                    }
                    if (card.getCardNo().equals("goldCard")) {
                        mFragments.add(belriFenFragment);
                    }

                }
            } else {
                String cardTypes = "";
                for (String s : Arrays.asList(cardTypes.split("&"))) {
                    if ("aliCard".equals(s)) {
                        mFragments.add(aliFragment);
                    }
                    if ("selfCard".equals(s)) {
                        mFragments.add(selfFragment);
                    }
                    if ("goldCard".equals(s)) {
                        mFragments.add(belriFenFragment);
                    }
                }
            }
        } else {
            for (Fragment fragment : list) {
                if (fragment instanceof BaseTakeBusNewFragment) {
                    mFragments.add((BaseTakeBusNewFragment) fragment);
                }
            }
        }
        viewPager = findViewById(R.id.vp_take_bus);
        pagerAdapter = new CardPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TakeBusViewPagerChangeListener(this));
        indicatorGroup = findViewById(R.id.rg_vp_ind);
        // Dots are added only when there are at least two pages, and the cardType match that sets
        // selectedIndex happens in the same loop, so a single page keeps the index from the
        // intent.
        if (mFragments.size() > 1) {
            indicatorGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < mFragments.size(); i++) {
                // 动态添加 游标
                RadioButton radioButton = new RadioButton(this);
                radioButton.setClickable(false);
                radioButton.setButtonDrawable(null);
                radioButton.setBackgroundResource(R.drawable.take_bus_vp_indicator);
                // Each dot is a 6dp square with 4dp on both sides, converted to pixels for the
                // screen density.
                RadioGroup.LayoutParams rllp = new RadioGroup.LayoutParams(DensityUtil
                        .dpToPx(this, 6), DensityUtil.dpToPx(this, 6));
                rllp.setMargins(DensityUtil.dpToPx(this, 4), 0, DensityUtil
                        .dpToPx(this, 4), 0);
                indicatorGroup.addView(radioButton, rllp);
                if (android.text.TextUtils.equals(mFragments.get(i).getCardNo2(), cardType)) {
                    selectedIndex = i;
                }
            }
            final int firstId = indicatorGroup.getChildAt(0).getId();
            // The first dot is checked here, and the pager is then moved to selectedIndex below.
            indicatorGroup.check(firstId);
        }
        // Keeping as many off-screen pages as there are pages means no page is destroyed while
        // swiping between them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(selectedIndex);
    }

    /**
     * Returns the card list from the cached config JSON, or null when no JSON is cached, which
     * sends setupViewPager into its fallback branch.
     */
    private List<XiaomaConfigResponse.CardListEntity> getCardList2() {
        if (!TextUtils.isEmpty(AdCache.getConfigJson())) {
            XiaomaConfigResponse config =
                    new GsonBuilder().create().fromJson(AdCache.getConfigJson(), XiaomaConfigResponse.class);
            return config.getCardList();
        }
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.close_take_bus_in, R.anim.close_take_bus_out);
    }

    /**
     * Runs on the main thread. An event with the select_take_bus_tab message and a String payload
     * moves the pager to the first page with that card type, and the event is ignored when no page
     * matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleClientEvent(ClientEvent event) {
        if (TextUtils.equals(event.getMsg(), "select_take_bus_tab") && (event
                .getObj() instanceof String)) {
            for (int i = 0; i < mFragments.size(); i++) {
                if (TextUtils.equals(mFragments.get(i).getCardNo2(), (String) event.getObj())) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pagerAdapter != null) {
            // The result is forwarded to the page at selectedIndex, as the adapter returns it.
            pagerAdapter.getItem(selectedIndex).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TakeBusNewActivity", "create");
        setWindowBrightness(this, 1f);
        setLayoutWithFlags(R.layout.activity_take_bus_new, false, false);
        EventBus.getDefault().register(this);
        // 禁止截屏
        Window window = TakeBusNewActivity.this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams
                .FLAG_SECURE);
        Intent intent = getIntent();
        final String cardType = intent.getStringExtra("cardType");
        selectedIndex = intent.getIntExtra("selected", 0);
        initViews(cardType);

        switchTimer = new Timer();
        switchTask = new CardSwitchTask(this);
        // The first run comes after one interval and later runs follow every interval, i.e. every
        // 60000 ms.
        switchTimer.scheduleAtFixedRate(switchTask, switchInterval, switchInterval);
    }

    /**
     * Field initializers run before onCreate, so switchInterval already holds 60000 ms when the
     * timer is scheduled there, even though it is declared below.
     */
    private long switchInterval = 60 * 1000;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setWindowBrightness(this, -1f);
        if (switchTask != null) {
            switchTask.cancel();
            switchTask = null;
        }
        if (switchTimer != null) {
            switchTimer.cancel();
            switchTimer = null;
        }
        // Unregistering only when registered keeps a repeated destroy path from unregistering
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consuming the back key keeps the system back press from closing this screen, and
            // every other key gets default handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the task is cancelled; the Timer stays alive so onResume can schedule on it again.
        if (switchTask != null) {
            switchTask.cancel();
            switchTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A cancelled TimerTask cannot be scheduled again, so a new one is made. After onCreate
        // switchTask is still set, so the first resume adds nothing, and later resumes start a
        // task at delay 0.
        if (switchTask == null) {
            switchTask = new CardSwitchResumeTask(this);
            switchTimer.scheduleAtFixedRate(switchTask, 0, switchInterval);
        }
    }
}

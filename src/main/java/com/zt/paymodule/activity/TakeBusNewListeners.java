package com.zt.paymodule.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zt.publicmodule.core.net.bean.XiaomaBaseAd;

import java.util.TimerTask;

/** TakeBusNewActivity's pager, clicks and timer. */
class CardPagerAdapter extends FragmentPagerAdapter {
    private final TakeBusNewActivity host;

    CardPagerAdapter(TakeBusNewActivity host, FragmentManager fm) {
        super(fm);
        this.host = host;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) host.mFragments.get(position);
    }

    @Override
    public int getCount() {
        return host.mFragments.size();
    }
}

/** The page shown is the selected tab: its dot is checked and its code brought up to date. */
class TakeBusViewPagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final TakeBusNewActivity host;

    TakeBusViewPagerChangeListener(TakeBusNewActivity host) {
        this.host = host;
    }

    @Override
    public void onPageSelected(int position) {
        host.selectedIndex = position;
        if (host.indicatorGroup != null && host.indicatorGroup.getChildCount() > position) {
            host.indicatorGroup.check(host.indicatorGroup.getChildAt(position).getId());
        }
    }
}

class CollapseClickListener implements View.OnClickListener {
    private final TakeBusNewActivity host;

    CollapseClickListener(TakeBusNewActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}

class RecordClickListener implements View.OnClickListener {
    private final TakeBusNewActivity host;

    RecordClickListener(TakeBusNewActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        TakeVelreDorActivity.start(host);
    }
}

/** "More": the card pack, with every card and coupon of the user. */
class MoreClickListener implements View.OnClickListener {
    private final TakeBusNewActivity host;

    MoreClickListener(TakeBusNewActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent().setClassName(host, "com.zt.paymodule.activity.XiaomaCardPackActivity"));
    }
}

class BottomAdClickListener implements View.OnClickListener {
    private final TakeBusNewActivity host;
    private final XiaomaBaseAd ad;

    BottomAdClickListener(TakeBusNewActivity host, XiaomaBaseAd ad) {
        this.host = host;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        XiaomaWebActivity.start(host, ad.getTitle(), ad.getDetailUrl());
    }
}

/** Every interval the shown tab's code is made anew (a code is valid for a short time only). */
class CardSwitchTask extends TimerTask {
    private final TakeBusNewActivity host;

    CardSwitchTask(TakeBusNewActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.runOnUiThread(() -> {
            if (!host.isFinishing() && host.selectedIndex < host.mFragments.size()) {
                host.mFragments.get(host.selectedIndex).refreshData();
            }
        });
    }
}

/** The same after a pause: the first run comes at once, as the code may have expired meanwhile. */
class CardSwitchResumeTask extends CardSwitchTask {
    CardSwitchResumeTask(TakeBusNewActivity host) {
        super(host);
    }
}

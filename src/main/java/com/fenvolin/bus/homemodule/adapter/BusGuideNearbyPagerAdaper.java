/*
 * Feeds a pager with three fixed pages: nearby stations, collections and history. getItem builds a
 * new fragment for a position, and the fragments list tracks the fragments currently attached,
 * filled in instantiateItem and emptied in destroyItem.
 */
package com.fenvolin.bus.homemodule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fenvolin.bus.homemodule.fragment.CollectFragment;
import com.fenvolin.bus.homemodule.fragment.HistoryFragment;
import com.fenvolin.bus.homemodule.fragment.NearbyStationFragment;

import java.util.ArrayList;
import java.util.List;

public class BusGuideNearbyPagerAdaper extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public BusGuideNearbyPagerAdaper(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Keeps the fragments list in step with the pager by dropping a page as soon as it is
        // destroyed.
        fragments.remove(fragment);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; a position outside 0 to 2 would reach the null return.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new NearbyStationFragment();
            case 1:
                return new CollectFragment();
            case 2:
                return new HistoryFragment();
            default:
                break;
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class returns a fragment the manager already holds for this position and calls
        // getItem only when none exists, so the list may receive a restored fragment rather than a
        // new one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.add(fragment);
        return fragment;
    }
}

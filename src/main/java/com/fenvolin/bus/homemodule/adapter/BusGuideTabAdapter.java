/*
 * Supplies a two-tab pager: the line-plan fragment at position 0 and the nearby fragment at
 * position 1, both made through their newInstance factories. Attached fragments are recorded in
 * the fragments list by instantiateItem and removed again in destroyItem.
 */
package com.fenvolin.bus.homemodule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fenvolin.bus.homemodule.fragment.BusGuideRenteVoFragment;
import com.fenvolin.bus.homemodule.fragment.BusGuideNearbyFragment;
import com.zt.publicmodule.core.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BusGuideTabAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires every page to be a BaseFragment, which holds for both fragments
        // returned by getItem.
        BaseFragment fragment = (BaseFragment) object;
        super.destroyItem(container, position, object);
        fragments.remove(fragment);
    }

    @Override public int getCount() {
        // Kept equal to the number of cases in getItem.
        return 2;
    }

    @Override public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return BusGuideRenteVoFragment.newInstance();
            case 1:
                return BusGuideNearbyFragment.newInstance();
            default:
                break;
        }
        return null;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        // Returns the manager's existing fragment for the position if it has one, so getItem only
        // runs for pages not yet created.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        fragments.add(fragment);
        return fragment;
    }

    /**
     * Protected, so only subclasses or classes in this package can construct it.
     */
    protected BusGuideTabAdapter(FragmentManager fm) {
        super(fm);
    }
}

/*
 * Pager adapter that serves pages and tab titles from two lists, which subclasses fill through the
 * protected fields.
 */
package com.fenvolin.bus.homemodule.adapter.fragmentpageradapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带title的FragmentPagerAdapter
 */
public class TitleFragmentPagerAdapter extends FragmentPagerAdapter {
    protected List<Fragment> fragments;

    protected List<String> titles;

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list yields an empty title for every page; otherwise it needs an entry for
        // each page index, or get throws IndexOutOfBoundsException.
        return titles == null ? "" : titles.get(position);
    }

    /**
     * The pages are added through the given FragmentManager.
     */
    protected TitleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}

package com.fenvolin.bus.homemodule.adapter;

import android.view.View;

/** A plan page's detail row: tells the screen which page was tapped. */
class PathDetailClickListener implements View.OnClickListener {
    private final TransPagerAdapter adapter;
    private final int position;

    PathDetailClickListener(TransPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPageItemClick(v, position);
        }
    }
}

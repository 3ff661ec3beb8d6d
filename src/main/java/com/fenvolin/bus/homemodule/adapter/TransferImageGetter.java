package com.fenvolin.bus.homemodule.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.fenvolin.bus.homemodule.R;

/** The transfer mark drawn for each img tag between the line names of a plan title. */
class TransferImageGetter implements Html.ImageGetter {
    private final TransPagerAdapter adapter;

    TransferImageGetter(TransPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable d = adapter.context.getResources().getDrawable(R.drawable.icon_station_arrow, null);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }
}

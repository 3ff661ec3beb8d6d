package com.fenvolin.busride.busline.trafficplan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog in the given style showing the given layout; the owner looks its views up through
 * getContentView().
 */
public class AddressSettingDialog extends Dialog {
    private final View contentView;

    public AddressSettingDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(contentView);
    }

    public View getContentView() {
        return contentView;
    }
}

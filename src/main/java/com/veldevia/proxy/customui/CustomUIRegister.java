package com.veldevia.proxy.customui;

import android.view.View;

import customui.ViewClickListener;
import customui.CustomUiHelper;

import com.veldevia.proxy.yjyz.callback.CustomViewClickListener;

import java.util.List;

public class CustomUIRegister {

    /**
     * The listener is wrapped into CustomUiHelper's own type and gets each clicked view; a null
     * listener only fails when a click arrives.
     */
    public static void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
        CustomUiHelper.addCustomizedUi(views, new ViewClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
    }

    public static void addTitleBarCustomizedUi(List<View> views, CustomViewClickListener listener) {
        CustomUiHelper.addTitleBarCustomizedUi(views, new ViewClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
    }

    /**
     * Passed straight through with no wrapping or checks.
     */
    public static void setCustomizeLoadingView(View view) {
        CustomUiHelper.setCustomizeLoadingView(view);
    }
}

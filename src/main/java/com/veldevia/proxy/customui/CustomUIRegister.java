/*
 * Static entry points that hand custom views to the ViewRegistry singleton: two lists of views,
 * each with a click listener, and a single loading view.
 */
package com.veldevia.proxy.customui;

import android.view.View;

import sdk.ViewClickListener;
import app.core.ViewRegistry;

import com.veldevia.proxy.yjyz.callback.CustomViewClickListener;

import java.util.List;

public class CustomUIRegister {

    public static void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
        // Each click on a registered view is passed straight to the caller's
        // CustomViewClickListener, adapting it to the ViewClickListener type the registry expects.
        ViewRegistry.getInstance().setPrimaryViews(views, new ViewClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
    }

    public static void addTitleBarCustomizedUi(List<View> views, CustomViewClickListener listener) {
        ViewRegistry.getInstance().setSecondaryViews(views, new ViewClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
    }

    public static void setCustomizeLoadingView(View view) {
        ViewRegistry.getInstance().setAnchorView(view);
    }
}

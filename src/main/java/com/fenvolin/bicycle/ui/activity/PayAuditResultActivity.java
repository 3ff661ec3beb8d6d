/*
 * Shows a result screen reached through the router path on the class, with a white title bar and a
 * fixed title, and sends the user from its back view to the app's tab screen. initViews attaches
 * the click handler, and openHomeTab builds the router request with a serializable map that
 * carries the tab index.
 */
package com.fenvolin.bicycle.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.bicycle.R;
import com.fenvolin.bicycle.databinding.ActivityPayAuditResultBinding;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.base.BaseViewModel;
import com.fenvolin.common.widget.TitleBar;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@Route(path = "/bicycle/PayAuditResultActivity")
public final class PayAuditResultActivity extends BaseBindingActivity<ActivityPayAuditResultBinding, BaseViewModel> {
    @Override
    public int getTitleBarMode() {
        return TitleBar.MODE_WHITE;
    }

    @Override
    public String getDefaultTitle() {
        return "开卡缴押金";
    }

    @Override
    public void initViews(Bundle bundle) {
        // getMBinding must already return the inflated binding at this point, because tvBack is
        // read from it.
        getMBinding().tvBack.setOnClickListener(v -> openHomeTab(v));
    }

    // Opens the main tab screen at tab index 3
    public static final void openHomeTab(View v) {
        ARouter.getInstance()
                .build("/app/tab")
                .withSerializable("route_params_map", MapsKt.hashMapOf(TuplesKt.to("index", 3)))
                .navigation();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pay_audit_result;
    }
}

/*
 * Guide page for card binding. Its single button sends users who already have certification to the
 * card list and everyone else to the certification-needed page, and in both cases it finishes
 * itself, so going back skips this guide.
 */
package com.fenvolin.code.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.code.R;
import com.fenvolin.code.databinding.ActivityBindCardGuideBinding;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.base.BaseViewModel;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.widget.TitleBar;

/**
 * 描述：绑定公交卡-引导页面
 */
@Route(path = "/code/BindCardGuideActivity")
public final class BindCardGuideActivity extends BaseBindingActivity<ActivityBindCardGuideBinding, BaseViewModel> {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_bind_card_guide;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getMBinding().tvConfirm.setOnClickListener(v -> {
            // 是否已实名认证
            if (UserInfoManager.INSTANCE.getHasCert()) {
                ARouter.getInstance().build("/code/BindCardListActivity").navigation();
            } else {
                ARouter.getInstance().build("/code/BindNeedCertifyActivity").navigation();
            }
            finish();
        });
    }

    @Override
    public int getTitleBarType() {
        // This page shows no title bar at all.
        return TitleBar.TITLE_BAR_TYPE_NONE;
    }
}

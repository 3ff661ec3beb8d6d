/*
 * Tells the user that certification is required to bind a card. The button opens the user-center
 * profile page with a flag asking it to show the certification dialog, then closes this page so it
 * is not returned to.
 */
package com.fenvolin.code.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.code.R;
import com.fenvolin.code.databinding.ActivityBindNeedCertifyBinding;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.base.BaseViewModel;
import com.fenvolin.common.widget.TitleBar;

/**
 * 描述：绑定公交卡（未实名认证）页面
 */
@Route(path = "/code/BindNeedCertifyActivity")
public final class BindNeedCertifyActivity extends BaseBindingActivity<ActivityBindNeedCertifyBinding, BaseViewModel> {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_bind_need_certify;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getMBinding().tvCertify.setOnClickListener(v -> {
            // The show_cert_dialog flag is set to true; the profile page decides what it does with
            // it.
            ARouter.getInstance().build("/user_center/native/myInfo")
                    .withBoolean("show_cert_dialog", true)
                    .navigation();
            finish();
        });
    }

    @Override
    public String getDefaultTitle() {
        return "绑定公交卡";
    }

    @Override
    public int getTitleBarMode() {
        return TitleBar.MODE_WHITE;
    }
}

/*
 * Result page for a loss report. After ARouter injection, the lostStatus flag picks either the
 * success icon, title and reissue prompt or the failure set. Both bottom buttons simply close the
 * page.
 */
package com.fenvolin.code.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.code.R;
import com.fenvolin.code.databinding.ActivityLostSuccessBinding;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.base.BaseViewModel;
import com.fenvolin.common.widget.TitleBar;

/**
 * 挂失结果页面
 */
@Route(path = "/code/LostSuccessActivity")
public final class LostSuccessActivity extends BaseBindingActivity<ActivityLostSuccessBinding, BaseViewModel> {

    @Autowired(name = "extra_lost_status")
    public boolean lostStatus;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lost_success;
    }

    @Override
    public int getTitleBarType() {
        return TitleBar.TITLE_BAR_TYPE_LINEAR_VERTICAL;
    }

    @Override
    public int getTitleBarMode() {
        return TitleBar.MODE_WHITE;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Must run before lostStatus is read. Without it the field keeps its default false and the
        // failure state is always shown.
        ARouter.getInstance().inject(this);
        if (lostStatus) {
            getMBinding().ivLostStatus.setImageResource(R.drawable.pay_icon_success);
            getMBinding().tvLostStatus.setText("挂失成功");
            // The embedded newline splits the prompt onto two lines at a fixed point.
            getMBinding().tvLostPrompt.setText("卡挂失成功，请于48小时后携相关证件到线\n下IC卡网点办理补卡");
        } else {
            getMBinding().ivLostStatus.setImageResource(R.drawable.pay_icon_failed);
            getMBinding().tvLostStatus.setText("挂失失败");
            getMBinding().tvLostPrompt.setText("挂失失败，请稍后再试");
        }

        // Back and Continue both just finish this activity, returning to whatever page lies
        // beneath it.
        getMBinding().tvBack.setOnClickListener(this::onBackClick);
        getMBinding().tvContinue.setOnClickListener(this::onContinueClick);
    }

    protected void onBackClick(View v) {
        finish();
    }

    protected void onContinueClick(View v) {
        finish();
    }
}

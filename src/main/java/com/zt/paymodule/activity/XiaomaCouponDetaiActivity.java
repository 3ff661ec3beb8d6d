/*
 * Coupon detail screen. start passes a groupId and a status. onCreate picks the long or regular
 * layout, reads the extras, creates CouponDetailPresenter and asks CouponApiProvider for the group
 * template, with the reply going to TemplateCallback. generateRequestCode runs
 * CouponHelper.CouponCodeTask for the coupon held in couponDetail and renders its details. A
 * return with request code 8001 generates the code again. onDestroy releases the presenter.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.xiaoma.TQR.couponlib.model.vo.CouponCommonDetailBody;
import com.zt.paymodule.R;
import com.zt.paymodule.constant.PayConstants;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.paymodule.presenter.CouponDetailPresenter;
import com.zt.paymodule.util.CouponHelper;
import com.zt.publicmodule.core.ui.BaseActivity;
import com.zt.publicmodule.core.util.PathUtil;
import com.zt.publicmodule.core.util.ScreenUtil;
import com.zt.publicmodule.core.util.UserManager;

public class XiaomaCouponDetaiActivity extends BaseActivity {

    public static void start(Activity activity, String groupId, int status) {
        Intent intent = new Intent(activity, XiaomaCouponDetaiActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    CouponDetailPresenter presenter;
    private String groupId;

    /**
     * The default of 11 is only seen before onCreate, which overwrites it with the "status" extra,
     * or with 0 when that extra is missing.
     */
    private int status = 11;
    CouponCommonDetailBody couponDetail = null;

    /**
     * Posts RefreshRunnable to the main thread, so code running on a background thread can safely
     * ask for a refresh.
     */
    final void postRefresh() {
        runOnUiThread(new RefreshRunnable(this));
    }

    private String getSavedPath() {
        return PathUtil.getPath(this, PayConstants.SAVE_DIR);
    }

    /**
     * screenBrightness is a fraction from 0 to 1. A negative value hands control back to the
     * system setting.
     */
    public void setWindowBrightness(Activity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8001)
            generateRequestCode();
    }

    /**
     * Does nothing until couponDetail holds a non-empty coupon id. renderDetail runs right after
     * the task is started, not after it finishes.
     */
    public void generateRequestCode() {
        if (couponDetail == null || TextUtils.isEmpty(couponDetail.getCouponId()))
            return;

        presenter.showProgress();
        new CouponHelper.CouponCodeTask(this, presenter, getSavedPath()).execute(couponDetail.getCouponId());
        presenter.renderDetail(couponDetail);
    }

    public int getStatus() {
        return status;
    }

    public void loadGroupTemplate() {
        // A logged-out user or a missing groupId gets no loading view and no request.
        if (!UserManager.getInstance().isLogin() || TextUtils.isEmpty(groupId))
            return;
        presenter.showLoading();
        CouponApiProvider.getInstance().getApi().queryGroupTemplateInfo(UserManager.getInstance().getUserId(),
                groupId, new TemplateCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ScreenUtil.isLongScreen() ? R.layout.activity_xiaoma_coupon_detail_long : R.layout.activity_xiaoma_coupon_detail);

        setTitle(R.string.detail);

        status = getIntent().getIntExtra("status", 0);
        groupId = getIntent().getStringExtra("groupId");

        presenter = new CouponDetailPresenter(this);
        loadGroupTemplate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is set to null after release, so it must not be used after onDestroy.
        presenter.release();
        presenter = null;
    }

}

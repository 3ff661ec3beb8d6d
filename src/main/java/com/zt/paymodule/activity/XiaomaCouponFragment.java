/*
 * Fragment that shows the user's coupons and their QR codes. While its view is visible, it sets
 * the screen to full brightness and sets FLAG_SECURE on the window. onHiddenChanged and
 * onDestroyView undo both. onCreateView registers the fragment with EventBus, creates
 * CouponFragmentPresenter and loads the coupon list. actionCode records the pending step:
 * refreshCouponList sets 9001, resetAndRefresh sets 11, and dispatchAction carries out 10 or 11
 * once account info is available. Events from EventBus and activity results route back into
 * refreshCouponList or refreshAccountInfo.
 */
package com.zt.paymodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.model.body.AccountInfoBody;
import com.zt.paymodule.R;
import com.zt.paymodule.constant.PayConstants;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.paymodule.presenter.CouponFragmentPresenter;
import com.zt.paymodule.util.CouponHelper;
import com.zt.paymodule.util.PayPrefs;
import com.zt.publicmodule.core.model.ClientEvent;
import com.zt.publicmodule.core.util.PathUtil;
import com.zt.publicmodule.core.util.ScreenUtil;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaomaCouponFragment extends BaseFragment {

    /**
     * Created in onCreateView and set to null in onDestroyView. Methods that use it assume the
     * view exists.
     */
    CouponFragmentPresenter presenter;
    AccountInfoBody accountInfo;

    /**
     * actionCode 动作代码，10 查询单个二维码，11 显示二维码
     */
    int actionCode = 0;


    /**
     * A brightness of 1.0 forces full brightness for showing a code. A value of -1.0 hands control
     * back to the system setting.
     */
    private void setWindowBrightness(Activity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    /**
     * The activity check covers calls that arrive after the fragment has been detached, when
     * getActivity returns null.
     */
    final void refreshOnUi() {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new CouponRefreshRunnable(this));
    }

    private String getSavedPath() {
        return PathUtil.getPath(getContext(), PayConstants.SAVE_DIR);
    }

    /**
     * An empty coupon id is ignored. Otherwise the loading view is shown and CouponCodeTask
     * fetches the code, with a save path from PathUtil.
     */
    public void loadCouponCode(String couponId) {
        if (TextUtils.isEmpty(couponId))
            return;
        presenter.showLoading();
        new CouponHelper.CouponCodeTask(getActivity(), presenter, getSavedPath()).execute(couponId);
    }

    /**
     * Each event takes effect only when its object is Boolean true. Purchase success reloads the
     * list, logout shows the logged-out view, and a QR-code change reloads account info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleClientEvent(ClientEvent event) {
        if (TextUtils.equals(event.getMsg(), "refresh_coupon_buy_suc") && event.getObj() instanceof Boolean && (Boolean) event.getObj()) {
            // 支付成功，通知
            refreshCouponList();
        } else if (TextUtils.equals(event.getMsg(), "user_log_out") && event.getObj() instanceof Boolean && (Boolean) event.getObj()) {
            // 用户退出登录
            presenter.setViewVisibility(View.VISIBLE);
        } else if (TextUtils.equals(event.getMsg(), "refresh_coupon_qrcode") && event.getObj() instanceof Boolean && (Boolean) event.getObj()) {
            // 二维码需更新
            refreshAccountInfo();
        }


    }

    public void showCoupon() {
        CouponHelper.showCouponCode(getActivity(), presenter);
    }

    /**
     * Any other actionCode, such as 0 or 9001, does nothing.
     */
    public void dispatchAction() {
        if (actionCode == 11) // 显示二维码
            showCoupon();
        else if (actionCode == 10) // 查询单个二维码
            loadCouponCode(presenter.getCouponCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9001 reloads the list, and any other request code reloads account info.
        if (requestCode == 9001) {
            refreshCouponList();
        } else
            refreshAccountInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The check prevents a second registration when the view is created again. EventBus throws
        // on double registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        setWindowBrightness(getActivity(), 1.0f);
        // FLAG_SECURE stops screenshots and stops the window from appearing on displays that are
        // not secure while the codes are shown.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        View root = inflater.inflate(ScreenUtil.isLongScreen() ? R.layout.fragment_xiaoma_coupon_long: R.layout.fragment_xiaoma_coupon, null, false);
        presenter = new CouponFragmentPresenter(this, root);
        // viewCreated must be true before refreshCouponList, which returns early otherwise.
        viewCreated = true;

        refreshCouponList();
        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        setWindowBrightness(getActivity(), -1.0f);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // The null check keeps this step from failing if the view was never created.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            setWindowBrightness(getActivity(), -1.0f);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            setWindowBrightness(getActivity(), 1.0f);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * The presenter status is reset to 0 first. When no pay mode is saved, account info is fetched
     * and CouponAccountInfoCallback handles it. Otherwise the pending action runs at once.
     */
    public void refreshAccountInfo() {
        presenter.setStatus(0);
        if (TextUtils.isEmpty(PayPrefs.getInstance(getActivity()).getPayMode()))
            AccountCode.getInstance(getActivity().getApplicationContext()).getAccountInfo(UserManager.getInstance().getUserId(),new CouponAccountInfoCallback(this));
        else dispatchAction();
    }

    public int getActionCode() {
        return actionCode;
    }

    /**
     * 查询卡券列表或图标
     */
    public void refreshCouponList() {
        // Before onCreateView, the presenter does not exist, so nothing is loaded.
        if (!viewCreated)
            return;
        // 9001 marks a list refresh, and dispatchAction treats it as having nothing pending.
        actionCode = 9001;

        if (UserManager.getInstance().isLogin()) {
            presenter.setViewVisibility(View.GONE);
            presenter.resetView();
            CouponApiProvider.getInstance().getApi().queryCouponListOrIcon(UserManager.getInstance().getUserId(),new CouponIconListCallback(this));
        } else
            presenter.setViewVisibility(View.VISIBLE);

    }

    /**
     * Set to true in onCreateView. It guards refreshCouponList against running before the
     * presenter exists.
     */
    private boolean viewCreated = false;

    /**
     * Setting actionCode to 11 makes the QR code show once account info is ready, or at once when
     * a pay mode is already saved.
     */
    public void resetAndRefresh() {
        actionCode = 11;
        refreshAccountInfo();
    }

}

package com.zt.paymodule.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.xiaoma.TQR.couponlib.model.info.BaseResultBean;
import com.xiaoma.TQR.couponlib.model.info.ResultInfo;
import com.zt.paymodule.constant.PayConstants;
import com.zt.paymodule.coupon.CouponApiProvider;
import com.zt.paymodule.presenter.CouponFragmentPresenter;
import com.zt.publicmodule.core.model.ClientEvent;
import com.zt.publicmodule.core.util.PathUtil;
import com.zt.publicmodule.core.util.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import app.qrcode.QrCodeBitmap;
import retrofit.RetrofitError;

/**
 * Coupon helpers of the pay screens.
 */
public class CouponHelper {

    /** Tells the coupon screens to load the user's coupons again (XiaomaCouponFragment listens). */
    public static void refresh() {
        EventBus.getDefault().post(new ClientEvent("refresh_coupon_buy_suc", true));
    }

    /** The coupon tab's chosen coupon's code, as the coupon detail makes it; none for a package's icon. */
    public static void showCouponCode(Activity activity, CouponFragmentPresenter presenter) {
        String couponId = presenter.getCouponCode();
        if (activity == null || TextUtils.isEmpty(couponId)) return;
        presenter.showLoading();
        new CouponCodeTask(activity, presenter, PathUtil.getPath(activity, PayConstants.SAVE_DIR)).execute(couponId);
    }

    /** A screen that shows a coupon's code. */
    public interface CouponCodeView {
        void showCouponCode(Bitmap code);

        void showCouponCodeError(String message);
    }

    /**
     * Asks the coupon server for a coupon's code (the coupon id is the task's one parameter) and
     * draws it as a QR code, saved as a PNG in the given folder; the view gets the code or the
     * server's refusal.
     */
    public static class CouponCodeTask extends AsyncTask<String, Void, Bitmap> {
        private static final int SIZE = 480;
        private final WeakReference<Activity> activity;
        private final CouponCodeView view;
        private final String savedPath;
        private String error;

        public CouponCodeTask(Activity activity, CouponCodeView view, String savedPath) {
            this.activity = new WeakReference<>(activity);
            this.view = view;
            this.savedPath = savedPath;
        }

        @Override
        protected Bitmap doInBackground(String... couponIds) {
            BaseResultBean<ResultInfo<String>> answer;
            try {
                answer = CouponApiProvider.getInstance().getApi().getCouponCode(UserManager.getInstance().getUserId(), couponIds[0]);
            } catch (RetrofitError e) {
                error = "网络异常";
                return null;
            }
            if (answer == null || !"0000".equals(answer.getResponseCode()) || answer.getResponseBody() == null) {
                error = answer == null ? "获取券码失败" : answer.getResponseMsg();
                return null;
            }
            Bitmap code = QrCodeBitmap.createQrBitmap(answer.getResponseBody().getResultData(), SIZE, SIZE, null, 1);
            if (code == null) {
                error = "获取券码失败";
                return null;
            }
            try (FileOutputStream out = new FileOutputStream(new File(savedPath, couponIds[0] + ".png"))) {
                code.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException ignored) {
                // the code is shown all the same
            }
            return code;
        }

        @Override
        protected void onPostExecute(Bitmap code) {
            Activity host = activity.get();
            if (host == null || host.isFinishing()) return;
            if (code != null) view.showCouponCode(code);
            else view.showCouponCodeError(error);
        }
    }
}

package com.zt.paymodule.presenter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.xiaoma.TQR.couponlib.model.vo.CouponCommonDetailBody;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.XiaomaCouponDetaiActivity;
import com.zt.paymodule.util.CouponHelper;
import com.zt.publicmodule.core.widget.DialogWaiting;

/** The coupon detail's views: the coupon group, its code and the waits for both. */
public class CouponDetailPresenter implements CouponHelper.CouponCodeView {
    private XiaomaCouponDetaiActivity activity;
    public DialogWaiting waitingDialog;
    private final TextView nameText;
    private final TextView valueText;
    private final TextView validityText;
    private final ImageView codeImage;
    private final View codeProgress;

    public CouponDetailPresenter(XiaomaCouponDetaiActivity activity) {
        this.activity = activity;
        waitingDialog = DialogWaiting.build(activity);
        nameText = activity.findViewById(R.id.tv_coupon_name);
        valueText = activity.findViewById(R.id.tv_coupon_value);
        validityText = activity.findViewById(R.id.tv_coupon_validity);
        codeImage = activity.findViewById(R.id.iv_coupon_code);
        codeProgress = activity.findViewById(R.id.pb_coupon_code);
    }

    /** The wait for the group's template. */
    public void showLoading() {
        waitingDialog.show();
    }

    public void hideLoading() {
        waitingDialog.dismiss();
    }

    /** The wait for the code, in the code's place. */
    public void showProgress() {
        codeProgress.setVisibility(View.VISIBLE);
    }

    public void showError(String message) {
        if (activity != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Kind "3" shows the face value as an amount, kind "4" as a discount (0: free), as the coupon list does. */
    public void renderDetail(CouponCommonDetailBody detail) {
        nameText.setText(detail.getTemplateName());
        if ("3".equals(detail.getCouponKind())) {
            valueText.setText("¥" + detail.getFaceValue());
        } else if ("4".equals(detail.getCouponKind())) {
            valueText.setText(0d == detail.getFaceValue() ? "全免" : detail.getFaceValue() + "折");
        }
        validityText.setText("1".equals(detail.getAlwaysUseFlag()) ? "永久有效"
                : activity.getString(R.string.coupon_detail_validity, detail.getOverdueTime()));
    }

    @Override
    public void showCouponCode(Bitmap code) {
        if (activity == null) return;
        codeProgress.setVisibility(View.GONE);
        codeImage.setImageBitmap(code);
    }

    @Override
    public void showCouponCodeError(String message) {
        if (activity == null) return;
        codeProgress.setVisibility(View.GONE);
        codeImage.setImageDrawable(null);
        showError(message);
    }

    public void release() {
        waitingDialog.dismiss();
        activity = null;
    }
}

/*
 * Shows the outcome of a WX SDK payment in one of two modes chosen by
 * PurchaseConstants.isPurchase: a purchase layout with a coupon image and two confirm controls, or
 * a recharge layout that shows the amount. onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onResp. onResp reads the same flag to pick which views to
 * update, so it relies on the views that onCreate bound for that mode. In purchase mode, back
 * presses and result codes finish every activity in ActivityStack instead of deferring to
 * BasePayActivity.
 */
package com.fenvolin.xiaomaBus.wxapi;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.taiyuanAndroid0351.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zt.paymodule.config.PurchaseConstants;
import com.zt.paymodule.activity.BasePayActivity;
import com.zt.paymodule.activity.TakeBusNewActivity;
import com.zt.paymodule.util.PaySuccessNotifier;
import com.zt.publicmodule.app.stack.ActivityStack;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.util.MemoryUtils;

public class WXPayEntryActivity extends BasePayActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI api;

    /**
     * Bound only in recharge mode and stay null in purchase mode.
     */
    private TextView rechargeTv, rechargeValue;
    /**
     * Bound only in purchase mode, by initPurchaseViews.
     */
    private TextView resultView;
    /**
     * onResp later enables or disables the same tv_yes and bt_yes controls by id, so these ids
     * must match between the two methods.
     */
    private void initPurchaseViews() {
        RoundedImageView couponImg = (RoundedImageView) findViewById(R.id.iv_coupon);
        ImageLoader.loadImage(this, PurchaseConstants.couponImageUrl, couponImg);
        findViewById(R.id.rel_count_detail).setVisibility(View.GONE);
        findViewById(R.id.tv_yes).setOnClickListener(new ConfirmTextClickListener(this));
        findViewById(R.id.bt_yes).setOnClickListener(new ConfirmButtonClickListener(this));
        resultView = (TextView) findViewById(R.id.tv_result);
    }

    @Override
    protected void onResultCode(int resultCode) {
        // Purchase mode closes the whole activity stack rather than passing the code to the base
        // class.
        if (PurchaseConstants.isPurchase) {
            ActivityStack.getInstance().finishAll();
        } else {
            super.onResultCode(resultCode);
        }
    }

    @Override
    protected void onSecondaryAction() {
        Intent intent = new Intent();
        intent.setClass(this, TakeBusNewActivity.class);
        // With CLEAR_TOP, an existing TakeBusNewActivity in the task is brought forward and the
        // activities above it are closed, instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        // The base handling runs only after the new activity has started and this one is
        // finishing.
        super.onSecondaryAction();
    }

    @Override
    public void onBackPressed() {
        if (PurchaseConstants.isPurchase) {
            ActivityStack.getInstance().finishAll();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout and the fields bound here must match the branch that onResp takes later.
        if (PurchaseConstants.isPurchase) {
            setContentView(R.layout.activity_purchase_result);
            setTitleText("购买结果");
            initPurchaseViews();
        } else {
            setContentView(R.layout.activity_wx_payment);
            setTitleAndSaveColor(false, "充值结果", "完成", R.color.orange);
            rechargeTv = (TextView) findViewById(R.id.recharge_tv);
            rechargeValue = (TextView) findViewById(R.id.recharge_value);
        }
        // Created after the views are bound, because handleIntent can call onResp, which writes to
        // them.
        api = WXAPIFactory.createWXAPI(this, MemoryUtils.getAppId(this));
        api.handleIntent(getIntent(), this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest intent rather
        // than the one that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored; only responses are handled.
     */
    @Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.e("MicroMsg.SDKSample", "onPayFinish, errCode = " + resp.errCode);
        Log.e("onResp", "onPayFinish, errCode = " + resp.errCode);
        if (PurchaseConstants.isPurchase) {
            // 5: pay response
            if (resp.getType() == 5) {
                // Code 0 shows the success text and icon, enables both confirm controls and
                // notifies PaySuccessNotifier. Codes -1 and -2 show the failure or cancel text
                // with the failed icon and disable both controls. Any other code leaves the view
                // unchanged.
                switch (resp.errCode) {
                    case 0:
                        resultView.setText("支付成功");
                        Drawable drawable = getResources().getDrawable(R.drawable.buy_success);
                        // setCompoundDrawables draws with the drawable's own bounds, so these
                        // bounds are set first; without them the icon would be drawn at zero size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        resultView.setCompoundDrawables(null, drawable, null, null);
                        findViewById(R.id.tv_yes).setEnabled(true);
                        findViewById(R.id.bt_yes).setEnabled(true);
                        PaySuccessNotifier.notifySuccess();
                        break;
                    case -1:
                        resultView.setText("支付失败");
                        Drawable fd = getResources().getDrawable(R.drawable.recharge_failed);
                        fd.setBounds(0, 0, fd.getMinimumWidth(), fd.getMinimumHeight());
                        resultView.setCompoundDrawables(null, fd, null, null);
                        findViewById(R.id.tv_yes).setEnabled(false);
                        findViewById(R.id.bt_yes).setEnabled(false);
                        break;
                    case -2:
                        resultView.setText("支付取消");
                        Drawable fd2 = getResources().getDrawable(R.drawable.recharge_failed);
                        fd2.setBounds(0, 0, fd2.getMinimumWidth(), fd2.getMinimumHeight());
                        resultView.setCompoundDrawables(null, fd2, null, null);
                        findViewById(R.id.tv_yes).setEnabled(false);
                        findViewById(R.id.bt_yes).setEnabled(false);
                        break;
                }
            }
        } else {
            // The amount is set before the type check, so it is shown for any response type.
            rechargeValue.setText(PurchaseConstants.rechargeAmount);
            if (resp.getType() == 5) {
                // These are the same three codes as in purchase mode, but only the text and icon
                // change, because the recharge layout has no confirm controls to toggle.
                switch (resp.errCode) {
                    case 0:
                        rechargeTv.setText("支付成功");
                        Drawable rechargeSuccessImg = getResources().getDrawable(R.drawable.recharge_success);
                        rechargeSuccessImg.setBounds(0, 0, rechargeSuccessImg.getMinimumWidth(), rechargeSuccessImg.getMinimumHeight());
                        rechargeTv.setCompoundDrawables(null, rechargeSuccessImg, null, null);
                        break;
                    case -1:
                        rechargeTv.setText("支付失败");
                        Drawable rechargeFailedImg = getResources().getDrawable(R.drawable.recharge_failed);
                        rechargeFailedImg.setBounds(0, 0, rechargeFailedImg.getMinimumWidth(), rechargeFailedImg.getMinimumHeight());
                        rechargeTv.setCompoundDrawables(null, rechargeFailedImg, null, null);
                        break;
                    case -2:
                        rechargeTv.setText("支付取消");
                        Drawable rechargeFailedImg2 = getResources().getDrawable(R.drawable.recharge_failed);
                        rechargeFailedImg2.setBounds(0, 0, rechargeFailedImg2.getMinimumWidth(), rechargeFailedImg2.getMinimumHeight());
                        rechargeTv.setCompoundDrawables(null, rechargeFailedImg2, null, null);
                        break;
                }
            }
        }
	}
}

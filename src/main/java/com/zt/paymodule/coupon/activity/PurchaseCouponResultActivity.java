/*
 * Shows the purchase-success screen for a coupon. The image comes from the "iconUrlToPurchase"
 * intent extra and the count-detail block is hidden. Every way out of the screen calls
 * ActivityStack.backToMain instead of only finishing this activity: the two confirm views, the
 * primary action and the back key.
 */
package com.zt.paymodule.coupon.activity;

import android.os.Bundle;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zt.paymodule.R;
import com.zt.publicmodule.activity.stack.ActivityStack;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.ui.BaseActivity;

public class PurchaseCouponResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_coupon_result);
        setTitleText(getString(R.string.purchase_success));
        initView();
    }

    private void initView() {
        String couponIconUrl = getIntent().getStringExtra("iconUrlToPurchase");
        RoundedImageView imageView = (RoundedImageView) findViewById(R.id.iv_coupon);
        // The default coupon drawable is passed to the loader as the fallback image for this URL.
        ImageLoader.loadImage(this, couponIconUrl, imageView, R.drawable.img_coupon_default);
        findViewById(R.id.rel_count_detail).setVisibility(View.GONE);//隐藏购票详情

        findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().backToMain();
            }
        });

        findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().backToMain();
            }
        });
    }

    @Override
    protected void dispatchPrimaryAction(int messageId) {
        ActivityStack.getInstance().backToMain();
    }

    @Override
    public void onBackPressed() {
        ActivityStack.getInstance().backToMain();
    }
}

/*
 * Shows one coupon taken from the fragment arguments under the key "coupon": a face value line, a
 * remaining-count line and an icon loaded from the coupon's address. onCreateView inflates the
 * layout once and keeps it in rootView, then rebinds the three views and sets viewCreated. It then
 * renders through renderIfReady, which needs both that flag and the fragment being attached.
 * showCoupon reads the argument again each time it runs and stores the template name in the public
 * templateName field along the way. getCoupon reads the same argument on its own and needs no
 * view.
 */
package com.zt.paymodule.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaoma.TQR.couponlib.model.vo.CouponListOrIconBody;
import com.zt.paymodule.R;
import com.zt.paymodule.constant.PayConstants;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.util.DensityUtil;
import com.zt.publicmodule.core.widget.BaseFragment;

import java.io.Serializable;

/**
 * 优惠券图片Fragment
 */
public class XiaomaCouponImgFragment extends BaseFragment{

    private RoundedImageView couponImage;
    private TextView valueText;
    private TextView leftText;
    public String templateName;
    private View rootView;
    private boolean viewCreated = false;
    private boolean loaded = false;

    /**
     * Rendering calls getArguments, getString and getContext, so it waits until the view exists
     * and the fragment is attached to a host.
     */
    private void renderIfReady(){
        if(viewCreated && isAdded()){
            showCoupon();
        }
    }

    private void bindViews() {
        couponImage = (RoundedImageView) rootView.findViewById(R.id.iv_coupon);
        valueText = (TextView) rootView.findViewById(R.id.tv_coupon_value);
        leftText = (TextView) rootView.findViewById(R.id.tv_coupon_num_left);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState){
        // Keeping the first inflated view means a recreated view shows the same hierarchy;
        // bindViews still runs each time so the fields point into it.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_coupon_img,null,false);
        }
        bindViews();
        viewCreated = true;
        renderIfReady();
        return rootView;
    }

    private void showCoupon() {
        // Arguments must be set before the view is created, because the bundle is read here
        // without a null check.
        Serializable obj = getArguments().getSerializable("coupon");
        if(obj != null && obj instanceof CouponListOrIconBody) {
            CouponListOrIconBody coupon = (CouponListOrIconBody) obj;
            templateName = coupon.getTemplateName();
            // Coupon kinds that match neither constant leave valueText as the layout set it,
            // though the count line and icon are still filled.
            if (TextUtils.equals(coupon.getCouponKind(), PayConstants.COUPON_KIND_DISCOUNT)) {
                double discount = coupon.getFaceValue();
                // A zero discount shows only the free text, with the whole string enlarged to
                // 30dp.
                if (discount == 0) {
                    String text2 = getString(R.string.coupon_free);
                    SpannableString spFree = new SpannableString(text2);
                    spFree.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(getContext(), 30)), 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    valueText.setText(spFree);
                } else {
                    // discount is a double, so a face value of 8 becomes "8.0", and the first
                    // three characters of the formatted text are enlarged; this matches the number
                    // only where coupon_discount places it first.
                    String strDiscount = String.valueOf(discount);
                    String text2 = getString(R.string.coupon_discount, strDiscount);
                    SpannableString spDiscout = new SpannableString(text2);
                    spDiscout.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(getContext(), 30)), 0, strDiscount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    valueText.setText(spDiscout);
                }

            } else if (TextUtils.equals(coupon.getCouponKind(), PayConstants.COUPON_KIND_VALUE)) {
                String strValue = String.valueOf(coupon.getFaceValue());
                String text1 = getString(R.string.coupon_value, strValue);
                SpannableString spValue = new SpannableString(text1);
                // Here the enlarged span is the last strValue.length() characters, so it matches
                // the number only where coupon_value ends with it.
                spValue.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(getContext(), 30)), text1.length() - strValue.length(), text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueText.setText(spValue);
            }

            // The count is enlarged at the end of the text; for example, a count of 12 makes the
            // last two characters 30dp.
            String strCouponCount = String.valueOf(coupon.getCouponCount());
            String text3 = getString(R.string.coupon_left, strCouponCount);
            SpannableString spLeft = new SpannableString(text3);
            spLeft.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(getContext(), 30)), text3.length() - strCouponCount.length(), text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            leftText.setText(spLeft);
            // 下载图片
            ImageLoader.loadImage(this, coupon.getIconAddr(), couponImage, R.drawable.img_coupon_default);
        }
    }

    /**
     * Returns null when the argument is absent or not a CouponListOrIconBody, instead of failing
     * on the cast.
     */
    public CouponListOrIconBody getCoupon(){
        Serializable tmpObj = getArguments().getSerializable("coupon");
        return (tmpObj != null && tmpObj instanceof CouponListOrIconBody) ? (CouponListOrIconBody)tmpObj : null;
    }
}

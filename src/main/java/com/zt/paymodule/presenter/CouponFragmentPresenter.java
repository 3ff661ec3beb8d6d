package com.zt.paymodule.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xiaoma.TQR.couponlib.model.vo.CouponListOrIconBody;
import com.zt.paymodule.R;
import com.zt.paymodule.activity.XiaomaCouponFragment;
import com.zt.paymodule.fragment.XiaomaCouponImgFragment;
import com.zt.paymodule.util.CouponHelper;
import com.zt.publicmodule.core.Constant.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon tab's views: the login prompt, the user's coupons (or the packages on sale, by their
 * icon) one page each, the chosen coupon's QR code and what stands in its place.
 */
public class CouponFragmentPresenter implements CouponHelper.CouponCodeView {
    /** setStatus: nothing to tell; no coupon to show a code for. */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_NO_COUPON = 1;

    private XiaomaCouponFragment fragment;
    private final View loginView;
    private final ViewPager couponPager;
    private final ImageView codeImage;
    private final View codeProgress;
    private final TextView statusText;
    private final List<CouponListOrIconBody> coupons = new ArrayList<>();
    private final PagerAdapter adapter;

    public CouponFragmentPresenter(XiaomaCouponFragment fragment, View root) {
        this.fragment = fragment;
        loginView = root.findViewById(R.id.ll_coupon_login);
        couponPager = root.findViewById(R.id.vp_coupon);
        codeImage = root.findViewById(R.id.iv_coupon_code);
        codeProgress = root.findViewById(R.id.pb_coupon_code);
        statusText = root.findViewById(R.id.tv_coupon_status);
        root.findViewById(R.id.btn_coupon_login).setOnClickListener(v -> login());
        adapter = new FragmentStatePagerAdapter(fragment.getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putSerializable("coupon", coupons.get(position));
                XiaomaCouponImgFragment page = new XiaomaCouponImgFragment();
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return coupons.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        couponPager.setAdapter(adapter);
        // another coupon chosen: its code, after the same account check as the first
        couponPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (CouponFragmentPresenter.this.fragment != null) CouponFragmentPresenter.this.fragment.resetAndRefresh();
            }
        });
    }

    /** The app's login; its return (request 9001) loads the list again. */
    private void login() {
        String login = AppContextHolder.getInstance().getAppDelegate().getLoginActivity();
        if (fragment != null && login != null)
            fragment.startActivityForResult(new Intent().setClassName(fragment.requireContext(), login), 9001);
    }

    /** The wait for the code, in the code's place. */
    public void showLoading() {
        statusText.setVisibility(View.GONE);
        codeProgress.setVisibility(View.VISIBLE);
    }

    /** The login prompt: VISIBLE when logged out. */
    public void setViewVisibility(int visibility) {
        loginView.setVisibility(visibility);
    }

    /** No coupons, no code. */
    public void resetView() {
        coupons.clear();
        couponPager.setAdapter(adapter);
        codeImage.setImageDrawable(null);
        codeProgress.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
    }

    public void setStatus(int status) {
        statusText.setVisibility(status == STATUS_NONE ? View.GONE : View.VISIBLE);
        if (status == STATUS_NO_COUPON) {
            statusText.setText(R.string.coupon_none);
            codeImage.setImageDrawable(null);
        }
    }

    /** The user's coupons, or the packages' icons: then there is no code to show. */
    public void showCoupons(List<CouponListOrIconBody> list) {
        coupons.addAll(list);
        adapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(getCouponCode())) setStatus(STATUS_NO_COUPON);
    }

    /** The chosen coupon's id (null for none or a package's icon). */
    public String getCouponCode() {
        return coupons.isEmpty() ? null : coupons.get(couponPager.getCurrentItem()).getCouponId();
    }

    public void showError(String message) {
        if (fragment != null && fragment.getActivity() != null)
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCouponCode(Bitmap code) {
        if (fragment == null) return;
        codeProgress.setVisibility(View.GONE);
        codeImage.setImageBitmap(code);
    }

    @Override
    public void showCouponCodeError(String message) {
        if (fragment == null) return;
        codeProgress.setVisibility(View.GONE);
        codeImage.setImageDrawable(null);
        showError(message);
    }

    public void release() {
        fragment = null;
    }
}

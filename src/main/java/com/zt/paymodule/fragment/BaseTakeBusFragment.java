/*
 * Holds the older take-bus tab base built on fragment_take_bus. The first onCreateView inflates
 * the layout once, binds views and click listeners, loads the flip animators and sets the camera
 * distance. Later view creations reuse that same root view. Both view creation and
 * setUserVisibleHint feed checkLazyLoad, which calls onFirstVisible once per view lifetime and
 * onFragmentHidden on later hides. refreshData posts an exception-UI runnable only while state is
 * the default and nothing is loading.
 */
package com.zt.paymodule.fragment;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.paymodule.R;
import com.zt.paymodule.activity.TakeBusNewActivity;
import com.zt.paymodule.activity.XiaomaWebActivity;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.net.bean.XiaomaBaseAd;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.BaseFragment;
import com.zt.publicmodule.core.widget.DialogWaiting;

/**
 * Subclasses supply lazyLoad, onFirstVisible and initData. The listener objects created here all
 * receive this fragment.
 */
@Deprecated
public abstract class BaseTakeBusFragment extends BaseFragment implements TakeBusNewActivity.TakeBusTab{
    protected TextView payHintText;
    protected ImageView backgroundImage;
    protected ImageView statusImage;
    protected ImageView bannerImage;
    protected ImageView logoImage;
    protected Button actionButton;

    /**
     * refreshData acts only while state equals this value.
     */
    protected final int defaultState = -1;
    protected int state;
    protected LinearLayout cardLayout;
    protected LinearLayout qrcodeLayout;
    protected LinearLayout exceptionLayout;
    protected LinearLayout bottomLayout;
    protected ImageView qrcodeImage;

    protected TextView payModeText;
    protected TextView cardTitleText;
    protected TextView payModeLabel;
    protected TextView cardNameText;
    protected TextView errMsgText;
    protected TextView errMsgTipsText;
    protected Button retryButton;
    protected TextView payModeHint;

    protected AnimatorSet frontAnimator;
    protected AnimatorSet backAnimator;

    private View rootView;

    /**
     * Built in the first onCreateView, so showLoading and hideLoading must not run before then.
     */
    protected DialogWaiting dialogWaiting;

    protected abstract void lazyLoad();

    protected abstract void onFirstVisible();

    protected void onFragmentHidden() {}

    /**
     * While true, refreshData does nothing.
     */
    protected boolean loading = false;
    /**
     * True from onCreateView until onDestroyView, and checkLazyLoad does nothing while it is
     * false.
     */
    protected boolean viewCreated = false;
    /**
     * Makes onFirstVisible fire only once per view lifetime. onDestroyView clears it so the next
     * view fires it again.
     */
    protected boolean lazyLoaded = false;

    public void onCardRefresh() {}

    protected TextView cardSubText;
    protected TextView payTipText;
    protected TextView cardStatusText;
    protected ImageView adImage;
    protected TextView cardNoText;
    protected ImageView translateView;

    protected LinearLayout cardContainer;
    protected RelativeLayout topContent;

    protected LinearLayout mContainer;
    protected RelativeLayout topBar;
    protected LinearLayout adLayout;
    protected TextView topAdText;
    protected LinearLayout footerLayout;

    /**
     * With the view created, a visible fragment calls onFirstVisible only if it has not loaded
     * yet, then marks it loaded. A hidden fragment calls onFragmentHidden only if it has already
     * loaded, so a hide before the first show is ignored.
     */
    private void checkLazyLoad() {
        if (!viewCreated) {
            return;
        }
        if (getUserVisibleHint()) {
            if (!lazyLoaded) {
                onFirstVisible();
            }
            lazyLoaded = true;
        } else {
            if (lazyLoaded) {
                onFragmentHidden();
            }
        }
    }

    // flips the card when logged in, otherwise opens the login page
    private void flipCardOrLogin() {
        if (UserManager.getInstance().isLogin()) {
            playFrontAnimation();
        } else {
            launchAlipayAuth();
        }
    }

    // 刷新UI
    @Override
    public void refreshData() {

        // A null activity means the fragment is not attached, so nothing is posted. The runnable
        // goes through runOnUiThread so the view work runs on the UI thread whichever thread calls
        // refreshData.
        if (state == defaultState && !loading) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new ExceptionUiRunnable(this));
        }
    }

    @Override
    public String getCardNo2() {
        // Always null here, while the newer base returns its card type.
        return null;
    }


    /**
     * Fields do not follow their view ids by name; for example topAdText holds tv_card_title and
     * footerLayout holds ll_tab1. Check the id before changing how a field is used. Every listener
     * bound here gets this fragment.
     */
    protected void initViews(View rootView) {
        exceptionLayout = (LinearLayout) rootView.findViewById(R.id.rl_take_bus_exception);
        errMsgText = (TextView) rootView.findViewById(R.id.tv_err_msg);
        errMsgTipsText = (TextView) rootView.findViewById(R.id.tv_err_msg_tips);
        retryButton = (Button) rootView.findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(new RetryClickListener(this));
        qrcodeLayout = (LinearLayout) rootView.findViewById(R.id.rl_take_bus_qrcode);
        qrcodeImage = (ImageView) rootView.findViewById(R.id.iv_qrcode);

        qrcodeImage.setOnClickListener(new QrCodeClickListener(this));

        cardNameText = (TextView) rootView.findViewById(R.id.tv_card_name);
        cardNoText = (TextView) rootView.findViewById(R.id.tv_card_no);
        translateView = (ImageView) rootView.findViewById(R.id.iv_translate_view);
        translateView.setOnClickListener(new TranslateClickListener(this));
        View refreshQrView = rootView.findViewById(R.id.tv_refresh_qrcode);
        refreshQrView.setOnClickListener(new RefreshQrClickListener(this));

        rootView.findViewById(R.id.tv_refresh_card).setOnClickListener(new RefreshCardClickListener(this));

        mContainer = (LinearLayout) rootView.findViewById(R.id.ll_container);
        topContent = (RelativeLayout) rootView.findViewById(R.id.rl_top_content);
        payModeText = (TextView) rootView.findViewById(R.id.tv_pay_mode);
        // The card side: its title, value and tips, and four tabs (icon and text) under them.
        cardLayout = (LinearLayout) rootView.findViewById(R.id.rl_self_card_detail);
        topAdText = (TextView) rootView.findViewById(R.id.tv_card_title);
        payModeHint = (TextView) rootView.findViewById(R.id.tv_card_detail);
        payModeLabel = (TextView) rootView.findViewById(R.id.tv_card_tips);
        footerLayout = (LinearLayout) rootView.findViewById(R.id.ll_tab1);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_tab1);
        cardTitleText = (TextView) rootView.findViewById(R.id.tv_tab1);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_tab2);
        statusImage = (ImageView) rootView.findViewById(R.id.iv_tab2);
        cardSubText = (TextView) rootView.findViewById(R.id.tv_tab2);
        bannerImage = (ImageView) rootView.findViewById(R.id.iv_tab3);
        payTipText = (TextView) rootView.findViewById(R.id.tv_tab3);
        cardContainer = (LinearLayout) rootView.findViewById(R.id.ll_tab4);
        logoImage = (ImageView) rootView.findViewById(R.id.iv_tab4);
        payHintText = (TextView) rootView.findViewById(R.id.tv_tab4);
        actionButton = (Button) rootView.findViewById(R.id.btn_show_qrcode);
        adImage = (ImageView) rootView.findViewById(R.id.iv_take_bus_ad);

        adLayout = (LinearLayout) rootView.findViewById(R.id.ll_ad);
        View closeAdView = rootView.findViewById(R.id.iv_take_bus_close_ad);
        closeAdView.setOnClickListener(new CloseAdClickListener(this));
        // With no ad response, the ad layout is left as the layout file defines it. A response
        // without a take-bus ad hides the layout, and one with an ad sets the title and click
        // target.
        if (AdCache.getAdResponse() != null) {
            XiaomaBaseAd ad = AdCache.getAdResponse().getTakeBusCardAd();
            if (ad != null) {
                ((TextView) rootView.findViewById(R.id.tv_top_ad)).setText(ad.getTitle());
                adLayout.setOnClickListener(new AdClickListener(this, ad));
            } else {
                adLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and only once per instance. A reused view keeps its bound
        // fields, listeners and animators.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_take_bus, null);
            dialogWaiting = DialogWaiting.build(getContext());
            initViews(rootView);
            setupAnimators();
            setupCameraDistance();
        }
        // Set on every view creation, the reused view's too: onDestroyView clears it, and
        // checkLazyLoad returns early without it.
        viewCreated = true;
        checkLazyLoad();
        return rootView;
    }

    private void setupCameraDistance() {
        // Scales by screen density; at density 3 the distance is 3,000,000 pixels. The large
        // distance keeps the rotation flip on mContainer from looking stretched in perspective.
        float newDistance = getResources().getDisplayMetrics().density * 1000000;
        mContainer.setCameraDistance(newDistance);
    }

    protected abstract void initData();

    protected void openCardWeb(String url) {
        XiaomaWebActivity.start(getActivity(), getString(R.string.take_bus_self_card_card_des), url);
    }

    protected void playFrontAnimation() {
        // Relies on setupAnimators having run, which happens in the first onCreateView.
        frontAnimator.start();
    }

    @Override
    public void onDestroyView() {
        // rootView is kept, so the next onCreateView returns the same views without binding them
        // again.
        super.onDestroyView();
        viewCreated = false;
        lazyLoaded = false;
    }

    protected void hideLoading() {
        dialogWaiting.dimiss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before any view exists. In that case checkLazyLoad returns early and
        // refreshData is skipped.
        checkLazyLoad();
        if (viewCreated) {
            refreshData();
        }
    }

    protected void setupAnimators() {
        // Both sets animate mContainer, but only the front one has an end listener.
        frontAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.take_bus_rotate_fir);
        backAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.take_bus_rotate_sec);
        frontAnimator.setTarget(mContainer);
        backAnimator.setTarget(mContainer);
        frontAnimator.addListener(new AnimatorEndListener(this));
    }

    protected void showLoading() {
        dialogWaiting.show();
    }

    protected void launchAlipayAuth() {
        // Opens the login activity named by the app delegate. The result comes back to the host
        // activity with request code 1001.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getActivity(), AppContextHolder.getInstance().getAppDelegate().getLoginActivity()));
        getActivity().startActivityForResult(intent, 1001);
    }

}

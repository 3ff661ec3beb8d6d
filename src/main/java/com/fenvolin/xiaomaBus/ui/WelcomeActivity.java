/*
 * Runs the startup screen: when the saved version code is below 218 it shows an agreement dialog
 * first, otherwise it goes straight to a splash ad. startWelcomeFlow reads the screen size the
 * animations need, preloads payment data for logged-in users, adds an SMS code listener, then
 * shows either the swipeable guide pages or the splash ad. Page changes come back through
 * OnViewChange, which moves the indicator and replays that page's animations. goToMain opens
 * MainActivity only when canEnterMain allows, and onResume and onPause toggle that flag so the
 * switch happens while the screen is visible.
 */
package com.fenvolin.xiaomaBus.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvolin.bus.memodule.login.sms.SmsCodeManager;
import com.fenvolin.taiyuanAndroid0351.R;
import com.fenvolin.xiaomaBus.AgreementDialog;
import com.brabevel.yesdk.ad.SplashAd;
import com.brabevel.yesdk.business.AdPlacement;
import com.zt.paymodule.manager.PayPreloader;
import com.zt.publicmodule.app.manager.ActivityStack;
import com.zt.publicmodule.core.ui.BaseResourcesActivity;
import com.zt.publicmodule.core.util.LogUtil;
import com.zt.publicmodule.core.util.MemoryUtils;
import com.zt.publicmodule.core.util.UserManager;
import com.zt.publicmodule.core.widget.OnViewChangeListener;
import com.zt.publicmodule.core.widget.WelcomeScrollLayout;

public class WelcomeActivity extends BaseResourcesActivity implements OnViewChangeListener {

    private WelcomeScrollLayout scrollLayout;
    private LinearLayout indicatorLayout;
    /**
     * One dot per guide page; the disabled dot marks the current page.
     */
    private ImageView[] indicatorImages;
    /**
     * Set in startWelcomeFlow and used as slide distances, so they stay 0 (no movement) until it
     * runs.
     */
    private int screenWidth, screenHeight;
    private int pageCount;
    private int currentPage;
    private ImageView start1Image, start1Text, start3Image, start3Text;
    /**
     * Gate for goToMain: true while resumed and false after onPause; a goToMain call that finds it
     * false only sets it to true.
     */
    private boolean canEnterMain = false;
    private FrameLayout adContainer;
    private SplashAd splashAd;

    // 设置当前页面的标识图
    private void updateIndicator(int id) {
        // With three pages, moving from 0 to 2 enables dot 0, disables dot 2 and sets currentPage
        // to 2. Ids outside 0..2, or equal to the current page, change nothing.
        if (id < 0 || id > pageCount - 1 || currentPage == id) {
            return;
        } else {
            indicatorImages[currentPage].setEnabled(true);
            indicatorImages[id].setEnabled(false);
            currentPage = id;
        }
    }

    /**
     * 获取屏幕尺寸后进入引导页或开屏广告
     */
    final void startWelcomeFlow(boolean needInitPage) {
        // The size is read here, before any animation is built.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        if (UserManager.getInstance().isLoggedIn()) {
            PayPreloader.preload();
        }
        // Each call adds another listener.
        SmsCodeManager.getInstance().addListener(new WelcomeSmsCodeListener(this));
        if (needInitPage) {
            initScrollPages();
        } else {
            loadSplashAd();
        }
    }

    private void initScrollPages() {
        LogUtil.debug("WelcomeActivity", "first to loading the intelligent bus. ");
        scrollLayout = (WelcomeScrollLayout) findViewById(R.id.scrollLayout);
        scrollLayout.setVisibility(View.VISIBLE);
        indicatorLayout = (LinearLayout) findViewById(R.id.llayout);
        start1Image = (ImageView) findViewById(R.id.start1_01);
        start1Text = (ImageView) findViewById(R.id.start1_02);
        start3Image = (ImageView) findViewById(R.id.start3_01);
        start3Text = (ImageView) findViewById(R.id.start3_02);
        View start3Tiyan = findViewById(R.id.start3_03);
        start3Tiyan.setOnClickListener(new GuideStartClickListener(this));
        Animation animationImage = createSlideInFromRight();
        start1Image.setAnimation(animationImage);
        Animation animationText = createSlideInFromLeft();
        start1Text.setAnimation(animationText);
        // The indicator array is sized by the scroll layout's child count, so indicatorLayout
        // needs at least that many ImageView children.
        pageCount = scrollLayout.getChildCount();
        indicatorImages = new ImageView[pageCount];
        // 初始化页面指示器
        for (int i = 0; i < pageCount; i++) {
            indicatorImages[i] = (ImageView) indicatorLayout.getChildAt(i);
            indicatorImages[i].setEnabled(true);
            indicatorImages[i].setTag(i);
        }

        currentPage = 0;
        // The first page starts as current, so its dot is disabled.
        indicatorImages[currentPage].setEnabled(false);
        scrollLayout.SetOnViewChangeListener(this);
    }

    final void loadSplashAd() {
        adContainer = (FrameLayout) findViewById(R.id.fr_ad_container);
        splashAd = new SplashAd();
        // The ad gets a 3500 ms timeout and uses the SDK's own skip control, since isCustomSkip is
        // false.
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setAdId("AD_PLACEMENT_ID")
                .isCustomSkip(false)
                .setTimeOut(3500)
                .build();
        splashAd.setSplashConfig(this,adPlacement);
        // WelcomeSplashAdListener receives this activity along with the container.
        splashAd.loadSplashAd(adContainer, new WelcomeSplashAdListener(this));
    }


    final void goToMain() {
        // If called while resumed, the flag is true and MainActivity starts. If called while
        // paused, the flag is only set, and the next onResume finds it true and calls this again.
        if (canEnterMain) {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }else {
            canEnterMain=true;
        }

    }

    @Override
    public void OnViewChange(int view) {
        updateIndicator(view);
        // Only pages 0 and 2 animate; any other value only updates the indicator.
        switch (view) {
            case 0:
                Animation animationImage1 = createSlideInFromRight();
                start1Image.startAnimation(animationImage1);
                Animation animationText1 = createSlideInFromLeft();
                start1Text.startAnimation(animationText1);
                break;
            case 1:
                break;
            case 2:
                Animation animationImage3 = createSlideDownIn();
                start3Image.startAnimation(animationImage3);
                Animation animationText3 = createScaleIn();
                start3Text.startAnimation(animationText3);
                break;
        }
    }

    /**
     * 创建左边移进动画
     */
    public Animation createSlideInFromLeft() {
        // Starts one screen width to the left and slides into place over 1000 ms.
        TranslateAnimation mShowAction = new TranslateAnimation(-screenWidth, 0, 0, 0);
        mShowAction.setDuration(1000);
        return mShowAction;
    }

    /**
     * 创建右边移进动画
     */
    public Animation createSlideInFromRight() {
        // Mirror of the left slide: starts one screen width to the right.
        Animation mhideAction = new TranslateAnimation(screenWidth, 0, 0, 0);
        mhideAction.setDuration(1000);
        return mhideAction;
    }

    public Animation createScaleIn() {
        float fromX = 0.5f;  //X轴伸缩
        float toX = 1.0f;
        float fromY = 0.5f;  //Y轴伸缩
        float toY = 1.0f;
        // Grows from half to full size over 1000 ms; with no pivot given, it scales from the
        // view's top-left corner.
        ScaleAnimation mShowAction = new ScaleAnimation(fromX, toX, fromY, toY);
        mShowAction.setDuration(1000);
        return mShowAction;
    }

    /**
     * 创建上边移进动画
     */
    public Animation createSlideDownIn() {
        // Drops in from one screen height above, over 1000 ms.
        TranslateAnimation mShowAction = new TranslateAnimation(0, 0, -screenHeight, 0);
        mShowAction.setDuration(1000);
        return mShowAction;
    }


    @Override
    public void finish() {
        ActivityStack.getInstance().popActivity(this);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ActivityStack.getInstance().addActivity(this);
        // The translucent status bar flag is only added on KitKat and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Below 218 the agreement dialog is shown first, with WelcomeAgreementCallback given this
        // activity; otherwise the splash ad flow starts at once with needInitPage false.
        if (UserManager.getInstance().getSavedVersionCode() < 218) {
            AgreementDialog.show(this, new WelcomeAgreementCallback(this));
        } else {
            startWelcomeFlow(false);
        }
        // Looked up here too so onDestroy can clear the container even when no ad was loaded.
        adContainer = (FrameLayout) findViewById(R.id.fr_ad_container);
    }

    @Override
    protected void onDestroy() {
        adContainer.removeAllViews();
        // Calls MemoryUtils.release with the application before removing this activity from
        // ActivityStack.
        MemoryUtils.release(getApplication());
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same version test as onCreate, but it goes straight to the guide pages or the ad without
        // calling startWelcomeFlow.
        if (UserManager.getInstance().getSavedVersionCode() < 218) {
            initScrollPages();
        } else {
            loadSplashAd();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canEnterMain = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked before the flag is set: true here means goToMain was already called while
        // paused.
        if (canEnterMain) {
            goToMain();
        }
        canEnterMain = true;
    }

}

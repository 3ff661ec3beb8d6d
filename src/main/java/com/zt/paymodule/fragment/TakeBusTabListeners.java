package com.zt.paymodule.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zt.paymodule.activity.XiaomaWebActivity;
import com.zt.publicmodule.core.net.bean.XiaomaBaseAd;

/**
 * The older take-bus tab's (BaseTakeBusFragment) listeners: the error state's button runs the
 * tab's lazyLoad, the code and its refresh text make the code anew, the card's refresh asks the
 * card again, the ad bar opens its page or closes, and the flip's first half starts the second.
 */
class ExceptionUiRunnable implements Runnable {
    private final BaseTakeBusFragment host;

    ExceptionUiRunnable(BaseTakeBusFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.initData();
    }
}

class RetryClickListener implements View.OnClickListener {
    private final BaseTakeBusFragment host;

    RetryClickListener(BaseTakeBusFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.lazyLoad();
    }
}

class QrCodeClickListener implements View.OnClickListener {
    private final BaseTakeBusFragment host;

    QrCodeClickListener(BaseTakeBusFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.refreshData();
    }
}

class RefreshQrClickListener extends QrCodeClickListener {
    RefreshQrClickListener(BaseTakeBusFragment host) {
        super(host);
    }
}

class TranslateClickListener implements View.OnClickListener {
    private final BaseTakeBusFragment host;

    TranslateClickListener(BaseTakeBusFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.playFrontAnimation();
    }
}

class RefreshCardClickListener implements View.OnClickListener {
    private final BaseTakeBusFragment host;

    RefreshCardClickListener(BaseTakeBusFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onCardRefresh();
    }
}

class CloseAdClickListener implements View.OnClickListener {
    private final BaseTakeBusFragment host;

    CloseAdClickListener(BaseTakeBusFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.adLayout.setVisibility(View.GONE);
    }
}

class AdClickListener implements View.OnClickListener {
    private final BaseTakeBusFragment host;
    private final XiaomaBaseAd ad;

    AdClickListener(BaseTakeBusFragment host, XiaomaBaseAd ad) {
        this.host = host;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        XiaomaWebActivity.start(host.getActivity(), ad.getTitle(), ad.getDetailUrl());
    }
}

class AnimatorEndListener extends AnimatorListenerAdapter {
    private final BaseTakeBusFragment host;

    AnimatorEndListener(BaseTakeBusFragment host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.backAnimator.start();
    }
}

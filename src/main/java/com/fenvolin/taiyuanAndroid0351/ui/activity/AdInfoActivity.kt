/*
 * Shows a splash screen with a cached open-ad image and a short countdown, then routes to the main
 * tab. initData looks in CacheDataUtil for an ad with a non-empty bannerImageUrl. If one exists,
 * it shows the banner and a 4-second CountDownTimer; otherwise it navigates immediately. A tap on
 * the ad, a tap on skip, or the end of the timer each lead to navigateToMain, which disables the
 * clickable areas and finishes once ARouter reports arrival.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.UmengUtils
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.ActivityAdInfoBinding

import java.io.File

/**
 * 启动拉屏
 */
@Route(path = "/app/AdInfoActivity")
class AdInfoActivity : BaseBindingActivity<ActivityAdInfoBinding, BaseViewModel>() {

    /**
     * 广告类型：0 - 没有广告，1 - 图片广告
     */
    private var adType: Int = 0

    /**
     * Kept so that onClick and onDestroy can cancel a running countdown; otherwise onFinish would
     * navigate a second time.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_ad_info
    }

    override fun getTitleBarType(): Int {
        return TitleBar.TITLE_BAR_TYPE_NONE
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // hasBannerAd returns only AD_TYPE_NONE or AD_TYPE_BANNER, so the else branch is the no-ad
        // case.
        adType = hasBannerAd()
        when (adType) {
            1 -> {
                showAdBanner()
            }

            else -> {
                navigateToMain(null)
            }
        }
    }

    fun onClick(view: View) {
        val id = view.id
        if (id == R.id.ll_ad) {
            val openAd = CacheDataUtil.getOpenAdInfo()
            countDownTimer?.cancel()
            UmengUtils.onEvent(openAd?.remark)
            navigateToMain(openAd?.detailUrl)
        } else if (id == R.id.ll_count_down) {
            // Disables the countdown text as well; navigateToMain then disables both container
            // views.
            mBinding.tvCountDown.isClickable = false
            countDownTimer?.cancel()
            navigateToMain(null)
        }
    }

    /**
     * 是否有子广告
     */
    private fun hasBannerAd(): Int {
        val openAdInfo = CacheDataUtil.getOpenAdInfo() ?: return AD_TYPE_NONE

        // TextUtils.isEmpty treats null and "" alike, so either value means no ad.
        return if (TextUtils.isEmpty(openAdInfo.bannerImageUrl)) AD_TYPE_NONE else AD_TYPE_BANNER
    }

    /**
     * 进入主Tab
     */
    private fun navigateToMain(url: String?) {
        // Disabled first so that a second tap during navigation cannot start another navigation.
        mBinding.llAd.isClickable = false
        mBinding.llCountDown.isClickable = false
        ARouter.getInstance().build("/app/tab").navigation(this, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                // finish waits for arrival, so the splash stays up until the tab screen has
                // opened.
                finish()
            }
        })
        // Only the ad tap passes a url; skip and timeout pass null.
        if (!TextUtils.isEmpty(url)) {
            SchemeUtils.startCommonJump(url);
        }

    }

    private fun showAdBanner() {
        val openAdInfo = CacheDataUtil.getOpenAdInfo()
        mBinding.llAd.visibility = View.VISIBLE
        mBinding.llCountDown.visibility = View.VISIBLE
        // The cached URL is loaded as a local File path; the !! relies on hasBannerAd having
        // already found it non-empty.
        Glide.with(this).load(File(openAdInfo?.bannerImageUrl!!)).into(mBinding.ivAd)

        val duration = 4000L

        startCountDown(duration)
    }

    private fun startCountDown(duration: Long) {
        mBinding.tvCountDown.text = (duration / 1000).toString()

        countDownTimer?.cancel()
        // Ticks every 100 ms and truncates to whole seconds: 3950 ms left shows "3" and 450 ms
        // shows "0".
        countDownTimer = object : CountDownTimer(duration, 100) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toString()
                mBinding.tvCountDown.text = seconds
            }

            override fun onFinish() {
                navigateToMain(null);
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Cancelled here so that the timer cannot call navigateToMain after the activity is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object {
        /**
         * 广告类型：0 - 没有广告
         */
        const val AD_TYPE_NONE = 0;

        /**
         * 广告类型：1 - 图片广告
         */
        const val AD_TYPE_BANNER = 1;
    }
}

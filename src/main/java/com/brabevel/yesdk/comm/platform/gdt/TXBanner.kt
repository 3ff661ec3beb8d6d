/*
 * Adapts the GDT UnifiedBannerView to YYBannerProxy. setConfig stores the activity and placement,
 * and the two-argument setListener stores both listeners. Both must run before startLoad, or the
 * lateinit fields throw. Banner callbacks are forwarded to BannerAdListener, and a received view
 * is sized from the placement before onLoaded. Failures go to the internal event listener until
 * the retry counter reaches its limit, and to the ad listener after that.
 */
package com.brabevel.yesdk.comm.platform.gdt

import android.app.Activity
import android.view.ViewGroup

import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYBannerProxy
import com.brabevel.yesdk.listener.BannerAdListener
import com.brabevel.yesdk.listener.UEConfirmCallBack
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.DensityUtil
import com.brabevel.yesdk.utils.UELogger

class TXBanner : YYBannerProxy {

    /**
     * Holds the banner built by the latest load. It is null until the first load, so destroy and
     * setDownloadConfirmListener do nothing before then.
     */
    private var mUBannerV: UnifiedBannerView? = null
    private lateinit var mAdListener: BannerAdListener
    private lateinit var mEventListener: YYBannerProxy.UEInternalEventListener
    private lateinit var mContext: Activity
    private lateinit var mConfig: AdPlacement
    //出错重试次数
    private var retryCount: Int = 0
    //最大重试次数
    private val retryFrequency: Int = 2

    /**
     * Wraps GDT's nullable confirm callback so the SDK listener can cancel or confirm it; when
     * back is null, both calls do nothing.
     */
    private fun bindDownloadConfirmCallback(back: DownloadConfirmCallBack?): UEConfirmCallBack {
        return object : UEConfirmCallBack {
            override fun onCancel() {
                if (back != null) {
                    back.onCancel()
                }
            }

            override fun onConfirm() {
                if (back != null) {
                    back.onConfirm()
                }
            }
        }
    }

    /**
     * 加载banner
     */
    private fun load(s: String) {

        val adListener = object : UnifiedBannerADListener{

            override fun onADClicked() {
                mAdListener.onClicked()
            }

            override fun onADCloseOverlay() {
                mAdListener.onAdCloseOverLay()
            }

            override fun onADClosed() {
                mAdListener.onClosed()
            }

            override fun onADExposure() {
                mAdListener.onShow()
            }

            override fun onADLeftApplication() {

            }

            override fun onADOpenOverlay() {
                mAdListener.onShowAdOverLay()
            }

            override fun onADReceive() {

                //根据外部传入的宽高进行转换
                mUBannerV?.layoutParams = ViewGroup.LayoutParams(
                    DensityUtil.dip2px(mContext, mConfig.width),
                    DensityUtil.dip2px(mContext, mConfig.height)
                )

                // The view's layout params are set from the placement's width and height, run
                // through DensityUtil.dip2px, before the listener receives the view.
                mAdListener.onLoaded(mUBannerV)
            }

            override fun onNoAD(adError: AdError?) {
                // Nothing in this class resets retryCount, so the count carries across every load
                // of this instance. With retryFrequency 2, failures at count 0 and 1 go to
                // mEventListener.onError(2) and raise the count; the third and later failures go
                // to mAdListener.onError with the GDT code and message.
                if (retryCount < retryFrequency){
                    UELogger.w("c--${adError?.errorCode} msg--${adError?.errorMsg} Start retry-Num:$retryCount")

                    mEventListener.onError(2)

                    retryCount ++
                }else{
                    mAdListener.onError(adError?.errorCode,adError?.errorMsg)
                }
            }
        }

        // Each load destroys any earlier view held in mUBannerV and builds a new one in its place.
        mUBannerV?.destroy()
        mUBannerV = UnifiedBannerView(mContext,s,adListener)
        if (mConfig.isCarousel){
            //轮播，且轮播时间大于等于30秒
            mUBannerV?.setRefresh(30)
        }else{
            //不轮播
            mUBannerV?.setRefresh(0)
        }
        mUBannerV?.loadAD()
    }

    override fun destroy() {
        mUBannerV?.destroy()
    }

    override fun setConfig(context: Activity, adPlacement: AdPlacement) {
        mContext = context
        mConfig = adPlacement
    }

    /**
     * Attaches only to the view held now. With no view yet it does nothing, and a view built by a
     * later startLoad does not receive this listener.
     */
    override fun setDownloadConfirmListener(downloadListener: UEDownloadConfirmListener) {
        mUBannerV?.setDownloadConfirmListener(object : DownloadConfirmListener {
            override fun onDownloadConfirm(activity: Activity?,type: Int,info: String?,back: DownloadConfirmCallBack?) {
                downloadListener.onDownloadConfirm(
                    activity,
                    bindDownloadConfirmCallback(back)
                )
            }
        })
    }

    override fun setListener(adListener: BannerAdListener) {
        super.setListener(adListener)
    }

    override fun setListener(
        adListener: BannerAdListener,
        eventListener: YYBannerProxy.UEInternalEventListener
    ) {
        mAdListener = adListener
        mEventListener = eventListener
    }

    /**
     * A null or empty id never reaches load. It is logged and reported through
     * mEventListener.onError(2), so the two-argument setListener must already have been called.
     */
    override fun startLoad(s: String?) {
        if (s != null && s.isNotEmpty()){
            load(s)
        }else{
            UELogger.e("g Module The Initial Id is Null")
            mEventListener.onError(2)
        }
    }
}

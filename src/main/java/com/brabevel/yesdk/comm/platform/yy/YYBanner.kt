/*
 * Provides the banner proxy through a custom ad fetched from the server. startLoad POSTs the
 * stored "ye_id", the ad id, the package name, "Android" and ad type "3" to ad/api/customAd. A
 * response with code 1 and data passes the file, link and jump way to a lazily created
 * YYBannerView, which is then sized from the placement. Network failures and any other response go
 * to the BannerAdListener. setConfig and the one-argument setListener must be called first. The
 * two-argument setListener ignores both of its arguments.
 */
package com.brabevel.yesdk.comm.platform.yy

import android.app.Activity

import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.bean.CustomAdMode
import com.brabevel.yesdk.comm.core.listener.YYCoreBannerListener
import com.brabevel.yesdk.comm.core.view.YYBannerView
import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.comm.event.YYBannerProxy
import com.brabevel.yesdk.listener.BannerAdListener
import com.brabevel.yesdk.listener.UEDownloadConfirmListener
import com.brabevel.yesdk.utils.AppUtils
import com.brabevel.yesdk.utils.SpUtils

import java.util.HashMap

class YYBanner : YYBannerProxy {

    private lateinit var mContext: Activity
    private lateinit var mAdListener: BannerAdListener
    private lateinit var mAdPlacement: AdPlacement
    /**
     * Created lazily, so mContext is read on first use, which must come after setConfig. If no
     * load happened first, calling destroy creates the view just to destroy it.
     */
    private val bannerView : YYCoreBannerListener by lazy { YYBannerView(mContext) }

    override fun setConfig(context: Activity, adPlacement: AdPlacement) {
        mContext = context
        mAdPlacement = adPlacement
    }

    override fun setListener(adListener: BannerAdListener) {
        mAdListener = adListener
    }

    override fun setListener(adListener: BannerAdListener, eventListener: YYBannerProxy.UEInternalEventListener) {}

    /**
     * A null adId returns without calling any listener.
     */
    override fun startLoad(adId: String?) {
       adId?.let {
           getBannerAdInfo(it)
       }
    }

    private fun getBannerAdInfo(adId : String){
        bannerView.setListener(mAdListener)
        // "ye_id" must already be stored. If SpUtils returns null, the !! throws before any
        // request is sent.
        val yeId = SpUtils.getString(mContext, "ye_id")!!
        val customAdModeUENetworkResult = object:UENetworkResult<CustomAdMode?>{
            override fun onFailed(errCode: Int, ex: Exception?) {
                mAdListener.onError(errCode, "server error, please check your network config")
                ex?.printStackTrace()
            }

            override fun onSuccess(mode: CustomAdMode?) {
                // Example: {code: 0, msg: "x"} calls onError(0, "x"), and a null response calls
                // onError(null, null). Only code 1 with non-null data loads the banner.
                if (mode!= null && mode.code == 1 && mode.data!=null){
                    bannerView.loadResource(mode.data!!.ad_file,mode.data!!.ad_link,mode.data!!.jump_way)
                    // Runs after loadResource, using the placement's width and height.
                    bannerView.setConfig(mAdPlacement.width,mAdPlacement.height)
                }else{
                    mAdListener.onError(mode?.code, mode?.msg)
                }
            }
        }
        // adId is non-null here because startLoad has already filtered out null.
        val iMap = HashMap<String, String>().apply {
            this["app_id"] = yeId
            this["ad_id"] = adId
            this["package_name"] = AppUtils.getPackageName(mContext)
            this["app_type"] = "Android"
            this["ad_type"] = "3"
        }
        UERepository.getObject(
            "POST",
            "ad/api/customAd",
            iMap,
            CustomAdMode::class.java,
            customAdModeUENetworkResult
        )
    }

    /**
     * Releases only the banner view. A request that is still pending can still call back
     * afterwards.
     */
    override fun destroy() {
        bannerView.destroy()
    }
}

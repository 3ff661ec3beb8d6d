/*
 * Adapts one ad network's banner view to the SDK's banner contract. setConfig and setListener must
 * run before startLoad, which builds the ad view, places it in a lazily created container and adds
 * a cancel button. Network callbacks are forwarded to the public BannerAdListener.
 */
package com.brabevel.yesdk.comm.platform.baidu

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.baidu.mobads.AdView
import com.baidu.mobads.AdViewListener
import com.brabevel.yesdk.R
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYBannerProxy
import com.brabevel.yesdk.listener.BannerAdListener
import org.json.JSONObject

class BDBanner : YYBannerProxy {

    private lateinit var mContext: Activity
    private lateinit var mAdListener: BannerAdListener
    private lateinit var mEvent: YYBannerProxy.UEInternalEventListener
    private lateinit var adView: AdView
    private lateinit var mAdPlacement: AdPlacement

    /**
     * Created on first access using mContext, so setConfig must run first. The same container is
     * handed to onLoaded.
     */
    private val container: FrameLayout by lazy {
        FrameLayout(mContext)
    }

    /**
     * Inflated once with no parent, then added inside the ad view by startLoad.
     */
    private val btnCancel: View by lazy {
        mContext.layoutInflater.inflate(
            R.layout.yy_btn_cancel, null
        )
    }

    /**
     * Each call returns a new listener object, but all of them forward to the same stored fields.
     */
    private fun adViewListener(): AdViewListener {
        return object : AdViewListener {
            override fun onAdSwitch() {}

            /**
             * 广告展示成功
             */
            override fun onAdShow(jsonObject: JSONObject?) {
                // The cancel button stays hidden until the ad is actually displayed.
                btnCancel.visibility = View.VISIBLE
                mAdListener.onShow()
            }

            /**
             * 广告载入成功
             */
            override fun onAdReady(view: AdView?) {
                // Hands the caller the wrapping container, not the ad view itself, so the cancel
                // button comes along.
                mAdListener.onLoaded(container)
            }

            /**
             * 广告失败回调
             */
            override fun onAdFailed(reason: String?) {
                // Network failures are reported to the public listener with the fixed code 10 and
                // the network's reason text.
                mAdListener.onError(10, reason)
            }

            /**
             * 广告被点击时调用
             */
            override fun onAdClick(jsonObject: JSONObject?) {
                mAdListener.onClicked()
            }

            /**
             * 当用户点击关闭广告时执行
             */
            override fun onAdClose(jsonObject: JSONObject?) {
                mAdListener.onClosed()
            }
        }
    }

    override fun setConfig(context: Activity, adPlacement: AdPlacement) {
        mContext = context
        mAdPlacement = adPlacement
    }

    override fun setListener(
        adListener: BannerAdListener,
        eventListener: YYBannerProxy.UEInternalEventListener
    ) {
        mAdListener = adListener
        mEvent = eventListener
    }

    /**
     * Hides the cancel button before the new ad view is built. Tapping it reports a close through
     * the same onClosed path and then clears the ad view's children.
     */
    override fun startLoad(id: String?) {
        btnCancel.visibility = View.GONE
        btnCancel.findViewById<ImageView>(R.id.yy_iv_cancel).setOnClickListener {
            adViewListener().onAdClose(null)
            adView.removeAllViews()
        }
        adView = AdView(mContext, id)
        adView.setListener(adViewListener())
        adView.addView(btnCancel)
        // The ad view sits inside the container, and the cancel button sits inside the ad view.
        container.addView(adView)
    }

    /**
     * adView is lateinit, so startLoad must have run before destroy.
     */
    override fun destroy() {
        adView.destroy()
    }
}

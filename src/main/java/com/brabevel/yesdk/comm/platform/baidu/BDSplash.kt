/*
 * Shows a Baidu splash ad in a given container. Unless the placement asks for a custom skip
 * button, it also adds its own skip button with a countdown. setConfig and setListener must both
 * run before startLoad, because the lateinit activity, placement and listener are read there and
 * in the SDK callbacks. startLoad prepares the skip view and timer, then creates the SplashAd with
 * a listener from bindListener. That listener attaches the skip view and starts the countdown when
 * the ad appears, and a dismissal or failure cancels it.
 */
package com.brabevel.yesdk.comm.platform.baidu

import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.mobad.feeds.RequestParameters
import com.baidu.mobads.SplashAd
import com.baidu.mobads.SplashAdListener
import com.brabevel.yesdk.R
import com.brabevel.yesdk.business.AdPlacement
import com.brabevel.yesdk.comm.event.YYSplashProxy
import com.brabevel.yesdk.listener.SplashListener

/**
 * 开屏广告 百度开屏
 */
class BDSplash : YYSplashProxy {

    private lateinit var mContext: Activity
    private var mSplashAd: SplashAd? = null
    private var tvSkip: TextView? = null
    private lateinit var mAdConfig: AdPlacement
    private var skipView: View? = null
    private var timer: CountDownTimer? = null
    private lateinit var mAdListener: SplashListener
    private lateinit var mEventListener: YYSplashProxy.UEInternalEventListener

    override fun setConfig(context: Activity, adPlacement: AdPlacement) {
        this.mContext = context
        this.mAdConfig = adPlacement
    }

    override fun setListener(adListener: SplashListener, eventListener: YYSplashProxy.UEInternalEventListener) {
        this.mAdListener = adListener
        this.mEventListener = eventListener
    }

    override fun startLoad(id: String?, container: ViewGroup) {
        // With a custom skip, skipView, tvSkip and timer stay null, so the later null-safe calls
        // on them do nothing.
        if (!this.mAdConfig.isCustomSkip) {
            skipView = LayoutInflater.from(mContext).inflate(R.layout.yy_btn_skip_view, null)
            tvSkip = skipView?.findViewById(R.id.yy_tv_skip)
            skipView?.visibility = View.GONE
            // Counts down 6 s in 1 s ticks; onFinish is empty, so reaching zero does not close the
            // ad by itself.
            timer = object : CountDownTimer(6000, 1000) {
                override fun onFinish() {
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (tvSkip != null) {
                        var text = mContext.resources.getString(R.string.yy_str_skip)
                        // The remaining time is shown in whole seconds, e.g. 4500 ms left gives 4.
                        text = String.format(text, millisUntilFinished / 1000)
                        tvSkip?.text = text
                    }
                }
            }
        }
        // The request always asks for a 1080 by 1920 slot, whatever the container's size.
        val adSlot = RequestParameters.Builder().setHeight(1920).setWidth(1080).build()
        val listener = bindListener(container)

        mSplashAd = SplashAd(mContext, container, listener, id, true, adSlot, mAdConfig.adTimeOut)
        // A skip click destroys the ad, so it cannot dismiss itself later, then cancels the timer
        // and reports onAdCanceled through a fresh listener, just as a dismissal does.
        tvSkip?.setOnClickListener {
            mSplashAd?.destroy()
            mSplashAd = null
            bindListener(container).onAdDismissed()
        }
    }

    private fun bindListener(container: ViewGroup): SplashAdListener {
        return object : SplashAdListener {
            override fun onAdClick() {
                mAdListener.onAdClicked()
            }

            override fun onAdPresent() {
                // The skip view is added and made visible only once the ad is presented, and the
                // countdown starts at the same moment.
                if (skipView != null) container.addView(skipView)
                skipView?.visibility = View.VISIBLE
                timer?.start()
                mAdListener.onAdShow()
            }

            override fun onLpClosed() {
            }

            override fun onAdDismissed() {
                timer?.cancel()
                mAdListener.onAdCanceled()
            }

            override fun onAdFailed(msg: String?) {
                timer?.cancel()
                // Every splash failure reaches the listener with code 10 and the SDK's message.
                mAdListener.onError(10, msg)
            }

            override fun onADLoaded() {
            }

        }
    }

}
